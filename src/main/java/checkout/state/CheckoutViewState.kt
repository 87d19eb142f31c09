/*
 * Snapshot of a checkout screen: order and plan ids, preformatted price and duration texts, and
 * payment gateway choices.
 */
package checkout.state

import kotlinx.collections.immutable.ImmutableList

internal data class CheckoutViewState(
    val orderId: Int,
    val planId: Int,
    val planPrice: String,
    val duration: String,
    val totalRequest: String,
    val originalPrice: String,
    val finalPrice: String,
    val currentGateway: String,
    val availableGateways: ImmutableList<String>,
)
