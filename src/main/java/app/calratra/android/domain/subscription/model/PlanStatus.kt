/*
 * Reports plan usage: total and used requests, end time and two flags.
 */
package app.calratra.android.domain.subscription.model

data class PlanStatus(
    val canConsumeRequest:Boolean,
    val totalRequests:Int,
    val usedRequests:Int,
    val endTime:String,
    val hasActivePlan:Boolean,
)
