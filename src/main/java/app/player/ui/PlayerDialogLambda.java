/*
 * Holds the arguments of one of six calls that take a Composer and replays the chosen call when
 * invoked. The six are a player controller, a basic dialog, a payment result status, a vote dialog
 * button, a base scaffold and a gender radio button. Three typed constructors fix variant at 4, 1
 * and 2. The general constructor takes variant from the caller and is the only way to reach 0, 3
 * or the default branch. first, second and third are untyped, so each branch casts them, and a
 * wrong pairing of variant and values fails with ClassCastException only at invoke.
 */
package app.player.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;

import player.state.ViewLogState;
import dialogmodel.ButtonActions;
import unnamed.CalratraBasicDialogKtKt;
import app.player.ui3.PDPPlayerVoteDialogKt;
import payment.result.ui.PaymentResultScreenKt;
import app.ui.layout.BaseScaffoldKt;
import q2.SpaceScreenState;
import profile2.ProfileScreenKtKt;
import app.clock.Gender;

public final class PlayerDialogLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Any value outside 0 to 4 reaches the default branch, so a general-constructor variant of 5
     * or more replays the gender radio button call.
     */
    public final int variant;
    /**
     * Holds a ViewLogState (0), ButtonActions (1), String (2 and 3), SpaceScreenState (4) or
     * Gender (default).
     */
    public final Object first;
    public final boolean flag;
    /**
     * Holds a Function3 (0), Function0 (1), String (2 and default), Painter (3) or the Function3
     * scaffold slot (4).
     */
    public final Object second;
    /**
     * Holds a Function3 (0), Function2 (1 and 4), String (2), Function0 (3) or Function1
     * (default).
     */
    public final Object third;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

    /**
     * Nothing is checked here, so the caller must pass values whose runtime types match the branch
     * for variant. Because third is typed kotlin.Function, a String third for variant 2 can only
     * come from the String constructor.
     */
    public PlayerDialogLambda(Object first, boolean flag, Object second, kotlin.Function third, Modifier modifier, int changed, int defaults, int variant) {
        this.variant = variant;
        this.first = first;
        this.flag = flag;
        this.second = second;
        this.third = third;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    public PlayerDialogLambda(SpaceScreenState state, Modifier modifier, boolean flag, kotlin.jvm.functions.Function2 content, kotlin.jvm.functions.Function3 scaffoldContent, int changed, int defaults) {
        this.variant = 4;
        this.first = state;
        this.modifier = modifier;
        this.flag = flag;
        // Content goes to third and the scaffold slot to second, the order CalratraBaseScaffold's
        // branch reads them back.
        this.third = content;
        this.second = scaffoldContent;
        this.changed = changed;
        this.defaults = defaults;
    }

    public PlayerDialogLambda(ButtonActions actions, kotlin.jvm.functions.Function0 onDismiss, Modifier modifier, boolean flag, kotlin.jvm.functions.Function2 content, int changed, int defaults) {
        this.variant = 1;
        this.first = actions;
        this.second = onDismiss;
        this.modifier = modifier;
        this.flag = flag;
        this.third = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    public PlayerDialogLambda(boolean flag, String first, String second, String third, Modifier modifier, int changed, int defaults) {
        this.variant = 2;
        this.flag = flag;
        this.first = first;
        this.second = second;
        this.third = third;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer controllerComposer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Every variant sets bit 1 of changed before normalising.
                int dirty = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Reached only through the general constructor with variant 0; second and third
                // must both hold Function3 slots, passed in that order.
                PlayerControllerKt.AdaptivePlayerController((ViewLogState) this.first, this.flag, (kotlin.jvm.functions.Function3) this.second, (kotlin.jvm.functions.Function3) this.third, this.modifier, controllerComposer, dirty, this.defaults);
                return Unit.INSTANCE;
            case 1:
                Composer it = (Composer) obj;
                ((Integer) obj2).intValue();
                // As an example, a captured changed of 8 is passed as 9 before updateChangedFlags
                // normalises it.
                int dirty2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Arguments go back in the order the variant-1 constructor took them: actions,
                // dismiss callback, modifier, flag, content.
                CalratraBasicDialogKtKt.CalratraBasicDialog((ButtonActions) this.first, (kotlin.jvm.functions.Function0) this.second, this.modifier, this.flag, (kotlin.jvm.functions.Function2) this.third, it, dirty2, this.defaults);
                return Unit.INSTANCE;
            case 2:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // flag leads the call, followed by the three strings from first, second and third
                // in the order the variant-2 constructor stored them.
                PaymentResultScreenKt.PaymentResultStatus(this.flag, (String) this.first, (String) this.second, (String) this.third, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 3:
                Composer voteComposer = (Composer) obj;
                ((Integer) obj2).intValue();
                int dirty3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Only the general constructor builds this branch, so first must be a String,
                // second a Painter and third a Function0.
                PDPPlayerVoteDialogKt.VoteDialogButton((String) this.first, this.flag, (Painter) this.second, (kotlin.jvm.functions.Function0) this.third, this.modifier, voteComposer, dirty3, this.defaults);
                return Unit.INSTANCE;
            case 4:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int i = this.changed;
                int dirty4 = RecomposeScopeImplKt.updateChangedFlags(i | 1);
                BaseScaffoldKt.CalratraBaseScaffold((SpaceScreenState) this.first, this.modifier, this.flag, (kotlin.jvm.functions.Function2) this.third, (kotlin.jvm.functions.Function3) this.second, composer2, dirty4, this.defaults);
                return Unit.INSTANCE;
            default:
                Composer genderComposer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Reached for variant 5 or any other value outside 0 to 4. The general constructor
                // must have stored a Gender, a String and a Function1.
                ProfileScreenKtKt.GenderRadioButton((Gender) this.first, this.flag, (String) this.second, (Function1) this.third, this.modifier, genderComposer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
        }
    }
}
