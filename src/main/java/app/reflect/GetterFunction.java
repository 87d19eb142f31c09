package app.reflect;

import functions.ActionCallback;

/**
 * Getter accessor also usable as an ActionCallback, with no own members.
 */
public interface GetterFunction extends FunctionAccessor, ActionCallback {
}
