/*
 * Function member that is also a one-argument function; PropertyWithSetter returns it.
 */
package app.reflect;

import kotlin.jvm.functions.Function1;

public interface FunctionSetter extends FunctionMember, Function1 {
}
