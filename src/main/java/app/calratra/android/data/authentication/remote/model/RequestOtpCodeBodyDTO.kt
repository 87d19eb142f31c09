/*
 * Gson request body that sends the phone number with its SMS hash string.
 */
package app.calratra.android.data.authentication.remote.model

import com.google.gson.annotations.SerializedName

data class RequestOtpCodeBodyDTO(

    @SerializedName("phone_number")
    val phoneNumber: String,

    @SerializedName("hash_string")
    val smsHashCoding: String
)
