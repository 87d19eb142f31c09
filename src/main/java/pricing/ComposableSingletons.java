/*
 * Holds two ComposableLambda instances built once when the class loads. They wrap
 * PricingTitleLambda and PricingInfoLambda with fixed keys and tracking off, so callers share them
 * instead of allocating new ones.
 */
package pricing;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons {
    public static final ComposableLambda contentLambda = ComposableLambdaKt.composableLambdaInstance(1666374481, false, PricingTitleLambda.INSTANCE);
    public static final ComposableLambda previewLambda = ComposableLambdaKt.composableLambdaInstance(1202332666, false, PricingInfoLambda.INSTANCE);
}
