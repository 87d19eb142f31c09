/*
 * Receiver-free property: reads the value or delegate, with a no-argument getter.
 */
package app.reflect;

import kotlin.jvm.functions.Function0;

public interface DelegatedProperty extends PropertyMember, Function0 {
    Object get();

    Object getDelegate();

    GetterFunction getGetter();
}
