package ai.screen.content;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Shared composable lambdas created once per class load; each key must stay stable and distinct so
 * composition can match them across recompositions. Each block is the function type the lambda
 * invokes, calling its composable object.
 */
public abstract class ComposableLambdaHolder {
    public static final ComposableLambda placeholderLambda = ComposableLambdaKt.composableLambdaInstance(-1899388102, false, (Function3<LazyItemScope, Composer, Integer, Unit>) (scope, composer, changed) -> { AnswerDividerComposable.INSTANCE.invoke(scope, composer, changed); return Unit.INSTANCE; });
    public static final ComposableLambda mediaLambda = ComposableLambdaKt.composableLambdaInstance(2019229161, false, (Function3<String, Composer, Integer, Unit>) (url, composer, changed) -> { LottieUrlComposable.INSTANCE.invoke(url, composer, changed); return Unit.INSTANCE; });
    public static final ComposableLambda errorLambda = ComposableLambdaKt.composableLambdaInstance(1678056594, false, (Function3<String, Composer, Integer, Unit>) (url, composer, changed) -> { AsyncImageUrlComposable.INSTANCE.invoke(url, composer, changed); return Unit.INSTANCE; });
}
