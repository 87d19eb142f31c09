package app.subscription.plan

import dependencies.PlanDependencies

class PlanFetchInvoker(private val holder: PlanDependencies) {
    suspend operator fun invoke(): Any? {
        val dependency = holder.planFetcher
        return dependency.invoke()
    }
}
