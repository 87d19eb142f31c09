/*
 * Holds one shared ComposableLambda, built once under a fixed key, that wraps the body returned by
 * CalratraCharacterLambda1Kt.
 */
package app.calratra.components;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ErrorComposables {
    public static final ComposableLambda errorContentLambda = ComposableLambdaKt.composableLambdaInstance(-1326127420, false, CalratraCharacterLambda1Kt.getCalratraCharacterLambda1());
}
