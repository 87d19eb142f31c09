/*
 * Holds two shared ComposableLambda objects, each built once at class load under a fixed key. One
 * wraps the AsyncImageEmptyLambda body, which draws nothing; the other wraps the preview
 * placeholder body.
 */
package app.calratra.components;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class AsyncImageComposables {
    public static final ComposableLambda emptyContentLambda = ComposableLambdaKt.composableLambdaInstance(-1561675565, false, AsyncImageEmptyLambda.INSTANCE);
    public static final ComposableLambda previewContentLambda = ComposableLambdaKt.composableLambdaInstance(1849789460, false, AsyncImagePreviewLambda.INSTANCE);
}
