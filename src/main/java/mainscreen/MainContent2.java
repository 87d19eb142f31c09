/*
 * Builds the callbacks that CalratraBaseLayout needs and calls it with the current view state.
 * Each callback is bound to the view model, navigation manager, activity or login state and is
 * cached in its own replace group, so recompositions reuse the same object until a bound instance
 * changes. Reading the login flag from MutableState during composition makes this body recompose
 * when it flips. The IndexChangeCollector lambda, given the activity, view state and toast state,
 * supplies the layout's content.
 */
package mainscreen;

import kotlin.Unit;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.calratra.android.activities.main.MainActivity;

import app.ui.layout.CalratraBaseLayoutKt;

import kotlin.jvm.functions.Function1;

import ai.screen.content.FunctionReferenceAdapter;
import ai.screen.content.StateSetter;
import app.reflect.ComposeFunction0;
import app.scope.descriptors.FunctionReference1;
import navigation.NavigationManager;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import player3.ActionRunner;
import mainstate.MainViewState;
import toast.ToastState;
import collections.ItemList;

/**
 * Composable body that connects the activity's view model, navigation and login state to
 * CalratraBaseLayout.
 */
public final class MainContent2 implements ComposableContent {
    public final ToastState appState;
    public final MutableState loggedIn;
    public final MainActivity activity;
    public final MainViewState uiStateValue;

    public MainContent2(MainViewState mainViewState, MutableState mutableState, MainActivity mainActivity, ToastState toastState) {
        this.uiStateValue = mainViewState;
        this.activity = mainActivity;
        this.loggedIn = mutableState;
        this.appState = toastState;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int i) {
        // The same skip rule as the other bodies: skip only when the low two mask bits are 2 and
        // the composer allows skipping.
        if ((i & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1473380020, i, -1, "app.calratra.android.activities.main.MainActivity.onCreate.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MainActivity.kt:97)");
            }
            ItemList itemList = this.uiStateValue.allAssistance;
            // Reading the state here subscribes this composition to it; a null value would throw
            // when unboxed.
            boolean loggedInValue = ((Boolean) this.loggedIn.getValue()).booleanValue();
            AssistantViewModel viewModel = this.activity.getViewModel();
            composer.startReplaceGroup(-1605661062);
            boolean changedInstance = composer.changedInstance(viewModel);
            // Each remembered slot must be read between its startReplaceGroup and endReplaceGroup,
            // because the composer hands out the next slot of the current group.
            Object rememberedValue = composer.rememberedValue();
            if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                // Rebuilt only when getViewModel returns a different instance; otherwise the same
                // bound reference to updateCurrentSpace is reused, which keeps the layout's
                // argument stable across recompositions.
                rememberedValue = new FunctionReference1(1, viewModel, AssistantViewModel.class, "updateCurrentSpace", "updateCurrentSpace(Lapp/calratra/android/domain/common/model/model/AppSpace;)V", 0, 7);
                composer.updateRememberedValue(rememberedValue);
            }
            composer.endReplaceGroup();
            NavigationManager navigationManager = this.activity.getNavigationManager();
            composer.startReplaceGroup(-1605658630);
            boolean changedInstance2 = composer.changedInstance(navigationManager);
            Object rememberedValue2 = composer.rememberedValue();
            if (changedInstance2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                // Bound to navigateUp of the current NavigationManager and replaced only when that
                // instance changes.
                rememberedValue2 = new LottieLambda(0, navigationManager, NavigationManager.class, "navigateUp", "navigateUp()Z", 8, 0);
                composer.updateRememberedValue(rememberedValue2);
            }
            composer.endReplaceGroup();
            AssistantViewModel viewModel2 = this.activity.getViewModel();
            composer.startReplaceGroup(-1605655655);
            boolean changedInstance3 = composer.changedInstance(viewModel2);
            Object rememberedValue3 = composer.rememberedValue();
            if (changedInstance3 || rememberedValue3 == Composer.Companion.getEmpty()) {
                rememberedValue3 = new FunctionReferenceAdapter(2, viewModel2, AssistantViewModel.class, "onNavigateToSpace", "onNavigateToSpace(Lapp/calratra/android/domain/common/model/model/AppSpace;Z)V", 0, 3);
                composer.updateRememberedValue(rememberedValue3);
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(-1605614494);
            // The non-short-circuit or makes both changedInstance calls run, so each key is
            // recorded in the slot table on every pass.
            boolean changedInstance4 = composer.changedInstance(this.activity) | composer.changedInstance(this.uiStateValue);
            Object rememberedValue4 = composer.rememberedValue();
            if (changedInstance4 || rememberedValue4 == Composer.Companion.getEmpty()) {
                // Captures both the activity and the view state, so it is rebuilt whenever either
                // instance changes.
                rememberedValue4 = new ActionRunner(13, this.activity, this.uiStateValue);
                composer.updateRememberedValue(rememberedValue4);
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(-1605666198);
            Object rememberedValue5 = composer.rememberedValue();
            // This group checks no key, so the StateSetter is made once and keeps the first
            // loggedIn state it saw, even if a different MutableState is passed in later.
            if (rememberedValue5 == Composer.Companion.getEmpty()) {
                rememberedValue5 = new StateSetter(this.loggedIn, 2);
                composer.updateRememberedValue(rememberedValue5);
            }
            composer.endReplaceGroup();
            // The trailing ints are Compose changed/default masks for this call. They must stay in
            // step with CalratraBaseLayout's parameter order.
            CalratraBaseLayoutKt.CalratraBaseLayout(itemList, this.uiStateValue.spaces, this.uiStateValue.defaultSpace, (ActionCallback) rememberedValue2, (ActionCallback) rememberedValue4, (ComposableContent) (ComposeFunction0) rememberedValue3, (Function1) (ComposeFunction0) rememberedValue, null, loggedInValue, (Function1) rememberedValue5, null, ComposableLambdaKt.rememberComposableLambda(1883448457, true, new IndexChangeCollector(this.activity, this.uiStateValue, this.appState), composer, 54), composer, 805306368, 48, 1152);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Bridges the Function2 form to the typed invoke, unboxing the changed mask.
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
