/*
 * Base for serializable routes: each must name its screen route, and has no deep links unless it
 * overrides them.
 */
package app.calratra.android.feature.common.base

import androidx.annotation.Keep
import androidx.navigation.NavDeepLink
import kotlinx.serialization.Serializable

@Serializable
@Keep
abstract class BaseRoute {
    abstract val screenRoute: String

    open val deepLinks: List<NavDeepLink>
        get() = emptyList()
}
