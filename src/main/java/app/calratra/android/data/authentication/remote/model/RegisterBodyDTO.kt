package app.calratra.android.data.authentication.remote.model

import com.google.gson.annotations.SerializedName

/**
 * "phone_number": "string", "code": "string"
 */
data class RegisterBodyDTO(

    @SerializedName("phone_number")
    val phoneNumber: String,

    @SerializedName("code")
    val otpCode: String
)
