/*
 * Returns a copy of a subscription with its consumption count raised by one.
 */
package app.subscription

import app.calratra.android.data.subscription.model.LocalSubscriptionDTO

class IncrementConsumptionCount {

    suspend operator fun invoke(sub: LocalSubscriptionDTO) = sub.copy(
        consumptionCount = sub.consumptionCount.plus(1)
    )
}
