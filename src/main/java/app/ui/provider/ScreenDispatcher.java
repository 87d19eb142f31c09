/*
 * One Function2 class serves as fifteen recomposition callbacks, each re-invoking a different
 * composable with the arguments it captured. kind picks the composable, and the slots first,
 * second, third and modifier hold that call's arguments. Which slot feeds which parameter varies
 * by kind, so check the matching case before choosing a constructor. Three constructors fix kind
 * themselves (9, 10 and 4), and the rest take it as a parameter. Each branch casts its slots, so a
 * kind that does not match the stored types throws ClassCastException, but only once recomposition
 * runs.
 */
package app.ui.provider;

import pricing.PricingScreenKt;
import pricing.PricingViewModel;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.text.TextStyle;

import app.calratra.android.domain.common.model.model.AppSpace;

import app.ui.buttons.ButtonActions;

import app.calratra.components.CalratraSeriesCardKt;
import app.calratra.components.CalratraTextViewKt;

import app.pdp.PdpScreenKt;
import app.pdp.PdpViewModel;

import app.list.ItemList;

import app.player.controls.TabletPlayerBottomControllerKt;
import app.player.related.RelatedCardKt;

import app.navigation.NavHostKt;
import navigation.NavigationManager;

import app.ui.spaces.CompositionLocalProviderKt;

import login.LoginScreenKt;

import ba.n_2;
import ba.s;

import character.list.CharacterCarouselKt;

import skeleton.CalratraHorizontalPagerSkeletonKt;

import profile2.ProfileScreenKt;
import profile2.ProfileViewModel;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import unnamed.ButtonContent;
import unnamed.CalratraBasicDialogKt;

public final class ScreenDispatcher implements Function2 {
    // Selects which composable is invoked on recomposition.
    public final int kind;
    /**
     * Usually a Modifier, but kind 6 keeps its content Function2 here.
     */
    public final Object modifier;
    public final int changed;
    public final int changedNext;
    /**
     * Role depends on kind: a RowScope for kind 0, a Function1 for kind 1, an AppSpace for kinds 6
     * and 7.
     */
    public final Object first;
    /**
     * Kinds 0, 4, 6, 10 and 12 keep a String here.
     */
    public final Object second;
    /**
     * Holds strings for kinds 0 and 4, a Boolean for kind 3, and a view model for kinds 1, 11 and
     * the default.
     */
    public final Object third;

    /**
     * Always kind 9, CalratraSeriesContainer.
     */
    public ScreenDispatcher(Modifier modifier, Function0 first, RoundedCornerShape second, Function2 third, int changed, int changedNext) {
        kind = 9;
        this.modifier = modifier;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
        this.changedNext = changedNext;
    }

    /**
     * second must be a Function, so this form fits kinds whose second slot is a callback, such as
     * 5, 7, 11 or the default.
     */
    public ScreenDispatcher(Object first, Function second, Modifier modifier, Object third, int changed, int changedNext, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.modifier = modifier;
        this.third = third;
        this.changed = changed;
        this.changedNext = changedNext;
    }

    /**
     * Generic form with modifier last; the stored types must match kind, for example kind 13 needs
     * a BoxScope, an Alignment and a Painter.
     */
    public ScreenDispatcher(Object first, Object second, Object third, Modifier modifier, int changed, int changedNext, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.modifier = modifier;
        this.changed = changed;
        this.changedNext = changedNext;
    }

    /**
     * Always kind 10, CalratraCopyableTextView.
     */
    public ScreenDispatcher(String second, Modifier modifier, Function1 first, TextStyle third, int changed, int changedNext) {
        kind = 10;
        this.second = second;
        this.modifier = modifier;
        this.first = first;
        this.third = third;
        this.changed = changed;
        this.changedNext = changedNext;
    }

    /**
     * The only form whose modifier slot takes any Object, which kind 6 needs because it keeps a
     * Function2 there.
     */
    public ScreenDispatcher(String second, Object first, Object third, Object modifier, int changed, int changedNext, int kind) {
        this.kind = kind;
        this.second = second;
        this.first = first;
        this.third = third;
        this.modifier = modifier;
        this.changed = changed;
        this.changedNext = changedNext;
    }

    /**
     * Fixes kind 4, SeriesRelatedCard: the two strings go to second and third, and the click
     * callback goes to first.
     */
    public ScreenDispatcher(String second, String third, Function0 first, Modifier modifier, int changed, int changedNext) {
        kind = 4;
        this.second = second;
        this.third = third;
        this.first = first;
        this.modifier = modifier;
        this.changed = changed;
        this.changedNext = changedNext;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Every branch sets bit 0 of the stored changed flags and recomputes them with
        // updateChangedFlags; changedNext is passed as stored.
        switch (kind) {
            // Kind 0: first is the RowScope receiver, and second and third are the two item
            // strings.
            case 0: {
                Composer composer = (Composer) o;
                ((Integer) o1).getClass();
                // For example, stored changed 4 becomes 5 before updateChangedFlags adjusts it.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                int changedNext = this.changedNext;
                CheckoutScreenKt.invokePlanDetailsItem((RowScope) first, (String) second, (String) third, (Modifier) modifier, composer, changed, changedNext);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) o;
                ((Integer) o1).intValue();
                // Unboxing throws if o1 is null; the composable still gets the stored flags, not
                // o1.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Kind 1 puts modifier before the PricingViewModel, which comes last.
                PricingScreenKt.PricingScreen((Function1) first, (s) second, (Modifier) modifier, (PricingViewModel) third, composer, updateChangedFlags, this.changedNext);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) o;
                ((Integer) o1).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                int changedNext = this.changedNext;
                // Kind 2: first holds the button actions, and second and third are the two button
                // contents, in that order.
                CalratraBasicDialogKt.updateDefaultDialogButtonRow((ButtonActions) first, (ButtonContent) second, (ButtonContent) third, (Modifier) modifier, composer, changed, changedNext);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) o;
                ((Integer) o1).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                int changedNext = this.changedNext;
                // Kind 3 needs two Function0 callbacks followed by a Boolean.
                TabletPlayerBottomControllerKt.renderVoteButtons((Function0) first, (Function0) second, (Boolean) third, (Modifier) modifier, composer, changed, changedNext);
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) o;
                ((Integer) o1).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Kind 4 passes first, the callback, after the two strings.
                RelatedCardKt.SeriesRelatedCard((String) second, (String) third, (Function0) first, (Modifier) modifier, composer, updateChangedFlags, this.changedNext);
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) o;
                ((Integer) o1).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                int changedNext = this.changedNext;
                // Kind 5: an ItemList, a Function0 and a Function2 item lambda precede the
                // Modifier.
                CharacterCarouselKt.CharactersRow3((ItemList) first, (Function0) second, (Function2) third, (Modifier) modifier, composer, changed, changedNext);
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) o;
                ((Integer) o1).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Kind 6 passes no Modifier: the String in second goes first, and the modifier
                // slot goes last as content.
                CompositionLocalProviderKt.CalratraCompositionLocalProvider((String) second, (AppSpace) first, (NavigationManager) third, (Function2) modifier, composer, updateChangedFlags, this.changedNext);
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) o;
                ((Integer) o1).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Kind 7 needs an AppSpace, a Function0 and a NavigationManager.
                NavHostKt.MainNavigation((AppSpace) first, (Function0) second, (NavigationManager) third, (Modifier) modifier, composer, updateChangedFlags, this.changedNext);
                return Unit.INSTANCE;
            }
            case 8: {
                Composer composer = (Composer) o;
                ((Integer) o1).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                int changedNext = this.changedNext;
                // Kind 8 passes modifier before third, the n_2 value.
                CalratraSeriesCardKt.updateBaseCalratraSeriesCard((RoundedCornerShape) first, (Function0) second, (Modifier) modifier, (n_2) third, composer, changed, changedNext);
                return Unit.INSTANCE;
            }
            case 9: {
                Composer composer = (Composer) o;
                ((Integer) o1).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Kind 9 is the only call that takes modifier as its first argument.
                CalratraSeriesCardKt.CalratraSeriesContainer((Modifier) modifier, (Function0) first, (RoundedCornerShape) second, (Function2) third, composer, updateChangedFlags, this.changedNext);
                return Unit.INSTANCE;
            }
            case 10: {
                Composer composer = (Composer) o;
                ((Integer) o1).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Kind 10 passes first, the Function1, between the Modifier and the TextStyle.
                CalratraTextViewKt.CalratraCopyableTextView((String) second, (Modifier) modifier, (Function1) first, (TextStyle) third, composer, updateChangedFlags, this.changedNext);
                return Unit.INSTANCE;
            }
            case 11: {
                Composer composer = (Composer) o;
                ((Integer) o1).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Kind 11 needs a ba.d value, a Function0 and a PdpViewModel, with the view model
                // last.
                PdpScreenKt.PDPScreen((ba.d) first, (Function0) second, (Modifier) modifier, (PdpViewModel) third, composer, updateChangedFlags, this.changedNext);
                return Unit.INSTANCE;
            }
            case 12: {
                Composer composer = (Composer) o;
                ((Integer) o1).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                int changedNext = this.changedNext;
                // Kind 12 passes second, the String, before first, the Function0.
                LoginScreenKt.updateLoginPhoneTextField((String) second, (Function0) first, (Function2) third, (Modifier) modifier, composer, changed, changedNext);
                return Unit.INSTANCE;
            }
            case 13: {
                Composer composer = (Composer) o;
                ((Integer) o1).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                int changedNext = this.changedNext;
                // Kind 13 needs a BoxScope receiver, an Alignment and a Painter.
                CalratraHorizontalPagerSkeletonKt.ArrowIcon2((BoxScope) first, (Alignment) second, (Painter) third, (Modifier) modifier, composer, changed, changedNext);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) o;
                ((Integer) o1).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Any kind outside 0 to 13 lands here, so the slots must then hold two Function0,
                // a Modifier and a ProfileViewModel.
                ProfileScreenKt.ProfileScreen((Function0) first, (Function0) second, (Modifier) modifier, (ProfileViewModel) third, composer, updateChangedFlags, this.changedNext);
                return Unit.INSTANCE;
            }
        }
    }
}
