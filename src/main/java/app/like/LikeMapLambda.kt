/*
 * Turns a possibly null LikeDTO into a Like, picking the first LikeState whose value equals
 * isLiked.
 */
package app.like

import app.calratra.android.data.pdp.model.collector.like.LikeDTO
import app.calratra.android.domain.pdp.model.like.Like
import app.calratra.android.domain.pdp.model.like.LikeState

class LikeMapLambda {
    val mapper: suspend (LikeDTO?) -> Like = { dto ->
        val liked = dto?.isLiked
        val state = try {
            // A null DTO, null flag or unmatched flag all yield NONE.
            liked?.let { isLiked ->
                LikeState.entries.firstOrNull {
                    it.value == isLiked
                } ?: LikeState.NONE
            } ?: LikeState.NONE
        } catch (e: IllegalArgumentException) {
            LikeState.NONE
        }
        Like(state)
    }

}
