/*
 * Accessor that is also a two-argument function, used as a getter type.
 */
package app.reflect;

import kotlin.jvm.functions.Function2;

public interface SuspendGetter extends FunctionAccessor, Function2 {
}
