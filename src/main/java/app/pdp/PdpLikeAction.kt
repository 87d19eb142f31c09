package app.pdp

import app.calratra.android.domain.pdp.model.like.LikeState
import app.calratra.android.domain.pdp.model.related.PaginationDirection

/**
 * PDP screen action selected by [actionId]: 0 loads the next related page, 1 the previous one,
 * 2 likes the content and any other value dislikes it.
 */
class PdpLikeAction(
    private val vm: PdpViewModel,
    private val actionId: Int,
) : () -> Unit {

    /**
     * Paging requests pass through paginate, so taps made while a load is running do nothing.
     */
    override fun invoke() {
        when (actionId) {
            0 -> vm.paginate(PaginationDirection.NEXT)
            1 -> vm.paginate(PaginationDirection.PREVIOUS)
            2 -> vm.likeState(LikeState.LIKED)
            else -> vm.likeState(LikeState.DISLIKED)
        }
    }
}
