/*
 * Creates one shared ComposableLambda when the class is loaded, wrapping
 * RelatedPosterLambda.instance under a fixed key with tracking turned off.
 */
package app.player.related;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposeLambdaHolder {

    public static final ComposableLambda previewLambda = ComposableLambdaKt.composableLambdaInstance(
            -96161173,
            false,
            RelatedPosterLambda.instance
    );

}
