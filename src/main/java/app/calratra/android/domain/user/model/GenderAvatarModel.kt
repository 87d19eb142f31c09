/*
 * Plain value holder pairing an avatar string with a Gender.
 */
package app.calratra.android.domain.user.model

import app.clock.Gender

data class GenderAvatarModel(
    val avatar: String,
    val gender: Gender,
) {
}
