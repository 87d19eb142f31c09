/*
 * Renders one entry of a lazy answer list by reading the answer at the given index and choosing a
 * composable by its section type.
 */
package ai.screen.content

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import assistant.model.AiContentResultModel

internal class AnswerItemContent(
    private val answers: ItemList<AiContentResultModel>,
    private val onAnswerSelected: (AiContentResultModel) -> Unit,
    private val onAnswerAction: (app.calratra.android.domain.common.model.content.MediaContentItem) -> Unit,
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        val item = answers[index]
        // Text and action answers report back through onAnswerSelected, while media answers use
        // onAnswerAction instead.
        when (item.type) {
            AiMessageModel.MessageSection.TEXT -> AnswerText(item, onAnswerSelected)
            AiMessageModel.MessageSection.ACTION -> AnswerButton(item, onAnswerSelected)
            AiMessageModel.MessageSection.MEDIA -> AnswerMedia(item, onAnswerAction)
        }
    }
}
