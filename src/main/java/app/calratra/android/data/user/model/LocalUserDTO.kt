/*
 * Local user session for kotlinx.serialization: profile fields, tokens, and login and first-run
 * flags.
 */
package app.calratra.android.data.user.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Defaults let an empty or partial stored object decode to a logged-out, first-launch user.
 */
@Keep
@Serializable
data class LocalUserDTO(
    val gender: String? = null,
    val avatar: String? = null,
    val accessToken: String? = null,
    val refreshToken: String? = null,
    val userId: String? = null,
    val isLogin: Boolean = false,
    val isFirstTimeOpenApp: Boolean = true,
    val isFirstTimeUseAppSpaceApp: Boolean = true,
    val fcmToken: String? = null,
)
