/*
 * Pairs a display title and an avatar string with a Gender value.
 */
package app.calratra.android.domain.profile.model

import app.clock.Gender

data class ProfileGenderConfig(
    val title: String,
    val gender: Gender,
    val avatar: String
)
