/*
 * Property taking a receiver: reads the value or delegate, with a one-argument getter.
 */
package app.reflect;

import kotlin.jvm.functions.Function1;

public interface DelegatedAccessor extends PropertyMember, Function1 {
    Object get(Object obj);

    Object getDelegate(Object obj);

    GetterFunctionLike getGetter();
}
