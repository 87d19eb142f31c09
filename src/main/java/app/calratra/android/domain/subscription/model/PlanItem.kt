/*
 * Describes one plan: its id, display strings, price and promotion details.
 */
package app.calratra.android.domain.subscription.model

data class PlanItem(
    val details: PlanDetails,
    val duration: String,
    val id: Int,
    val name: String,
    val price: String,
    val requestsTotal: String,
    val title: String
)
