/*
 * Coroutine body that fills two labels of the PermissionDialogState held in a MutableState from a
 * NavigationManager's navigation state. text gets a label from the current destination's route,
 * and rationale gets one from an earlier back stack entry. Both routes go through the same chain:
 * substringBefore "?", then substringBefore "/", then trim. It runs to completion without
 * suspending and returns Unit; invoke builds a fresh copy through create and runs it at once.
 */
package app.ui.spaces;

import androidx.compose.runtime.MutableState;

import collections.CollectionUtils;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.Iterator;

import navigation.NavigationManager;

import sequences.Sequence;
import sequences.SequenceUtils;

import text.StringUtils;

import v1.NavBackStackEntry2;
import v1.NavDestination;
import v1.NavGraph;

import app.ui.space.PermissionDialogState;

public final class SpaceLabelsUpdater extends SuspendLambda implements ComposableContent {
    public final NavigationManager source;
    public final MutableState state;

    public SpaceLabelsUpdater(NavigationManager source, MutableState state, coroutines.Continuation continuation) {
        super(2, continuation);

        this.source = source;
        this.state = state;
    }

    @Override
    public final coroutines.Continuation create(Object obj, coroutines.Continuation continuation) {
        return new SpaceLabelsUpdater(this.source, this.state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SpaceLabelsUpdater updater = (SpaceLabelsUpdater) create((CoroutineScope) obj, (coroutines.Continuation) obj2);
        Unit kunit = Unit.INSTANCE;
        updater.invokeSuspend(kunit);
        return kunit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;

        ResultKt.throwOnFailure(obj);

        MutableState mutableState = this.state;
        PermissionDialogState dialogState = (PermissionDialogState) mutableState.getValue();

        // label is the empty fallback fed into the chain when a route is missing.
        String label = "";
        NavigationManager source = this.source;
        String previousLabel = null;
        String currentLabel;

        // Label from the current destination's route
        if (source != null) {
            NavDestination destination = source.getNavController().state.getCurrentDestination();
            String route;
            if (destination != null) {
                route = (String) destination.details.route;
            } else {
                route = null;
            }
            // A null route becomes the empty string here; only a null source leaves currentLabel
            // null.
            currentLabel = StringUtils.trim(StringUtils.substringBefore(StringUtils.substringBefore(route == null ? label : route, "?"), "/"));
        } else {
            currentLabel = null;
        }
        dialogState.text.setValue(currentLabel);

        // The state is read again, so the rationale goes to whatever PermissionDialogState it
        // holds at this point.
        PermissionDialogState permissionState = (PermissionDialogState) mutableState.getValue();

        // Label from the nearest earlier back stack entry that is not a graph
        if (source != null) {
            Iterator navEntries = CollectionUtils.reversed(source.getNavController().state.backStack).iterator();
            if (navEntries.hasNext()) {
                // The first element the iterator yields is skipped before the search.
                navEntries.next();
            }

            Iterator graph = ((Sequence) SequenceUtils.asSequence(navEntries)).iterator();
            Object obj2;
            // Takes the first remaining entry whose destination is not a NavGraph. For example, if
            // the iterator yields A, B (a NavGraph) and C, then A is skipped, B is passed over and
            // C is chosen; with nothing left, obj2 stays null.
            while (true) {
                if (!graph.hasNext()) {
                    obj2 = null;
                    break;
                }
                Object obj3 = graph.next();
                if (!(((NavBackStackEntry2) obj3).destination instanceof NavGraph)) {
                    obj2 = obj3;
                    break;
                }
            }

            NavBackStackEntry2 entry = (NavBackStackEntry2) obj2;
            if (entry != null) {
                NavDestination destination = entry.destination;
                if (destination != null) {
                    previousLabel = (String) destination.details.route;
                }
            }
            // With a source present, no match or a null route falls back to label before the chain
            // runs.
            previousLabel = StringUtils.trim(StringUtils.substringBefore(StringUtils.substringBefore(previousLabel != null ? previousLabel : label, "?"), "/"));
        }
        // With a null source previousLabel is still null, so rationale is set to null.
        permissionState.rationale.setValue(previousLabel);

        return Unit.INSTANCE;
    }
}
