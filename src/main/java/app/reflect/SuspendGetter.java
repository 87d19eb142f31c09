package app.reflect;

import functions.ComposableContent;

/**
 * Getter accessor also typed as ComposableContent. It declares no members.
 */
public interface SuspendGetter extends FunctionAccessor, ComposableContent {
}
