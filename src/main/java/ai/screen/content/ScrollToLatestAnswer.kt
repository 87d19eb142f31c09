/*
 * Scrolls the answer list to its last item whenever there are answers. It then picks the list's
 * vertical arrangement: plain 16dp spacing once any query or text result exists, otherwise 16dp
 * spacing centered vertically.
 */
package ai.screen.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList
import assistant.model.AiContentResultModel
import assistant.model.MessageType

internal suspend fun scrollToLatestAnswer(
    answers: ImmutableList<AiContentResultModel>,
    listState: LazyListState,
    arrangementState: MutableState<Arrangement.Vertical>
) {
    if (!answers.isEmpty()) {
        // The target comes from the list's total item count, not answers.size, so an extra
        // trailing row such as the thinking row is included.
        val lastItemIndex = listState.layoutInfo.totalItemsCount - 1
        listState.animateScrollToItem(index = lastItemIndex)
    }

    val hasQuery = answers.any { it.type == MessageType.QUERY }
    val hasTextResult = answers.any { it.type == MessageType.TEXT_RESULT }

    // For example, a list holding only media answers stays centered. Adding a single QUERY
    // switches it to top-aligned spacing.
    arrangementState.value = if (hasQuery || hasTextResult) {
        Arrangement.spacedBy(16.dp)
    } else {
        Arrangement.spacedBy(16.dp, alignment = Alignment.CenterVertically)
    }
}
