/*
 * Restarts the base scaffold composable with exactly the arguments of an earlier call. The
 * constructor captures all ten parameters plus the two flag words. invoke ignores the incoming
 * flag integer and calls BaseScaffoldKt.CalratraBaseScaffold again with the stored values and the
 * composer it is given. Each repeated call therefore rebuilds the scaffold with the stored values
 * only.
 */
package app.ui.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import app.state.StateWrapper;
import q2.SpaceScreenState;
import toast.ToastState;

/** Recompose callback that calls the base scaffold again with the captured arguments. */
public final class BaseScaffoldInvoker implements Function2 {
    /**
     * Changed-flag word from the captured call; invoke ORs 1 into it before passing it on.
     */
    public final int $$changed;
    /**
     * Default-parameter mask, replayed unchanged so the same parameters fall back to their
     * defaults again.
     */
    public final int $$default;
    public final boolean $accountSelector;
    public final Function4 $body;
    public final StateWrapper $config;
    public final Function2 $drawerContent;
    public final ToastState $drawerState;
    public final Function5 $floatingActionSlot;
    public final Function3 $navigation;
    /**
     * Stores a Modifier despite its name; it goes into the scaffold's third argument.
     */
    public final Modifier $remoteOptionsState;
    public final SpaceScreenState $sheetAction;
    public final Function0 $topBar;

    /**
     * Holds every argument of one CalratraBaseScaffold call so a recompose can repeat it exactly.
     */
    public BaseScaffoldInvoker(StateWrapper stateWrapper, SpaceScreenState spaceScreenState, Modifier modifier, ToastState toastState, boolean z, Function0 actionCallback, Function3 composableContent2, Function5 adsTrackerFunction, Function2 composableContent, Function4 composableFunction4, int i, int i2) {
        this.$config = stateWrapper;
        this.$sheetAction = spaceScreenState;
        this.$remoteOptionsState = modifier;
        this.$drawerState = toastState;
        this.$accountSelector = z;
        this.$topBar = actionCallback;
        this.$navigation = composableContent2;
        this.$floatingActionSlot = adsTrackerFunction;
        this.$drawerContent = composableContent;
        this.$body = composableFunction4;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is unboxed but its value is discarded; only the stored flags reach
        // the scaffold.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Setting the lowest bit and running the result through updateChangedFlags adjusts the
        // stored flags before the repeated call.
        BaseScaffoldKt.CalratraBaseScaffold(this.$config, this.$sheetAction, this.$remoteOptionsState, this.$drawerState, this.$accountSelector, this.$topBar, this.$navigation, this.$floatingActionSlot, this.$drawerContent, this.$body, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
