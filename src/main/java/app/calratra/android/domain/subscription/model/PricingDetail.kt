/*
 * Bundles the available plans, their questions, and whether the user is logged in.
 */
package app.calratra.android.domain.subscription.model

import kotlinx.collections.immutable.ImmutableList

data class PricingDetail(
    val plans:ImmutableList<PlanItem>,
    val questions:ImmutableList<app.calratra.android.domain.common.model.model.PlansQuestions>,
    val isLogin:Boolean
)
