package app.calratra.android.data.profile.remote.model

import androidx.annotation.Keep

@Keep
data class ProfileGenderConfigDTO(
    val title: String?,
    val gender: String?,
    val avatar: String?,
)
