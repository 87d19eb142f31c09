/*
 * Composable body that keeps a title state in step with navigation and the current space, then
 * draws the wrapped content. It reads the route of the selected back stack entry and remembers a
 * SpaceLabelsUpdater and a SpaceKeyUpdater. Each runs in a LaunchedEffect, one keyed on the route
 * and one on the space, so each runs again when its key changes. Both updaters write into
 * titleState, and the inner content is composed last.
 */
package app.ui.spaces;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.calratra.android.domain.common.model.model.AppSpace;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import navigation.NavigationManager;

import v1.NavBackStackEntry2;
import v1.NavDestination;

public final class CompositionLocalProviderContent implements ComposableContent {
    public final State selectedSpaceState;
    public final NavigationManager viewModel;
    public final AppSpace space;
    public final ComposableContent content;
    public final MutableState titleState;

    public CompositionLocalProviderContent(State selectedSpaceState, NavigationManager navigationManager, AppSpace space, ComposableContent content, MutableState titleState) {
        this.selectedSpaceState = selectedSpaceState;
        this.viewModel = navigationManager;
        this.space = space;
        this.content = content;
        this.titleState = titleState;
    }

    @Composable
    public final void invoke(Composer composer, int changed) {
        // The whole body is skipped when the low two bits of changed equal 2 and the composer is
        // skipping. For example, changed 6 gives 6 & 3 = 2 and can skip, while changed 1 gives 1
        // and runs.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Trace start and end are guarded by the same check, so they stay paired.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1218455355, changed, -1, "app.calratra.android.utils.CalratraCompositionLocalProvider.<anonymous> (CalratraCompositionLocalProvider.kt:27)");
            }

            State entryState = this.selectedSpaceState;
            NavBackStackEntry2 entry;
            NavDestination destination;
            String route;
            // Any null link (no state, no entry, no destination) leaves route null, which still
            // works as a LaunchedEffect key.
            if (entryState != null && (entry = (NavBackStackEntry2) entryState.getValue()) != null && (destination = entry.destination) != null) {
                route = (String) destination.details.route;
            } else {
                route = null;
            }

            composer.startReplaceGroup(-1740403699);
            NavigationManager viewModel = this.viewModel;
            boolean viewModelChanged = composer.changedInstance(viewModel);
            Object remembered = composer.rememberedValue();
            MutableState titleState = this.titleState;
            // A new updater is built only when the viewModel instance changed or the slot is
            // empty; otherwise the remembered one is reused.
            if (viewModelChanged || remembered == Composer.Companion.getEmpty()) {
                remembered = new SpaceLabelsUpdater(viewModel, titleState, null);
                composer.updateRememberedValue(remembered);
            }

            ComposableContent labelsUpdater = (ComposableContent) remembered;
            composer.endReplaceGroup();
            // Keying on route restarts the labels updater whenever the navigated route changes.
            EffectsKt.LaunchedEffect(route, labelsUpdater, composer, 0);

            composer.startReplaceGroup(-1740396971);
            AppSpace space = this.space;
            boolean spaceChanged = composer.changedInstance(space);
            Object rememberedKey = composer.rememberedValue();
            if (spaceChanged || rememberedKey == Composer.Companion.getEmpty()) {
                rememberedKey = new SpaceKeyUpdater(space, titleState, null);
                composer.updateRememberedValue(rememberedKey);
            }

            ComposableContent spaceKeyUpdater = (ComposableContent) rememberedKey;
            composer.endReplaceGroup();
            // Keyed on space, so a different space instance runs the key updater again.
            EffectsKt.LaunchedEffect(space, spaceKeyUpdater, composer, 0);
            this.content.invoke(composer, 0);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        this.invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
