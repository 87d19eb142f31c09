package app.calratra.android.data.authentication.remote.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * "remaining_time", "message"
 */
@Keep
data class RequestOtpCodeDTO(

    val message: String?,

    @SerializedName("profile_status")
    val profileStatus: ProfileStatusDTO?,

    @SerializedName("remaining_time")
    val remainingTime: Int?
)
