/*
 * Declares a serializable navigation route to the Hello screen that carries two flags and names
 * the screen "Hello".
 */
package app.calratra.android.feature.splash.hello.route

import androidx.annotation.Keep

import app.calratra.android.feature.common.base.BaseRoute

import kotlinx.serialization.Serializable

@Serializable
@Keep
data class Hello(
    val isIran: Boolean, val isMute: Boolean
) : BaseRoute() {
    override val screenRoute: String
        get() = "Hello"

    companion object
}
