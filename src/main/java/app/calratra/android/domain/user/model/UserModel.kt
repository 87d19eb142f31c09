/*
 * Holds the user's gender, avatar, both tokens and a login flag.
 */
package app.calratra.android.domain.user.model

import androidx.annotation.Keep
import app.clock.Gender

@Keep
data class UserModel(
    val gender: Gender,
    val avatar: String,
    val accessToken: String,
    val refreshToken: String,
    val isLogin: Boolean,
) {
}
