/*
 * Holds one shared ComposableLambda, created once at class load, that wraps
 * PlayerControlButtonUpdate.INSTANCE under a fixed group key.
 */
package app.ui.provider;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class CheckoutComposables {
    public static final ComposableLambda composableLambda = ComposableLambdaKt.composableLambdaInstance(1916849160, false, PlayerControlButtonUpdate.INSTANCE);
}
