/*
 * Gson model of profile status, with the nested details and nullable completion and registration
 * flags.
 */
package app.calratra.android.data.authentication.remote.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Kept so that shrinking leaves alone the fields Gson reads by reflection.
 */
@Keep
data class ProfileStatusDTO(

    val details: ProfileStatusDetailsDTO,

    @SerializedName("is_profile_completed")
    val isProfileCompleted: Boolean?,

    @SerializedName("is_registered")
    val isRegistered: Boolean?
)
