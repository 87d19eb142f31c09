/*
 * Immutable value holder for an access token and a refresh token.
 */
package app.calratra.android.domain.user.model

data class TokenModel(
    val accessToken: String,
    val refreshToken: String,
)
