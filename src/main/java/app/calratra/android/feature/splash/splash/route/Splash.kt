/*
 * Declares a serializable navigation route to the Splash screen that carries whether it was opened
 * from a deeplink.
 */
package app.calratra.android.feature.splash.splash.route

import androidx.annotation.Keep

import app.calratra.android.feature.common.base.BaseRoute

import kotlinx.serialization.Serializable

@Serializable
@Keep
data class Splash(val isFromDeeplink: Boolean) : BaseRoute() {
    override val screenRoute: String
        get() = "Splash"

    companion object
}
