package ai.screen.content

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Contents of the answer area: the playing message shown or hidden, and the thinking row. */
object IconWidgetUpdater {
    val activeContent: @Composable (String) -> Unit = { Text(it) }
    /**
     * Composes nothing, so a hidden message takes no space.
     */
    val inactiveContent: @Composable (String) -> Unit = {}

    /**
     * Each call returns a new lambda; the row holds only the spinner.
     */
    fun getThinkingContent(): @Composable LazyItemScope.() -> Unit = { CircularProgressIndicator() }
}
