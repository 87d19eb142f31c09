/*
 * Gson-mapped request quota reply: whether another request may be consumed, plus total and used
 * counts.
 */
package app.calratra.android.data.subscription.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RequestsStatusDTO(
    @SerializedName("can_consume_request")
    val canConsumeRequest: Boolean?,
    @SerializedName("total")
    val total: Int?,
    @SerializedName("used")
    val used: Int?
)
