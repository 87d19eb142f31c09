package app.reflect;

import functions.ComposableContent;

/**
 * Function member also typed as ComposableContent. It declares no members.
 */
public interface SuspendFunctionMember extends FunctionMember, ComposableContent {
}
