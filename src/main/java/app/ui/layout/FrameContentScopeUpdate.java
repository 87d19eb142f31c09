/*
 * Restart lambda for frameContent. It captures the horizontal and vertical padding, the spacing,
 * the $backgroundColorARGB long, the content lambda and the changed mask. invoke repeats the call
 * on the supplied composer.
 */
package app.ui.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class FrameContentScopeUpdate implements Function2 {
    public final float $horizontalPadding;
    public final float $verticalPadding;
    public final float $spacing;
    public final long $backgroundColorARGB;
    public final Function2 $content;
    public final int $$changed;

    public FrameContentScopeUpdate(float horizontalPadding, float verticalPadding, float spacing, long backgroundColorARGB, Function2 content, int changed) {
        this.$horizontalPadding = horizontalPadding;
        this.$verticalPadding = verticalPadding;
        this.$spacing = spacing;
        this.$backgroundColorARGB = backgroundColorARGB;
        this.$content = content;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The captured mask goes through updateChangedFlags with bit 0 set. There is no defaults
        // mask, and the scope's changed argument is unused.
        CalratraBaseFrameKt.frameContent(this.$horizontalPadding, this.$verticalPadding, this.$spacing, this.$backgroundColorARGB, this.$content, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
