/*
 * Defines the checkout destination, whose serializable constructor fields carry the order, plan,
 * prices and payment gateways to the screen as navigation arguments.
 */
package app.calratra.android.feature.purchase.screen.checkout.route

import androidx.annotation.Keep
import app.calratra.android.feature.common.base.BaseRoute
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class Checkout(
    val orderId: Int = 0,
    val planId: Int = 0,
    val planPrice: String = "",
    val duration: String = "",
    val totalRequest: String = "",
    val originalPrice: String = "",
    val finalPrice: String = "",
    val availableGateways: List<String> = emptyList()
) : BaseRoute() {
    override val screenRoute: String
        get() = "Checkout"
}
