/*
 * Restart lambda for CalratraImageWidget. It captures the retry callback, the horizontal and
 * vertical padding, the content spacing, a message string, the modifier and two masks. invoke
 * repeats the call with the composer that the scope passes in. All captured values are final, so
 * each replay draws with the original arguments.
 */
package app.ui.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

/**
 * Re-invokes CalratraImageWidget with the captured arguments when its scope recomposes.
 */
public final class StatusBannerLambda implements Function2 {
    public final Function0 $onRetry;
    public final float $horizontalPadding;
    public final float $verticalPadding;
    public final float $contentSpacing;
    public final String $message;
    public final Modifier $modifier;
    public final int $$changed;
    /**
     * Passed back unchanged as the defaults mask.
     */
    public final int $$default;

    public StatusBannerLambda(Function0 onRetry, float horizontalPadding, float verticalPadding, float contentSpacing, String message, Modifier modifier, int changed, int defaults) {
        this.$onRetry = onRetry;
        this.$horizontalPadding = horizontalPadding;
        this.$verticalPadding = verticalPadding;
        this.$contentSpacing = contentSpacing;
        this.$message = message;
        this.$modifier = modifier;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        Function0 actionCallback = this.$onRetry;
        float horizontalPadding = this.$horizontalPadding;
        float verticalPadding = this.$verticalPadding;
        float contentSpacing = this.$contentSpacing;
        String message = this.$message;
        Modifier modifier = this.$modifier;
        // Bit 0 is set before updateChangedFlags so the replayed call is not skipped.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        int defaults = this.$$default;
        CalratraWidgets.CalratraImageWidget(actionCallback, horizontalPadding, verticalPadding, contentSpacing, message, modifier, composer, changed, defaults);
        return Unit.INSTANCE;
    }
}
