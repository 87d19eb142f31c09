/*
 * Renders question-and-answer pairs as a full-width vertical column with the theme's item spacing
 * between rows, passing each row a flag that marks the final entry.
 */
package pricing

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.calratra.android.domain.common.model.model.PlansQuestions
import kotlinx.collections.immutable.ImmutableList
import app.ui.theme.AppTheme

internal class FaqSection(private val questions: ImmutableList<PlansQuestions>) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column(verticalArrangement = Arrangement.spacedBy(AppTheme.sizes.itemSpacing), modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
            val size = questions.size
            for (i in 0 until size) {
                val item = questions[i]
                // The flag is true only when i equals the last index; with an empty list the loop
                // never runs and the column stays empty.
                showQuestionItem(item.question, item.answer, i == this@FaqSection.questions.size - 1)
            }
        }
    }
}
