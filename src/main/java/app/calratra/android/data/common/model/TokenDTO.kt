/*
 * Holds an access token, a refresh token and the "user_registered_before" flag, which defaults to
 * false when omitted from a Kotlin constructor call.
 */
package app.calratra.android.data.common.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class TokenDTO(
	@SerializedName("access_token")
	val accessToken: String?,
	@SerializedName("refresh_token")
	val refreshToken: String?,
	@SerializedName("user_registered_before")
	val isRegister: Boolean = false
)
