/*
 * Gson-mapped plan description in which every field is nullable, so any key may be absent. It
 * nests PlanDetailsDTO under "details", and OrderPlanDTO nests it under "plan".
 */
package app.calratra.android.data.subscription.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class PlanItemDTO(

    @SerializedName("details")
    val details: PlanDetailsDTO?,

    @SerializedName("duration")
    val duration: Int?,

    @SerializedName("id")
    val id: Int?,

    @SerializedName("name")
    val name: String?,

    @SerializedName("price")
    val price: Int?,

    @SerializedName("requests_total")
    val requestsTotal: Int?,

    @SerializedName("title")
    val title: String?

)
