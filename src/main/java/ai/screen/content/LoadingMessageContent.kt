package ai.screen.content

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The loading message, shown while its crossfade target is true. */
class LoadingMessageContent(private val message: String) {
    @Composable
    operator fun invoke(visible: Boolean) {
        // When hidden nothing is composed, so the message takes no space.
        if (visible) Text(message)
    }
}
