/*
 * Pairs a Gender value with a title string and an avatar string.
 */
package app.calratra.android.domain.common.model.authentication

import app.clock.Gender

data class GenderConfigModel(
    val title: String,
    val gender: Gender,
    val avatar: String
)
