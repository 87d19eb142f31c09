/*
 * Serializes an FCM token and a user id under the keys fcm and user_id.
 */
package app.calratra.android.data.profile.remote.model

import com.google.gson.annotations.SerializedName

data class FcmTokenDTO(
    @SerializedName("fcm")
    val fcmToken: String,
    @SerializedName("user_id")
    val userId: String
)
