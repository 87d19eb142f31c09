/*
 * Gson-mapped pairing of request status and subscription status objects. Unlike the other DTOs
 * here, both fields are declared non-nullable.
 */
package app.calratra.android.data.subscription.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class PlanStatusDTO(

    @SerializedName("requests")
    val requests: RequestsStatusDTO,

    @SerializedName("subscription")
    val subscription: SubscriptionStatusDTO
)
