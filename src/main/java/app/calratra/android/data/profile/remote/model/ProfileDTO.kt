package app.calratra.android.data.profile.remote.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ProfileDTO(
    val age: Int?,
    @SerializedName("full_name")
    val fullName: String?,
    val avatar: String?,
    val gender: String?,
    @SerializedName("phone_number")
    val phoneNumber: String?,
)
