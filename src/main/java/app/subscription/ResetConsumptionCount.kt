/*
 * Copies a subscription, setting userCanConsumeRequest to the flag passed at construction.
 */
package app.subscription

import app.calratra.android.data.subscription.model.LocalSubscriptionDTO

class ResetConsumptionCount(private val active: Boolean) {

    suspend operator fun invoke(sub: LocalSubscriptionDTO) = sub.copy(
        userCanConsumeRequest = active
    )
}
