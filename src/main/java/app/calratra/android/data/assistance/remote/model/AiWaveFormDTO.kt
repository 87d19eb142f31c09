package app.calratra.android.data.assistance.remote.model

import androidx.annotation.Keep

@Keep
data class AiWaveFormDTO(
    val type: String?,
    val url: String?,
)
