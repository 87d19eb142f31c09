/*
 * Declares the greeting screen's navigation destination as a serializable singleton route that
 * takes no arguments.
 */
package app.calratra.android.feature.profile.screens.greeting.route

import androidx.annotation.Keep
import app.calratra.android.feature.common.base.BaseRoute
import kotlinx.serialization.Serializable

@Serializable
@Keep
object Greeting : BaseRoute() {
    override val screenRoute: String
        get() = "Greeting"
}
