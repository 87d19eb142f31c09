/*
 * Groups an order's id, plan, price and available payment gateway names.
 */
package app.calratra.android.domain.subscription.model

import kotlinx.collections.immutable.ImmutableList

data class OrderPlanDetails(
    val id:Int,
    val plan:PlanItem,
    val price:String,
    val availableGateways:ImmutableList<String>
)
