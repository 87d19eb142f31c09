package ai.screen.content

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The message shown while the answer is being generated. */
class GeneratingMessageContent(private val message: String) {
    @Composable
    operator fun invoke(visible: Boolean) {
        // When hidden nothing is composed, so the message takes no space.
        if (visible) Text(message)
    }
}
