package app.payment.bank

import app.payment.PaymentLauncher
import kotlinx.coroutines.CoroutineScope

/** Bank portal: the order's payment page opens in the browser. */
class BankPortalPayment(val launcher: PaymentLauncher) {
    /**
     * Everything passes straight to the launcher, which decides when onStart, onError and onFinish
     * run.
     */
    fun pay(scope: CoroutineScope, orderId: Int, gateway: String, onStart: () -> Unit, onError: (String) -> Unit, onFinish: () -> Unit) =
        launcher.launchPayment(scope, orderId, gateway, onStart, onError, onFinish)
}
