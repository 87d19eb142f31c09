/*
 * Turns an action string into one call of the page's player handler, carrying a neighbouring
 * content item's fields. The mode set at construction chooses the neighbour, and viewState is
 * fixed at construction too. As a result, a dispatcher reports only items from the state it was
 * built with. The current content id and mute state are taken from that same state.
 */
package app.pdp

import app.calratra.android.domain.common.model.content.MediaContentItem
import k5.PdpViewState

// Reports a player action for the next (mode 0) or previous content item of the view state, if there is one
class PlayerActionDispatcher(
    private val viewState: PdpViewState,
    private val onPlayerEvent: (String, String, String, String, String, String, String, String, String, String, Long?, String, Boolean) -> Unit,
    private val mode: Int,
) : (String) -> Unit {
    override operator fun invoke(playerAction: String) {
        // Only 0 selects the next item; every other value, such as 1 or 2, falls through to the
        // previous branch.
        when (mode) {
            0 -> {
                // A null neighbour skips the call entirely. Otherwise, the hierarchy key and
                // content type name follow the item fields, with viewState.id inserted before the
                // action.
                viewState.nextMediaContentItem?.let { nextContent: MediaContentItem ->
                    onPlayerEvent(
                        nextContent.id,
                        nextContent.parentId,
                        nextContent.title,
                        nextContent.streamLink,
                        nextContent.adsLink,
                        nextContent.pdpPoster,
                        nextContent.mediaHierarchyType.key,
                        nextContent.mediaContentType.name,
                        viewState.id,
                        playerAction,
                        nextContent.endRollTime,
                        nextContent.endRollPercentage,
                        viewState.isPlayerMute,
                    )
                }
            }
            else -> {
                // This mirrors the next branch argument for argument, reading the previous item
                // instead.
                viewState.previousMediaContentItem?.let { previousContent: MediaContentItem ->
                    onPlayerEvent(
                        previousContent.id,
                        previousContent.parentId,
                        previousContent.title,
                        previousContent.streamLink,
                        previousContent.adsLink,
                        previousContent.pdpPoster,
                        previousContent.mediaHierarchyType.key,
                        previousContent.mediaContentType.name,
                        viewState.id,
                        playerAction,
                        previousContent.endRollTime,
                        previousContent.endRollPercentage,
                        viewState.isPlayerMute,
                    )
                }
            }
        }
    }
}
