/*
 * Declares a component that is both a Declaration and a Member and exposes its preferences,
 * serializer, scope and type resolver.
 */
package component;

import settings.Preferences;

import serialization.Serializer;

import types.TypeResolver;

import model.Declaration;
import model.Member;

public interface ComponentHost extends Declaration, Member {
    Preferences getPreferences();

    Serializer getSerializer();

    ComponentScope getScope();

    TypeResolver getTypeResolver();
}
