/*
 * Holds a user's profile fields; fullName is the only one that can be changed after construction.
 */
package app.calratra.android.domain.profile.model

import app.clock.Gender

data class ProfileModel(
    val age: Int,
    val avatar: String,
    var fullName: String,
    val gender: Gender,
    val phoneNumber: String
) {

    companion object {
        /**
         * This is a getter, so each access builds a new instance with zero age, empty strings and
         * Gender.NULL, and changing fullName on one never affects another.
         */
        val defaultInstance: ProfileModel
            get() = ProfileModel(0, "", "", Gender.NULL, "")
    }
}
