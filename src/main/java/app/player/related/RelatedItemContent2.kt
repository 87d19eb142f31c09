/*
 * Renders one related media item through RelatedItemWithoutFlags, forwarding its id, poster,
 * duration and series flag plus the fixed source, with a click handler bound to that item.
 */
package app.player.related

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.calratra.android.domain.common.model.content.MediaContentItem

private class RelatedItemContent2(
    private val onItemClick: (MediaContentItem) -> Unit,
    private val source: String,
) : @Composable (MediaContentItem) -> Unit {
    @Composable
    override fun invoke(relatedItem: MediaContentItem) {
        val id = relatedItem.id
        val horizontalPoster = relatedItem.horizontalPoster
        val duration = relatedItem.duration
        val isSeries = relatedItem.isSeries

        // Keyed on callback and item, so the same lambda instance is reused until either changes.
        val onClick = remember(onItemClick, relatedItem) {
            { onItemClick(relatedItem) }
        }

        RelatedItemWithoutFlags(
            id = id,
            horizontalPoster = horizontalPoster,
            duration = duration,
            isSeries = isSeries,
            onClick = onClick,
            source = source
        )
    }
}
