/*
 * Describes a type by its arguments, classifier and nullability, plus annotations.
 */
package app.reflect;

import java.util.List;

import kotlin.reflect.KClassifier;

public interface TypeClassifier extends Annotated {
    List getArguments();

    KClassifier getClassifier();

    boolean isMarkedNullable();
}
