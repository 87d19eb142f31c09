/*
 * Property member that is a two-argument function, whose getter is a SuspendGetter.
 */
package app.reflect;

import kotlin.jvm.functions.Function2;

public interface PropertyGetterSuspend extends PropertyMember, Function2 {
    SuspendGetter getGetter();
}
