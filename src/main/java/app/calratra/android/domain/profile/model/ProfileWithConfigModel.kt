/*
 * Bundles a ProfileModel with a maximum and minimum age value.
 */
package app.calratra.android.domain.profile.model

data class ProfileWithConfigModel(
    val profile: ProfileModel,
    val maxAge: Int,
    val minAge: Int
)
