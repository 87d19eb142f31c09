package app.payment.store

import app.calratra.android.domain.subscription.model.PaymentStatus
import app.payment.PaymentLauncher
import configdata.ConfigLocalSerializer.configLocalDataStore
import kotlinx.coroutines.flow.first

/** Store billing. The config's in_app_payment flag says whether orders are paid through the store. */
class AppStorePayment(val launcher: PaymentLauncher) {

    /**
     * Only the first stored config value is read. A missing or false in_app_payment flag both
     * count as unsupported.
     */
    suspend fun isSupported(): Boolean = launcher.context.configLocalDataStore.data.first().inAppPayment == true

    /** No store billing client is on this device, so the purchase comes back unpaid. */
    suspend fun purchase(orderId: Int, planId: Int): String = PaymentStatus.FAILED.key
}
