/*
 * Implements AnalyticsRecorder by delegating to the two payment objects: support checks and
 * app-store purchases go to appStorePayment, and bank-portal payments go to bankPortalPayment.
 */
package app.tracking

import app.payment.bank.BankPortalPayment
import app.payment.store.AppStorePayment
import app.subscription.plan.SubscriptionStatusLoader
import kotlinx.coroutines.CoroutineScope
import recorder.AnalyticsRecorder

/** Picks the payment channel for checkout and pays through it. */
class AnalyticsTracker(
    val appStorePayment: AppStorePayment,
    val bankPortalPayment: BankPortalPayment,
    val subscriptionStatusLoader: SubscriptionStatusLoader,
) : AnalyticsRecorder {
    /**
     * Reports support from the app-store payment only; the bank portal is not consulted.
     */
    override suspend fun trackSupport(): Boolean = appStorePayment.isSupported()

    /**
     * Passes every argument unchanged, including the three callbacks, and returns what pay
     * returns.
     */
    override fun payByBankPortal(scope: CoroutineScope, orderId: Int, gateway: String, onStart: () -> Unit, onError: (String) -> Unit, onFinish: () -> Unit) =
        bankPortalPayment.pay(scope, orderId, gateway, onStart, onError, onFinish)

    /**
     * Returns the string that purchase produces for this order and plan.
     */
    override suspend fun payByAppStore(orderId: Int, planId: Int): String = appStorePayment.purchase(orderId, planId)
}
