/*
 * Receiver-free property with a getter and a one-argument setter.
 */
package app.reflect;

public interface PropertyWithSetter extends DelegatedProperty, PropertyGetterHolder {
    FunctionSetter getSetter();
}
