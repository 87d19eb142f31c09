package app.calratra.android.domain.ai.model

import ub.b_2

/**
 * Holds every payload field regardless of type; type decides which one applies.
 */
data class AiAnswerData(
    val audio: String,
    val text: String,
    val type: AiAnswerType,
    val videos: b_2
)
