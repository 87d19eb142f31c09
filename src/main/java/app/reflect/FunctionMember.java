/*
 * Empty marker over ComposeFunction0, returned by PropertyGetterHolder.getSetter.
 */
package app.reflect;

public interface FunctionMember extends ComposeFunction0 {
}
