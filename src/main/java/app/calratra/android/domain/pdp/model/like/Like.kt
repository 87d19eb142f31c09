/*
 * Wraps a single like state: liked, disliked or neither.
 */
package app.calratra.android.domain.pdp.model.like

data class Like(
    val isLike: LikeState
)
