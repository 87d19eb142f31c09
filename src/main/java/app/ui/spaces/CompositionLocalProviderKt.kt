/*
 * Wraps content in a CompositionLocalProvider that exposes a remembered PermissionDialogState
 * through LocalPermissionDialogState. ErrorPreviewLambda then keeps that state's text and
 * rationale set to the current and previous route labels, and its description set to the space
 * key, before drawing the content. Without a navigationManager there is no back stack to watch.
 */
package app.ui.spaces

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraph
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.navigation.compose.currentBackStackEntryAsState
import app.calratra.android.domain.common.model.model.AppSpace
import navigation.NavigationManager
import app.ui.space.LocalPermissionDialogState
import app.ui.space.PermissionDialogState

@Composable
fun CalratraCompositionLocalProvider(
    svg: String? = null,
    space: AppSpace? = null,
    navigationManager: NavigationManager? = null,
    content: @Composable () -> Unit
) {
    // This is a plain let, not ?.let, so a null manager or controller still yields null and leaves
    // backStack null.
    val backStack = navigationManager
        ?.navController
        .let { navController ->
            navController
                ?.currentBackStackEntryAsState()
        }
    // The state is remembered, so svg is read on the first composition only and later svg values
    // don't rebuild it.
    val mutablePermissionDialogState = remember {
        mutableStateOf(
            PermissionDialogState(svg)
        )
    }

    CompositionLocalProvider(
        LocalPermissionDialogState provides
                mutablePermissionDialogState.value
    ) {
        ErrorPreviewLambda(
            backStack = backStack,
            navigationManager = navigationManager,
            space = space,
            content = content,
            mutablePermissionDialogState = mutablePermissionDialogState
        )
    }
}

// Keeps the dialog state's labels in step with navigation (current and previous route names) and
// the selected space's key, then draws the content.
@Composable
private fun ErrorPreviewLambda(
    backStack: State<NavBackStackEntry?>?,
    navigationManager: NavigationManager?,
    space: AppSpace?,
    content: @Composable () -> Unit,
    mutablePermissionDialogState: MutableState<PermissionDialogState>
) {
    val route = backStack?.value?.destination?.route
    // The effect is keyed on the route pattern, so moving between two entries of the same route
    // doesn't rerun it.
    LaunchedEffect(route) {
        val controller = navigationManager?.navController
        mutablePermissionDialogState.value.text.value =
            controller?.let { routeLabel(it.currentDestination?.route) }
        // For example, the stack [root graph, home, space/{id}] reversed and with the first entry
        // dropped gives [home, root graph], and the first entry that isn't a graph yields "home".
        mutablePermissionDialogState.value.rationale.value = controller?.let { c ->
            c.currentBackStack.value.reversed().drop(1)
                .firstOrNull { it.destination !is NavGraph }
                ?.let { routeLabel(it.destination.route) }
        }
    }
    // A null space sets the description to null.
    LaunchedEffect(space) {
        mutablePermissionDialogState.value.description.value = space?.key
    }
    content()
}

// "space/42?tab=a" gives "space".
private fun routeLabel(route: String?): String =
    (route ?: "").substringBefore("?").substringBefore("/").trim()
