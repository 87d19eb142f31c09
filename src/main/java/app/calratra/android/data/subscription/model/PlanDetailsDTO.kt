/*
 * Gson-mapped extra plan data: a nullable "is_promoted" flag and an integer "original_price".
 * PlanItemDTO nests it under "details".
 */
package app.calratra.android.data.subscription.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class PlanDetailsDTO(

    @SerializedName("is_promoted")
    val isPromoted: Boolean?,

    @SerializedName("original_price")
    val originalPrice: Int?

)
