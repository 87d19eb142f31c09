/*
 * Holds one shared ComposableLambda, built once under a fixed key, that wraps the body returned by
 * CalratraLoadingLambda1Kt.
 */
package app.calratra.components;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class LottieComposables {
    public static final ComposableLambda lottieContentLambda = ComposableLambdaKt.composableLambdaInstance(1483536877, false, CalratraLoadingLambda1Kt.getCalratraLoadingLambda1());
}
