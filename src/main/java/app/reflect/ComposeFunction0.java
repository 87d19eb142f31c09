package app.reflect;

import core.TapHandlerHolder;

/**
 * Function member adding external, infix, inline and operator modifier flags.
 */
public interface ComposeFunction0 extends CallableMember, TapHandlerHolder {
    boolean isExternal();

    boolean isInfix();

    boolean isInline();

    boolean isOperator();

    @Override
    boolean isSuspend();
}
