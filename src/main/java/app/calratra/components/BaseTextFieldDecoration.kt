/*
 * Supplies a decoration box for a text field: a bordered, padded container that shows a hint
 * behind the editable field while the text is empty. Text and hint are fixed at construction, so a
 * new instance is needed for the hint to follow edits; only the border color is read from state.
 */
package app.calratra.components

import app.calratra.android.core.designsystem.components.CalratraTextView
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

class BaseTextFieldDecoration(
    private val borderWidth: Dp,
    private val borderShape: Shape,
    private val padding: PaddingValues,
    private val alignment: Alignment,
    private val borderColor: MutableState<Color>,
    private val hint: String,
    private val text: String,
    private val textStyle: TextStyle
) : @Composable (@Composable () -> Unit) -> Unit {
    @Composable
    override fun invoke(innerTextField: @Composable () -> Unit) {
        // Padding follows the border, so it insets the content inside the drawn outline.
        Box(
            modifier = Modifier.fillMaxSize()
                .border(
                    width = borderWidth,
                    color = borderColor.value,
                    borderShape
                )
                .padding(padding),
            contentAlignment = alignment
        ) {
            // The hint is only shown while the field is empty
            if (hint.isNotEmpty() && text.isEmpty()) {
                // The hint sits in its own full-size box with the same alignment, so it takes the
                // field's position.
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = alignment
                ) {
                    CalratraTextView(hint, style = textStyle)
                }
            }
            // Composed after the hint, the field draws on top of it.
            innerTextField.invoke()
        }
    }
}
