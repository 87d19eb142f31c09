package app.calratra.android.data.authentication.remote.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 *
 * "access_token": "string", "refresh_token": "string", "user_registered_before": true
 */
@Keep
data class RegisterDTO(

    @SerializedName("access_token")
    val accessToken: String?,

    @SerializedName("refresh_token")
    val refreshToken: String?,

    @SerializedName("user_registered_before")
    val userRegisteredBefore: Boolean?
)
