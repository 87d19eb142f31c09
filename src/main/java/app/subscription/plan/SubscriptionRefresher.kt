/*
 * Asks the subscriptionSource of PlanDependencies to refresh and returns its untyped result.
 */
package app.subscription.plan

import dependencies.PlanDependencies

class SubscriptionRefresher(private val holder: PlanDependencies) {
    suspend operator fun invoke(): Any? {
        val dependency = holder.subscriptionSource
        return dependency.refresh()
    }
}
