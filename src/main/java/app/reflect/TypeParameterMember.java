/*
 * Type parameter with a name and a list of upper bounds.
 */
package app.reflect;

import java.util.List;

import kotlin.reflect.KClassifier;

public interface TypeParameterMember extends KClassifier {
    String getName();

    List getUpperBounds();
}
