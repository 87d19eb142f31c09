package app.calratra.android.feature.purchase.screen.result.route

import androidx.annotation.Keep
import androidx.navigation.NavDeepLink
import androidx.navigation.navDeepLink

import app.calratra.android.feature.common.base.BaseRoute

import kotlinx.serialization.Serializable

/**
 * Deep link for the payment result screen, with orderId the only property that has no default.
 */
@Serializable
@Keep
data class PaymentResult(
    val orderId: String,
    val paymentStatus: String = "",
    val skuId: String = "",
    val purchaseToken: String = ""
) : BaseRoute() {
    override val screenRoute: String
        get() = "PaymentResult"

    override val deepLinks: List<NavDeepLink>
        get() = listOf(
            navDeepLink {
                // The placeholders name the properties orderId and paymentStatus; skuId and
                // purchaseToken are never in the link, so they keep their empty defaults.
                uriPattern = "exampleapp://payment/result/{paymentStatus}/{orderId}"
            }
        )
}
