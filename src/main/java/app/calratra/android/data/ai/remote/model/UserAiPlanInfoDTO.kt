/*
 * Gson-mapped usage record of the user's AI plan: whether a request can be consumed, daily, plan
 * and overall totals with used counts, and a consumption type.
 */
package app.calratra.android.data.ai.remote.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * Counts are nullable Int, so a missing key reads as null rather than zero.
 */
@Keep
data class UserAiPlanInfoDTO(
    @SerializedName("can_consume_request") val canConsumeRequest: Boolean?,
    @SerializedName("daily_total") val dailyTotal: Int?,
    @SerializedName("daily_used") val dailyUsed: Int?,
    @SerializedName("plan_total") val planTotal: Int?,
    @SerializedName("plan_used") val planUsed: Int?,
    val total: Int?,
    val used: Int?,
    @SerializedName("consumption_type") val consumptionType: String?
)
