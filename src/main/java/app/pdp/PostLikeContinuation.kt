/*
 * Sends the given like state for id and mapping through tracker.
 */
package app.pdp

import app.calratra.android.domain.pdp.model.like.LikeState

internal suspend fun PdpViewModel.postLike(likeState: LikeState) =
    tracker.setLikeState(id, mapping, likeState)
