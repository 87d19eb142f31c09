/*
 * Holds the arguments of one of four calls that take a Composer: a player state callback, a
 * checkout container, a splash screen and a VOD screen. They sit in six untyped slots, and the
 * chosen call is replayed when invoked. Each constructor fixes variant and spreads its parameters
 * over first to sixth in its own order. Each invoke branch reads the slots back in the order its
 * target takes, undoing that spread. The Integer argument is unboxed and ignored, and the changed
 * mask gets bit 0 set before updateChangedFlags.
 */
package app.player.ui;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;

import app.holder.Player;
import app.ui.provider.CheckoutScreenKt;
import app.splash.SplashScreenKt;
import app.splash.SplashViewModel;
import vod.screens.VodScreenKt;
import vod.screens.VodViewModel;
import v1.NavBackStackEntry2;

import kotlin.jvm.functions.Function0;
import callbacks.AiActionHandler;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class PlayerScreenLambda implements kotlin.jvm.functions.Function2 {
    /**
     * The four constructors set this to 0 to 3; the default branch serves 3.
     */
    public final int variant;
    /**
     * Slot types differ per variant. The modifier, where present, sits in fourth for variant 1 but
     * in fifth for variants 2 and 3.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final int changed;
    public final int defaults;

    /**
     * Stores entry in first, content in second, handler in third and action in fourth. The default
     * branch reads first, fourth, second, third, which restores this constructor's order.
     */
    public PlayerScreenLambda(NavBackStackEntry2 entry, kotlin.jvm.functions.Function0 action, kotlin.jvm.functions.Function2 content, AiActionHandler handler, Modifier modifier, VodViewModel viewModel, int changed, int defaults) {
        this.variant = 3;
        this.first = entry;
        this.fourth = action;
        this.second = content;
        this.third = handler;
        this.fifth = modifier;
        this.sixth = viewModel;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * This is the only variant without a Modifier; the player and the callbacks fill first to
     * sixth in parameter order.
     */
    public PlayerScreenLambda(Player player, Function1 firstCallback, Function1 secondCallback, kotlin.jvm.functions.Function0 action, Function1 thirdCallback, Function1 fourthCallback, int changed, int defaults) {
        this.variant = 0;
        this.first = player;
        this.second = firstCallback;
        this.third = secondCallback;
        this.fourth = action;
        this.fifth = thirdCallback;
        this.sixth = fourthCallback;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * The modifier goes to fourth and the last two texts to fifth and sixth. invoke therefore
     * passes fifth and sixth before fourth to keep the callee's order.
     */
    public PlayerScreenLambda(PaddingValues padding, String firstText, String secondText, String thirdText, String fourthText, Modifier modifier, int changed, int defaults) {
        this.variant = 1;
        this.first = padding;
        this.second = firstText;
        this.third = secondText;
        this.fifth = thirdText;
        this.sixth = fourthText;
        this.fourth = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * action lands in fourth, secondAction in first, content in third and callback in second. The
     * splash branch reads fourth, first, third, second, which is this constructor's parameter
     * order.
     */
    public PlayerScreenLambda(kotlin.jvm.functions.Function0 action, kotlin.jvm.functions.Function0 secondAction, kotlin.jvm.functions.Function2 content, Function1 callback, Modifier modifier, SplashViewModel viewModel, int changed, int defaults) {
        this.variant = 2;
        this.fourth = action;
        this.first = secondAction;
        this.third = content;
        this.second = callback;
        this.fifth = modifier;
        this.sixth = viewModel;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (variant) {
            case 0:
                Composer stateComposer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Variant 0 reads the slots straight from first to sixth, with no Modifier
                // argument.
                PlayerStateCallbackKt.PlayerStateCallback((Player) this.first, (Function1) this.second, (Function1) this.third, (kotlin.jvm.functions.Function0) this.fourth, (Function1) this.fifth, (Function1) this.sixth, stateComposer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 1:
                Composer checkoutComposer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Changed has the low bit set first here, as in variants 0, 2 and 3.
                CheckoutScreenKt.invokeCheckoutContainer((PaddingValues) this.first, (String) this.second, (String) this.third, (String) this.fifth, (String) this.sixth, (Modifier) this.fourth, checkoutComposer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 2:
                Composer splashComposer = (Composer) obj;
                ((Integer) obj2).intValue();
                SplashScreenKt.SplashScreen((kotlin.jvm.functions.Function0) this.fourth, (kotlin.jvm.functions.Function0) this.first, (kotlin.jvm.functions.Function2) this.third, (Function1) this.second, (Modifier) this.fifth, (SplashViewModel) this.sixth, splashComposer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            default:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // For example, a captured changed of 0 is passed as 1 before normalising.
                VodScreenKt.VODScreen((NavBackStackEntry2) this.first, (kotlin.jvm.functions.Function0) this.fourth, (kotlin.jvm.functions.Function2) this.second, (AiActionHandler) this.third, (Modifier) this.fifth, (VodViewModel) this.sixth, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
        }
    }
}
