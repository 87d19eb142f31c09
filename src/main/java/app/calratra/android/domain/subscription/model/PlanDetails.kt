/*
 * Flags whether a plan is promoted and keeps its original price string.
 */
package app.calratra.android.domain.subscription.model

data class PlanDetails(
    val isPromoted:Boolean,
    val originalPrice:String
)
