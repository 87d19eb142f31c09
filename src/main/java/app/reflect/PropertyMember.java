/*
 * Callable property with a getter and const and lateinit flags.
 */
package app.reflect;

public interface PropertyMember extends CallableMember {
    FunctionAccessor getGetter();

    boolean isConst();

    boolean isLateinit();
}
