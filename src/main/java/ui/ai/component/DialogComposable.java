/*
 * Acts as one replay callback for several dialog and button composables, chosen by kind. Each
 * branch casts the Composer and sets bit 0 of changed before updateChangedFlags normalises it. It
 * then calls its target with the stored visible flag, the two callbacks, the modifier and
 * defaults. The two constructors take the same values in a different order and fill the same
 * fields, so either works for any kind.
 */
package ui.ai.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.ui.dialogs.UnknownSpaceErrorDialogKt;

import vote.MobileControllerVoteButtonsKtKt;

import profile.dialogs.LogoutConfirmDialogKtKt;

public final class DialogComposable implements kotlin.jvm.functions.Function2 {
    /**
     * Selects the target in invoke: 0 is the ran-out-of-credit dialog, 1 and 2 are the vote
     * buttons, 3 is the unknown-space error dialog, and any other value is the logout
     * confirmation.
     */
    public final int kind;
    public final kotlin.jvm.functions.Function0 first;
    public final kotlin.jvm.functions.Function0 second;
    public final boolean visible;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

    /**
     * Takes the two callbacks before the visible flag, the same order MobileControllerVoteButtons
     * receives them in.
     */
    public DialogComposable(kotlin.jvm.functions.Function0 first, kotlin.jvm.functions.Function0 second, boolean visible, Modifier modifier, int changed, int defaults, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.visible = visible;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Takes the visible flag first, matching the argument order of the three dialog calls.
     */
    public DialogComposable(boolean visible, kotlin.jvm.functions.Function0 first, kotlin.jvm.functions.Function0 second, Modifier modifier, int changed, int defaults, int kind) {
        this.kind = kind;
        this.visible = visible;
        this.first = first;
        this.second = second;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            // The Integer is only unboxed, so a null throws before any dialog is called.
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                RanOutOfCreditDialogComposablesKt.RanOutOfCreditDialog(this.visible, this.first, this.second, this.modifier, composer, updateChangedFlags, this.defaults);
                return kotlin.Unit.INSTANCE;
            // Kinds 1 and 2 make the identical call. Here the callbacks precede the visible flag,
            // unlike the dialog branches.
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                MobileControllerVoteButtonsKtKt.MobileControllerVoteButtons(this.first, this.second, this.visible, this.modifier, composer2, updateChangedFlags2, this.defaults);
                return kotlin.Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                MobileControllerVoteButtonsKtKt.MobileControllerVoteButtons(this.first, this.second, this.visible, this.modifier, composer3, updateChangedFlags3, this.defaults);
                return kotlin.Unit.INSTANCE;
            // The unknown-space error dialog receives visible, first and second in that order,
            // like the other dialogs.
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                UnknownSpaceErrorDialogKt.UnknownSpaceErrorDialog(this.visible, this.first, this.second, this.modifier, composer4, updateChangedFlags4, this.defaults);
                return kotlin.Unit.INSTANCE;
            // Any kind outside 0 to 3, negatives included, lands here and calls
            // LogoutConfirmDialog rather than failing.
            default:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags5 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                LogoutConfirmDialogKtKt.LogoutConfirmDialog(this.visible, this.first, this.second, this.modifier, composer5, updateChangedFlags5, this.defaults);
                return kotlin.Unit.INSTANCE;
        }
    }
}
