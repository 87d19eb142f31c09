/*
 * Function member that is also a two-argument function, used as a setter type.
 */
package app.reflect;

import kotlin.jvm.functions.Function2;

public interface SuspendFunctionMember extends FunctionMember, Function2 {
}
