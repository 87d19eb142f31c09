package ai.screen.content;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Shared composable lambdas created once per class load; each key must stay stable and distinct so
 * composition can match them across recompositions.
 */
public abstract class ComposableLambdaHolder {
    public static final ComposableLambda placeholderLambda = ComposableLambdaKt.composableLambdaInstance(-1899388102, false, AnswerDividerComposable.INSTANCE);
    public static final ComposableLambda mediaLambda = ComposableLambdaKt.composableLambdaInstance(2019229161, false, LottieUrlComposable.INSTANCE);
    public static final ComposableLambda errorLambda = ComposableLambdaKt.composableLambdaInstance(1678056594, false, AsyncImageUrlComposable.INSTANCE);
}
