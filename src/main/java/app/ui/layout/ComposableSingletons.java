/*
 * Holds one ComposableLambda, created with tracking off when the class loads, that wraps
 * BackgroundContentLambda.INSTANCE under key -1729765002.
 */
package app.ui.layout;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons {
    public static final ComposableLambda backgroundLambda = ComposableLambdaKt.composableLambdaInstance(-1729765002, false, BackgroundContentLambda.INSTANCE);
}
