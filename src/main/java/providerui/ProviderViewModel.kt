package providerui

import androidx.activity.ComponentActivity
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.calratra.android.domain.subscription.model.PaymentStatus
import app.calratra.android.feature.purchase.screen.checkout.route.Checkout
import app.coroutines.resume.EventBus
import app.payment2.StorePaymentLambda
import app.state.LoadedState
import app.state.StateWrapper
import app.viewmodel.EventViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import recorder.AnalyticsRecorder
import uievent.ToastByString

/** How checkout pays: through the app store's billing or the bank portal's payment page. */
enum class PaymentChannel { APP_STORE, BANK_PORTAL }

/** The checkout screen state: the order, the channel, and whether pay now is running. */
data class CheckoutDetails(
    val orderId: Int,
    val planId: Int,
    val duration: String,
    val renewalDate: String,
    val planPrice: String,
    val originalPrice: String,
    val gateway: String,
    val channel: PaymentChannel,
    val isPaying: Boolean = false,
)

/** Checkout (CheckoutViewModel): shows the order from the route and pays it through the channel. */
class ProviderViewModel(
    savedStateHandle: SavedStateHandle,
    val tracker: AnalyticsRecorder,
    event: EventBus,
) : EventViewModel(event) {
    /**
     * The route is decoded once from the saved state; every field of the initial details comes
     * from it.
     */
    private val route = savedStateHandle.toRoute<Checkout>()

    /**
     * Starts loaded on the bank portal channel. An empty finalPrice falls back to planPrice. A
     * duration that is not a number counts as 0 days, so the renewal date is today. No gateways
     * leaves the gateway empty.
     */
    val mutableUiState = MutableStateFlow<StateWrapper<CheckoutDetails>>(
        LoadedState(
            CheckoutDetails(
                orderId = route.orderId,
                planId = route.planId,
                duration = route.duration,
                renewalDate = renewalDate(route.duration.toIntOrNull() ?: 0),
                planPrice = route.finalPrice.ifEmpty { route.planPrice },
                originalPrice = route.originalPrice,
                gateway = route.availableGateways.firstOrNull().orEmpty(),
                channel = PaymentChannel.BANK_PORTAL,
            )
        )
    )
    val uiState = mutableUiState.asStateFlow()

    /** The payment result route to go to: (order id, payment status key). */
    private val navigation = Channel<Pair<String, String>>(Channel.BUFFERED)
    /**
     * Each event goes to one collector only. Because the channel is buffered, trySend drops an
     * event only when the buffer is full.
     */
    val navigationEvents = navigation.receiveAsFlow()

    /** The app store pays when trackSupport() says so, else the bank portal (StorePaymentLambda). */
    fun initConfiguration(activity: ComponentActivity) {
        viewModelScope.launch(block = StorePaymentLambda(this, viewModelScope, activity).execute)
    }

    /** Pay now: the bank portal opens the order's payment page, the app store runs its billing; then the result. */
    fun onPayNowClick() {
        // Does nothing while the state holds no details.
        val details = uiState.value.value ?: return
        // Ignores repeated taps while a payment is running.
        if (details.isPaying) return
        val orderId = details.orderId.toString()
        when (details.channel) {
            // The bank portal gives back no status, so the result screen always gets UNKNOWN.
            PaymentChannel.BANK_PORTAL -> tracker.payByBankPortal(
                viewModelScope, details.orderId, details.gateway,
                onStart = { setPaying(true) },
                onError = { message -> eventHandler.emitEventInScope(viewModelScope, ToastByString(message)) },
                onFinish = {
                    setPaying(false)
                    navigation.trySend(orderId to PaymentStatus.UNKNOWN.key)
                },
            )
            PaymentChannel.APP_STORE -> viewModelScope.launch {
                setPaying(true)
                val status = tracker.payByAppStore(details.orderId, details.planId)
                // Paying is turned off before navigating, so the screen left behind is not stuck
                // in paying.
                setPaying(false)
                navigation.trySend(orderId to status)
            }
        }
    }

    /**
     * The state stays a LoadedState; with no details it becomes LoadedState(null).
     */
    private fun setPaying(paying: Boolean) = mutableUiState.update { LoadedState(it.value?.copy(isPaying = paying)) }
}

/** The renewal date, the plan's [days] from today, as year/month/day. */
internal fun renewalDate(days: Int): String {
    // LocalDate.now() reads the device's default time zone.
    val date = java.time.LocalDate.now().plusDays(days.toLong())
    // Month and day are zero-padded, e.g. month 3 and day 5 print as 03/05.
    return "%d/%02d/%02d".format(date.year, date.monthValue, date.dayOfMonth)
}
