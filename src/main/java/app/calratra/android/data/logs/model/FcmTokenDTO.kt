/*
 * Holds two strings that Gson writes under the JSON keys "fcm" and "user_id".
 */
package app.calratra.android.data.logs.model

import com.google.gson.annotations.SerializedName

data class FcmTokenDTO(
    @SerializedName("fcm") val fcmToken: String,
    @SerializedName("user_id") val userId: String
)
