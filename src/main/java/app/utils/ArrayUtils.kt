package app.utils

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.navigation
import kotlin.reflect.KClass

/**
 * The nested graph's route is a class, so it is reached by type rather than by a route string.
 */
object ArrayUtils {
    /** Adds a nested graph under the route class, starting at start, filled by content. */
    fun queueList(builder: NavGraphBuilder, route: KClass<*>, start: Any, content: (NavGraphBuilder) -> Unit) =
        builder.navigation(startDestination = start, route = route, builder = content)
}
