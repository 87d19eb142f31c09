/*
 * Extends a callable with external, infix, inline, operator and suspend flags.
 */
package app.reflect;

import kotlin.Function;

public interface ComposeFunction0 extends CallableMember, Function {
    boolean isExternal();

    boolean isInfix();

    boolean isInline();

    boolean isOperator();

    @Override
    boolean isSuspend();
}
