/*
 * Property view joining KProperty, annotations and KClassifier, adding type parameters, a lateinit
 * flag, JVM name, signature, a sameness check and a redeclared hashCode.
 */
package app.reflect;

import java.util.List;

import kotlin.reflect.KClassifier;
import kotlin.reflect.KProperty;

public interface PropertyLike extends KProperty, Annotated, KClassifier {
    List getTypeParameters();

    @Override 
    int hashCode();

    boolean isLateinitProperty();

    String getJvmName();

    String getSignature();

    boolean isSameProperty(Object obj);
}
