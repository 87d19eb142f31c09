/*
 * Composable object that turns a PaymentViewState into a containerDefault call, passing the plan
 * name, description, price and duration straight through.
 */
package payment.result.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import app.calratra.android.domain.subscription.model.PaymentStatus
import model.PaymentViewState

internal object PaymentResultComposable {
    @Composable
    operator fun invoke(
        viewState: PaymentViewState,
        innerPadding: PaddingValues,
    ) {
        // Only SUCCESS sets isPaymentSuccess; UNKNOWN, FAILED and every other status pass false.
        containerDefault(
            paddingValues = innerPadding,
            isPaymentSuccess = viewState.status == PaymentStatus.SUCCESS,
            description = viewState.planDescription,
            price = viewState.planPrice,
            planName = viewState.planName,
            duration = viewState.planDuration,
        )
    }
}
