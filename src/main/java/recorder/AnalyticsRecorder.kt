package recorder

import kotlinx.coroutines.CoroutineScope

/** The checkout's payment channels: whether the app store pays, and paying an order by either. */
interface AnalyticsRecorder {
    /** True when the order is paid through the app store rather than the bank portal. */
    suspend fun trackSupport(): Boolean

    /** Bank portal: creates the order's payment and opens its payment page. */
    fun payByBankPortal(scope: CoroutineScope, orderId: Int, gateway: String, onStart: () -> Unit, onError: (String) -> Unit, onFinish: () -> Unit)

    /** App store: runs store billing for the order; the answer is its payment status key. */
    suspend fun payByAppStore(orderId: Int, planId: Int): String
}
