/*
 * Holds one assistant reply: its text, the media items attached to it, and its message type.
 */
package assistant.model

import app.calratra.android.domain.common.model.content.MediaContentItem
import kotlinx.collections.immutable.ImmutableList

data class AiContentResultModel(
    val text: String,
    val videos: ImmutableList<MediaContentItem>,
    val type: MessageType
)
