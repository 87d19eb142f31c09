package pricing

import B.A_2
import B.p_2
import B.s
import B.w_2
import B.z_2
import notification.NotificationBuilderHolder
import callback.AdsTrackingScope
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Bitmap
import android.media.AudioAttributes
import android.os.Bundle
import androidx.core.graphics.drawable.IconCompat
import kotlinx.coroutines.flow.update
import app.state.LoadedState

// The plan-list roles (types 0 and 1) of pricing.PurchaseNotificationLambda: the Java forms of
// PricingViewModel's plan callbacks, which the view model does in Kotlin (PricingViewModelLambda).
// They need OrderPlanCollector and ComposableHandler, left out of the build, so they stay out too.
/**
 * The type code picks the branch. Types 0 and 1 expect target to be a PricingViewModel. Any other
 * type expects a NotificationBuilderHolder and uses callId as the notification id.
 */
class PurchaseNotificationLambda(val target: Any, val callId: Int, val type: Int) : Function1<Any?, Unit> {

    /**
     * Builds the type-1 selection callback for the plan at index id.
     */
    constructor(id: Int, viewModel: PricingViewModel) : this(viewModel, id, 1)

    override fun invoke(p1: Any?) {
        when (type) {
            // Configures the order-plan API call
            0 -> {
                (p1 as AdsTrackingScope).apply {
                    // Smart-casts target for the rest of the block; any other type throws
                    // ClassCastException.
                    target as PricingViewModel
                    collector = OrderPlanCollector(target)
                    // The click callback for this call is the type-1 selection lambda for the same
                    // plan index.
                    onClick = PurchaseNotificationLambda(callId, target)
                    // The dispose handler gets the same plan index.
                    onDispose = ComposableHandler(target, callId, 0)
                }
            }

            // Selects this plan while the flag is set, otherwise clears the selection
            1 -> {
                p1 as Boolean
                target as PricingViewModel
                // -1 means no plan is selected, the same value the view model starts with.
                val index = if (p1) callId else -1
                // update reruns the lambda if another writer changes the state meanwhile, so the
                // lambda must stay free of side effects.
                target.uiState.update { currentState ->
                    val viewState = (currentState).value
                    // Whatever the previous state was, the result is a LoadedState; a null value
                    // stays null inside it.
                    LoadedState(
                        viewState?.copy(
                            selectedPlanIndex = index
                        )
                    )
                }
            }

        }
    }
}
