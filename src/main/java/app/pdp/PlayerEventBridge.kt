/*
 * Adapts an eleven-argument item callback, as passed to PDPPlayer's onRelatedItem, to the page's
 * thirteen-argument handler.
 */
package app.pdp

import k5.PdpViewState

// Forwards a player event for a content item, adding the current content id and mute state from the view state
class PlayerEventBridge(
    private val onPlayerAction: (String, String, String, String, String, String, String, String, String, String, Long?, String, Boolean) -> Unit,
    private val viewState: PdpViewState,
) : (String, String, String, String, String, String, String, String, String, Long?, String) -> Unit {
    override operator fun invoke(
        id: String,
        parentId: String,
        title: String,
        streamLink: String,
        adsLink: String,
        pdpPoster: String,
        hierarchyType: String,
        contentType: String,
        playerAction: String,
        endRollTime: Long?,
        endRollPercentage: String,
    ) {
        // viewState.id is inserted just before playerAction, and isPlayerMute is appended last,
        // matching the handler's order. Both come from the state captured at construction.
        onPlayerAction(
            id,
            parentId,
            title,
            streamLink,
            adsLink,
            pdpPoster,
            hierarchyType,
            contentType,
            viewState.id,
            playerAction,
            endRollTime,
            endRollPercentage,
            viewState.isPlayerMute,
        )
    }
}
