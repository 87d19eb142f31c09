package app.reflect;

import functions.ActionCallback;

/**
 * Property read without a receiver, whose getGetter narrows to GetterFunction.
 */
public interface DelegatedProperty extends PropertyMember, ActionCallback {
    Object get();

    Object getDelegate();

    GetterFunction getGetter();
}
