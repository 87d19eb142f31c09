/*
 * Accessor that is also a no-argument function, returned by DelegatedProperty.getGetter.
 */
package app.reflect;

import kotlin.jvm.functions.Function0;

public interface GetterFunction extends FunctionAccessor, Function0 {
}
