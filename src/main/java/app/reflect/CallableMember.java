/*
 * Models a callable element with reflection-style queries: positional call, map-based callBy,
 * name, parameters, return type, type parameters, visibility and abstract, final, open and suspend
 * flags.
 */
package app.reflect;

import kotlin.reflect.KVisibility;
import kotlin.reflect.full.IllegalCallableAccessException;

import java.lang.reflect.InvocationTargetException;
import java.util.List;
import java.util.Map;

public interface CallableMember extends Annotated {
    Object call(Object... objArr);

    Object callBy(Map map) throws IllegalCallableAccessException, CloneNotSupportedException, InstantiationException, InvocationTargetException;

    String getName();

    List getParameters();

    TypeClassifier getReturnType();

    List getTypeParameters();

    KVisibility getVisibility();

    boolean isAbstract();

    boolean isFinal();

    boolean isOpen();

    boolean isSuspend();
}
