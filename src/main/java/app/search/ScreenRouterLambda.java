/*
 * Packs the arguments of one of eleven composables into five untyped slots plus the changed and
 * defaults words. On invoke it casts the slots back and calls the composable chosen by variant.
 * There are eight constructors: six fix the variant themselves and two take it from the caller.
 * The slot names do not follow argument order. Each constructor scatters its parameters across
 * first to fifth exactly as its case reads them back, so a constructor and its case must change
 * together.
 */
package app.search;

import kotlin.Unit;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import app.calratra.android.domain.subscription.model.PaymentStatus;

import app.auth.viewmodel.OTPScreenKt;
import app.auth.viewmodel.OtpViewModel;

import base.BaseViewModel;

import character.list.CharacterViewModel;

import lorsalia.LorsaLiaScreenKt;
import lorsalia.LorsaLiaViewModel;

import app.clock.Gender;

import drawing.DrawKt;
import app.state.StateWrapper;

import kotlin.jvm.functions.Function1;

import app.player.slider.SliderPlayerHorizontalPagerKt;

import payment.result.ui.PaymentResultScreenKt;
import payment.result.ui.PaymentResultViewModel;

import profile2.ProfileScreenKt;

import rows.RowItemsKt;

import v1.E_2;

import w1.O;

public final class ScreenRouterLambda implements kotlin.jvm.functions.Function2 {
    // Selects which composable this lambda renders; the Object fields hold different types per variant.
    public final int variant;
    /**
     * Its type depends on variant, for example a String for 0, the BoxScope for 6 and the
     * PaymentStatus for 3.
     */
    public final Object first;
    public final Object second;
    public final Object fourth;
    public final Object third;
    public final Object fifth;
    public final int changed;
    public final int defaults;

    /**
     * Variant 6 layout: scope goes in first, alignment in second, onClick in third and painter in
     * fourth, matching the recomposeArrowIcon call in case 6.
     */
    public ScreenRouterLambda(BoxScope scope, Alignment alignment, Painter painter, kotlin.jvm.functions.Function0 onClick, Modifier modifier, int changed, int defaults) {
        variant = 6;
        first = scope;
        second = alignment;
        fourth = painter;
        third = onClick;
        fifth = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Variant 2 layout: the RowScope goes in third, and the three strings go in first, second and
     * fourth, the order in which RowItem reads them.
     */
    public ScreenRouterLambda(RowScope scope, String firstText, String secondText, String thirdText, Modifier modifier, int changed, int defaults) {
        variant = 2;
        third = scope;
        first = firstText;
        second = secondText;
        fourth = thirdText;
        fifth = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Variant 3 layout: thirdAction is stored in second and read back from second as the last
     * Function0 passed to PaymentResultContent.
     */
    public ScreenRouterLambda(PaymentStatus status, kotlin.jvm.functions.Function0 firstAction, kotlin.jvm.functions.Function0 secondAction, kotlin.jvm.functions.Function0 thirdAction, Modifier modifier, int changed, int defaults) {
        variant = 3;
        first = status;
        third = firstAction;
        fourth = secondAction;
        second = thirdAction;
        fifth = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Fits the layout that cases 1 and 4 read, where second is cast to SettingsViewModel or
     * PaymentResultViewModel, so the variant passed must match the view model given. firstAction
     * lands in third and is passed first; thirdAction lands in first and is passed third.
     */
    public ScreenRouterLambda(kotlin.jvm.functions.Function0 firstAction, kotlin.jvm.functions.Function0 secondAction, kotlin.jvm.functions.Function0 thirdAction, Modifier modifier, BaseViewModel viewModel, int changed, int defaults, int variant) {
        this.variant = variant;
        third = firstAction;
        fourth = secondAction;
        first = thirdAction;
        fifth = modifier;
        second = viewModel;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Variant 5 layout: the two view models travel in second and fourth.
     */
    public ScreenRouterLambda(ba.c_2 onEvent, kotlin.jvm.functions.Function0 onBack, Modifier modifier, LorsaLiaViewModel contentViewModel, CharacterViewModel characterViewModel, int changed, int defaults) {
        variant = 5;
        first = onEvent;
        third = onBack;
        fifth = modifier;
        second = contentViewModel;
        fourth = characterViewModel;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Variant 8 layout, read back in the same argument order by OTPScreen.
     */
    public ScreenRouterLambda(ba.s content, kotlin.jvm.functions.Function0 firstAction, kotlin.jvm.functions.Function0 secondAction, Modifier modifier, OtpViewModel viewModel, int changed, int defaults) {
        variant = 8;
        first = content;
        third = firstAction;
        fourth = secondAction;
        fifth = modifier;
        second = viewModel;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Stores the slots in parameter order. Cases 0, 7 and the default read first to fifth in that
     * same order, each casting third and fourth to its own types. A variant passed here must
     * therefore agree with the objects given.
     */
    public ScreenRouterLambda(Object first, Object second, M9.e_2 third, M9.e_2 fourth, Object fifth, int changed, int defaults, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Variant 9 layout: third holds the first NavHost argument, and first holds the
     * startDestination string.
     */
    public ScreenRouterLambda(E_2 navController, String startDestination, Modifier modifier, String route, Function1 builder, int changed, int defaults) {
        variant = 9;
        third = navController;
        first = startDestination;
        fifth = modifier;
        second = route;
        fourth = builder;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Each case casts the first argument to Composer and touches the Integer only to reject null.
     * A slot holding the wrong type for the chosen case throws ClassCastException when invoke
     * runs, not at construction.
     */
    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        // Every case forces bit 0 of changed through updateChangedFlags.
        switch (variant) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) flagsArg).getClass();
                    // For example, a stored changed of 0x10 is sent to updateChangedFlags as 0x11.
                    int changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    int defaults = this.defaults;
                    // No fixed-variant constructor sets 0, so this case, like cases 1, 4 and 7 and
                    // the default, is reached only through the two constructors that take variant
                    // as an argument.
                    SettingsScreenKt.renderActionRow((String) first, (String) second, (kotlin.jvm.functions.Function0) third, (kotlin.jvm.functions.Function0) fourth, (Modifier) fifth, composer, changed, defaults);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) flagsArg).intValue();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    // SettingsScreenKt and SettingsViewModel have no import, so both resolve from
                    // this same package.
                    SettingsScreenKt.SettingsScreen((kotlin.jvm.functions.Function0) third, (kotlin.jvm.functions.Function0) fourth, (kotlin.jvm.functions.Function0) first, (Modifier) fifth, (SettingsViewModel) second, composer,
                            updateChangedFlags, this.defaults);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) flagsArg).getClass();
                    int changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    int defaults = this.defaults;
                    RowItemsKt.RowItem((RowScope) third, (String) first, (String) second, (String) fourth, (Modifier) fifth, composer, changed, defaults);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) flagsArg).getClass();
                    int changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    int defaults = this.defaults;
                    // The slots are read in the order first, third, fourth, second, fifth,
                    // mirroring how the variant 3 constructor stored them.
                    PaymentResultScreenKt.PaymentResultContent((PaymentStatus) first, (kotlin.jvm.functions.Function0) third, (kotlin.jvm.functions.Function0) fourth, (kotlin.jvm.functions.Function0) second, (Modifier) fifth, composer, changed, defaults);
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) flagsArg).intValue();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    PaymentResultScreenKt.PaymentResultScreen((kotlin.jvm.functions.Function0) third, (kotlin.jvm.functions.Function0) fourth, (kotlin.jvm.functions.Function0) first, (Modifier) fifth, (PaymentResultViewModel) second, composer,
                            updateChangedFlags, this.defaults);
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) flagsArg).intValue();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    // Second and fourth are cast to the two view-model types that the variant 5
                    // constructor stored there.
                    LorsaLiaScreenKt.LorsaLiaScreen((ba.c_2) first, (kotlin.jvm.functions.Function0) third, (Modifier) fifth, (LorsaLiaViewModel) second, (CharacterViewModel) fourth, composer,
                            updateChangedFlags, this.defaults);
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) flagsArg).getClass();
                    int changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    int defaults = this.defaults;
                    // Fourth, the painter, is passed before third, the click action, as the
                    // variant 6 constructor arranged.
                    SliderPlayerHorizontalPagerKt.recomposeArrowIcon((BoxScope) first, (Alignment) second, (Painter) fourth, (kotlin.jvm.functions.Function0) third, (Modifier) fifth, composer, changed, defaults);
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) flagsArg).intValue();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    // All five slots are read in order. Their types must match what the caller
                    // passed to a variant-taking constructor.
                    DrawKt.Draw((StateWrapper) first, (ba.n_2) second, (ba.n_2) third, (kotlin.jvm.functions.Function2) fourth, (kotlin.jvm.functions.Function4) fifth, composer, updateChangedFlags,
                            this.defaults);
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) flagsArg).intValue();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    OTPScreenKt.OTPScreen((ba.s) first, (kotlin.jvm.functions.Function0) third, (kotlin.jvm.functions.Function0) fourth, (Modifier) fifth, (OtpViewModel) second, composer,
                            updateChangedFlags, this.defaults);
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) flagsArg).intValue();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    // Third is cast to E_2 and passed first, matching the variant 9 constructor.
                    O.NavHost((E_2) third, (String) first, (Modifier) fifth, (String) second, (Function1) fourth, composer,
                            updateChangedFlags, this.defaults);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) flagsArg).getClass();
                    int changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    int defaults = this.defaults;
                    // Reached for any variant outside 0–9; here third and fourth must hold
                    // Function1 objects.
                    ProfileScreenKt.showGenderAndPhoneRow((String) first, (Gender) second, (Function1) third, (Function1) fourth, (Modifier) fifth, composer, changed, defaults);
                    return Unit.INSTANCE;
                }
        }
    }
}
