/*
 * Gson model saying whether the profile has an age, a full name and a gender.
 */
package app.calratra.android.data.authentication.remote.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Kept so that shrinking preserves the names Gson maps.
 */
@Keep
data class ProfileStatusDetailsDTO(

    @SerializedName("has_age")
    val hasAge: Boolean?,

    @SerializedName("has_full_name")
    val hasFullName: Boolean?,

    @SerializedName("has_gender")
    val hasGender: Boolean?
)
