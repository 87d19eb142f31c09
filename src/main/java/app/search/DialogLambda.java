/*
 * Captures a boolean, a no-argument callback and a Modifier, and on invoke renders one of four
 * composables selected by variant. These are renderSubscriptionAction,
 * AudioRecorderPermissionDialog, PaginationError, and CalratraVpnDialog for any other variant.
 * Every target takes the same six arguments in the same order. The stored values therefore pass
 * straight through, except for the recomputed changed word.
 */
package app.search;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import ui.ai.component.AudioPermissionDialogs;

import app.calratra.components.CalratraErrorKt;

import app.ui.dialogs.VpnDialogs;

public final class DialogLambda implements kotlin.jvm.functions.Function2 {
    // Selects which composable this lambda renders.
    public final int variant;
    public final boolean flag;
    /**
     * Handed unchanged to the chosen composable; it is never called here.
     */
    public final kotlin.jvm.functions.Function0 callback;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

    public DialogLambda(boolean flag, kotlin.jvm.functions.Function0 callback, Modifier modifier, int changed, int defaults, int variant) {
        this.variant = variant;
        this.flag = flag;
        this.callback = callback;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Each case casts the first argument to Composer and touches the Integer only to reject null;
     * the Integer's value never reaches the composable.
     */
    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        // Every variant forces a recheck by setting bit 0 of changed before updating it.
        switch (variant) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) flagsArg).getClass();
                    // With a stored changed of 2, for instance, updateChangedFlags receives 2 | 1
                    // = 3.
                    int changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    int defaults = this.defaults;
                    SettingsScreenKt.renderSubscriptionAction(flag, callback, modifier, composer, changed, defaults);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) flagsArg).intValue();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    AudioPermissionDialogs.AudioRecorderPermissionDialog(flag, callback, modifier, composer, updateChangedFlags, this.defaults);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) flagsArg).intValue();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    CalratraErrorKt.PaginationError(flag, callback, modifier, composer, updateChangedFlags, this.defaults);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) flagsArg).intValue();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    // Any variant other than 0, 1 or 2 lands here, including negative values.
                    VpnDialogs.CalratraVpnDialog(flag, callback, modifier, composer, updateChangedFlags, this.defaults);
                    return Unit.INSTANCE;
                }
        }
    }
}
