/*
 * Optional lower and upper age bounds; either is null when absent.
 */
package app.calratra.android.data.profile.remote.model

import androidx.annotation.Keep

@Keep
data class ProfileAgeConfigDTO(
    val min: Int?,
    val max: Int?
)
