package app.calratra.android.domain.subscription.model

import ub.b_2

/**
 * Plans and questions share the b_2 type with a login flag.
 */
data class PricingDetail(
    val plans:b_2,
    val questions:b_2,
    val isLogin:Boolean
)
