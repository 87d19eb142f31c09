/*
 * Holds one AI answer as audio, text and a list of videos, tagged with its type.
 */
package app.calratra.android.domain.ai.model

import kotlinx.collections.immutable.ImmutableList

data class AiAnswerData(
    val audio: String,
    val text: String,
    val type: AiAnswerType,
    val videos: ImmutableList<app.calratra.android.domain.common.model.content.MediaContentItem>
)
