/*
 * Adds the answer rows to a lazy list, one row per entry in answers, each drawn by
 * AnswerItemContent. When showThinking is set, it then appends a single thinking row after them.
 */
package ai.screen.content

import androidx.compose.foundation.lazy.LazyListScope
import app.calratra.android.domain.common.model.content.MediaContentItem
import app.items.ItemList
import assistant.model.AiContentResultModel

internal class AiAnswerListBuilder(
    private val itemRenderer: (AiContentResultModel?) -> Unit,
    private val onAction: (MediaContentItem) -> Unit,
    private val answers: ItemList,
    private val showThinking: Boolean
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyListScope: LazyListScope) {
        val count = answers.size
        val renderer = itemRenderer
        val onAction = onAction
        // Each key is the row index itself, so a key follows position rather than a particular
        // answer.
        lazyListScope.items(
            count = count,
            key = { it },
            itemContent = AnswerItemContent(answers, renderer, onAction)
        )

        // This row's fixed "Thinking" key keeps it apart from the integer row keys.
        if (showThinking) {
            lazyListScope.item(
                key = "Thinking",
                contentType = null,
                content = IconWidgetUpdater.getThinkingContent()
            )
        }
    }
}
