/*
 * Gson-mapped subscription state: whether a plan is active, and its end time as an unparsed
 * string.
 */
package app.calratra.android.data.subscription.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SubscriptionStatusDTO(
    @SerializedName("end_time")
    val endTime: String?,
    @SerializedName("has_active_plan")
    val hasActivePlan: Boolean?
)
