package model

import app.calratra.android.domain.subscription.model.PaymentStatus

/** The payment result screen: the order's status and ids, and its plan as shown. */
data class PaymentViewState(
    val status: PaymentStatus,
    val orderId: String,
    val purchaseToken: String,
    val skuId: String,
    val planName: String,
    val planDescription: String,
    val planPrice: String,
    val planDuration: String,
)
