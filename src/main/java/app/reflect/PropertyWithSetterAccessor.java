/*
 * Receiver-taking property whose setter is a two-argument function.
 */
package app.reflect;

public interface PropertyWithSetterAccessor extends DelegatedAccessor, PropertyGetterHolder {
    SuspendFunctionMember getSetter();
}
