/*
 * Holds two strings, a boolean, a callback and a Modifier for either renderPlanInfoContainer or
 * VideoRelatedCard, and replays them when invoked. The constructor's parameter order alone decides
 * the variant: strings first gives 1 (VideoRelatedCard), and flag first gives 0
 * (renderPlanInfoContainer). Both targets take the arguments in the same order. Each gets bit 0 of
 * changed set and defaults unchanged.
 */
package app.search;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.player.related.RelatedCardKt;

public final class VideoCardLambda implements kotlin.jvm.functions.Function2 {
    // Selects which composable this lambda renders.
    public final int variant;
    public final String title;
    public final String subtitle;
    public final boolean flag;
    public final kotlin.jvm.functions.Function0 callback;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

    /**
     * The two constructors differ only in parameter order, and that order stands in for a variant
     * argument. Swapping the argument order at a call site changes which composable renders.
     */
    public VideoCardLambda(String title, String subtitle, boolean flag, kotlin.jvm.functions.Function0 callback, Modifier modifier, int changed, int defaults) {
        variant = 1;
        this.title = title;
        this.subtitle = subtitle;
        this.flag = flag;
        this.callback = callback;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    public VideoCardLambda(boolean flag, kotlin.jvm.functions.Function0 callback, String title, String subtitle, Modifier modifier, int changed, int defaults) {
        variant = 0;
        this.flag = flag;
        this.callback = callback;
        this.title = title;
        this.subtitle = subtitle;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        switch (variant) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) flagsArg).getClass();
                    // The Integer checked just above throws NullPointerException if null and is
                    // otherwise ignored. For example, a stored changed of 6 is sent to
                    // updateChangedFlags as 7.
                    int changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    int defaults = this.defaults;
                    boolean flag = this.flag;
                    kotlin.jvm.functions.Function0 callback = this.callback;
                    SettingsScreenKt.renderPlanInfoContainer(title, subtitle, flag, callback, modifier, composer, changed, defaults);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) flagsArg).intValue();
                    // Same flag handling as case 0: a stored changed of 2 reaches
                    // updateChangedFlags as 3.
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    RelatedCardKt.VideoRelatedCard(title, subtitle, this.flag, this.callback, modifier, composer, updateChangedFlags, defaults);
                    return Unit.INSTANCE;
                }
        }
    }
}
