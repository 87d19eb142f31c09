/*
 * Property member that also offers a setter typed as FunctionMember.
 */
package app.reflect;

public interface PropertyGetterHolder extends PropertyMember {
    FunctionMember getSetter();
}
