package routes

import app.calratra.android.feature.purchase.screen.pricing.route.Pricing
import app.calratra.android.feature.purchase.screen.result.route.PaymentResult
import navigation.NavigationManager

/**
 * One class serves several callbacks: variant picks both what receiver must be and how the four
 * untyped arguments are cast.
 */
class PaymentFlowReference(
    private val receiver: Any,
    val variant: Int
) : Function4<Any?, Any?, Any?, Any?, Unit> {

    /**
     * Arguments are cast without checks, so a wrong type or a receiver that does not match the
     * variant throws ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        when(variant) {

            0 -> {
                // Taking Number accepts any boxed numeric type; the id is passed on to
                // PaymentResult as a string.
                val orderId = (p1 as Number).toInt()
                val paymentStatus = p2 as String
                val skuId = p3 as String
                val purchaseToken = p4 as String

                val navigationManager = receiver as NavigationManager
                // Goes to the payment result screen, popping the stack up to and including Pricing.
                navigationManager.navigateAndPopUp(
                    PaymentResult(orderId.toString(), paymentStatus, skuId, purchaseToken),
                    true,
                    Pricing,
                    false,
                    false
                )
            }


            // Variants 1 and 2 (the content page's form submission over PdpViewModel) are in
            // PaymentFlowReference.pdp.kt, left out of the build until the content page's form
            // sources are written.
            else -> throw UnsupportedOperationException("PaymentFlowReference variant $variant")
        }
    }
}
