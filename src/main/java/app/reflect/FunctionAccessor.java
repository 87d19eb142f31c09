/*
 * Empty marker over ComposeFunction0, used as the getter type of PropertyMember.
 */
package app.reflect;

public interface FunctionAccessor extends ComposeFunction0 {
}
