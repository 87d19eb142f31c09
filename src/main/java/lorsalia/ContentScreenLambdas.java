/*
 * Holds the two ComposableLambda singletons for the screen, created once when the class is
 * initialized; the false argument builds them untracked, since their bodies are fixed singletons.
 */
package lorsalia;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ContentScreenLambdas {
    public static final ComposableLambda screenLambda;
    public static final ComposableLambda skeletonLambda;

    static {
        LorsaLiaComposable screenContent = LorsaLiaComposable.instance;
        screenLambda = ComposableLambdaKt.composableLambdaInstance(368243051, false, screenContent);
        CharacterSkeletonComposable skeleton = CharacterSkeletonComposable.instance;
        skeletonLambda = ComposableLambdaKt.composableLambdaInstance(524710230, false, skeleton);
    }
}
