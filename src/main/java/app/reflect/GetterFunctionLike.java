/*
 * Accessor that is also a one-argument function, returned by DelegatedAccessor.getGetter.
 */
package app.reflect;

import kotlin.jvm.functions.Function1;

public interface GetterFunctionLike extends FunctionAccessor, Function1 {
}
