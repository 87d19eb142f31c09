package events

import app.coroutines.resume.UiEvent
import kotlinx.collections.immutable.ImmutableList

/** An order was created on the pricing page; the fields go on to the checkout route. */
class OrderCreatedEvent(
    @JvmField val orderId: Int,
    @JvmField val planId: Int,
    @JvmField val planPrice: String,
    @JvmField val duration: String,
    @JvmField val requestsTotal: String,
    @JvmField val originalPrice: String,
    @JvmField val price: String,
    @JvmField val availableGateways: ImmutableList<String>,
) : UiEvent()
