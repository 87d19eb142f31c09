/*
 * Navigates to the Ai route built from the space type's key, the default-space flag and the
 * default space key. It can first pop the back stack to the Ai graph.
 */
package app.calratra.android.feature.navigation.graph

import androidx.navigation.NavOptions
import androidx.navigation.navOptions
import app.calratra.android.domain.common.model.model.AppSpaceAiType
import app.calratra.android.feature.ai.screens.ai.route.Ai
import navigation.NavigationManager

fun NavigationManager.navigateToAiSpace(
    spaceType: AppSpaceAiType,
    defaultSpaceKey: String,
    withNavOptions: Boolean = false,
    isDefaultSpace: Boolean = false
) {
    val route = Ai(
        spaceType.key,
        isDefaultSpace,
        defaultSpaceKey
    )
    // Options are built only when withNavOptions is true; otherwise null is passed.
    val navOptions: NavOptions? = if (withNavOptions) {
        navOptions {
            // Pops entries above the Ai graph but keeps the graph itself, because inclusive stays
            // false.
            popUpTo(Graph.Ai) {
                saveState = true  // Preserves state on revisit
            }
        }
    } else null
    NavigationManager.navigate(navController, route, navOptions)
}
