/*
 * Defers a call to one of three composables that take a boolean, one extra value and a Modifier:
 * renderRemainingRequest, ShowForceUpdateImage or SliderPlayerController. The String constructor
 * leaves variant to the caller, while the PlaybackViewState constructor fixes it at 2. invoke
 * casts target to String for variants 0 and 1, and to PlaybackViewState otherwise.
 */
package app.search;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import playback.PlaybackViewState;

import slider.SliderPlayerControllerKt;

import app.splash.SplashScreenKt;

public final class SliderLambda implements kotlin.jvm.functions.Function2 {
    // Selects which composable this lambda renders.
    public final int variant;
    /**
     * A String for variants 0 and 1, and a PlaybackViewState for the default case.
     */
    public final Object target;
    public final boolean flag;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

    public SliderLambda(PlaybackViewState playbackViewState, boolean flag, Modifier modifier, int changed, int defaults) {
        // Any value other than 0 or 1 would reach the same default case; 2 is simply the value
        // stored.
        variant = 2;
        this.target = playbackViewState;
        this.flag = flag;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * variant should be 0 or 1. Any other value sends a String to the default case's
     * PlaybackViewState cast, which throws ClassCastException.
     */
    public SliderLambda(boolean flag, String text, Modifier modifier, int changed, int defaults, int variant) {
        this.variant = variant;
        this.flag = flag;
        this.target = text;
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
                    int changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    int defaults = this.defaults;
                    SettingsScreenKt.renderRemainingRequest(flag, (String) target, modifier, composer, changed, defaults);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) flagsArg).getClass();
                    int changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    int defaults = this.defaults;
                    SplashScreenKt.ShowForceUpdateImage(flag, (String) target, modifier, composer, changed, defaults);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) flagsArg).intValue();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    // Target is passed before flag here, the reverse of cases 0 and 1.
                    SliderPlayerControllerKt.SliderPlayerController((PlaybackViewState) target, flag, modifier, composer, updateChangedFlags, this.defaults);
                    return Unit.INSTANCE;
                }
        }
    }
}
