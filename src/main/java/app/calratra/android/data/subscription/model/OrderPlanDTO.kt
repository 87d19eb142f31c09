/*
 * Gson-mapped order record with a nullable id, price and status, a nested PlanItemDTO under
 * "plan", and gateway names read from "available_gateways".
 */
package app.calratra.android.data.subscription.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class OrderPlanDTO(

    @SerializedName("id")
    val id: Int?,

    @SerializedName("plan")
    val plan: PlanItemDTO?,

    @SerializedName("price")
    val price: Int?,

    @SerializedName("status")
    val status: String?,

    @SerializedName("available_gateways")
    val availableGateways: List<String>

)
