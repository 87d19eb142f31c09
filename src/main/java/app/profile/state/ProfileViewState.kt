/*
 * Immutable snapshot of the profile screen: entered fields, avatar and gender choices, age bounds,
 * and flags for open dialogs, validity and in-progress updates.
 */
package app.profile.state

import app.clock.Gender
import app.calratra.android.domain.profile.model.ProfileGenderConfig
import kotlinx.collections.immutable.ImmutableList

/**
 * As a data class, copy() yields changed states and equality compares all sixteen fields.
 */
data class ProfileViewState(
    val gender: Gender,
    val ageValue: String,
    val name: String,
    val avatar: String,
    val phoneNumber: String,
    val avatars: ImmutableList<String>,
    val age: Int,
    val minAge: Int,
    val maxAge: Int,
    val genders: ImmutableList<ProfileGenderConfig>,
    val isShowingAgePickerDialog: Boolean,
    val isShowingAvatarPickerDialog: Boolean,
    val dataIsValid: Boolean,
    val isUpdatingConfig: Boolean,
    val isUpdatingProfile: Boolean,
    val isEditingProfile: Boolean
)
