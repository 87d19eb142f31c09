/*
 * Text views for the design system. The two CalratraTextView overloads, for String and for
 * AnnotatedString, swap in a placeholder when the text is empty and pass everything else to
 * Material 3 Text. CalratraCopyableTextView draws BasicText, records the text's position in the
 * root layout, and gives that position state to a TapToolbarGestureHandler that is attached
 * through pointerInput.
 */
package app.calratra.android.core.designsystem.components

import androidx.compose.foundation.text.BasicText
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalTextToolbar
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import app.ui.theme.AppTheme
import app.calratra.components.TapToolbarGestureHandler

@Composable
@JvmName("CalratraTextView_pWT9dkc")
fun CalratraTextView(
    text: String,
    modifier: Modifier = Modifier,
    placeholder: String = "",
    style: TextStyle = AppTheme.typography.defaultText,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
    overflow: TextOverflow = TextOverflow.Clip,
) {
    // Only empty text is replaced. For example, "" with placeholder "Name" renders "Name", while "
    // " renders as is.
    Text(
        text = text.ifEmpty { placeholder },
        modifier = modifier,
        style = style,
        maxLines = maxLines,
        minLines = minLines,
        onTextLayout = onTextLayout,
        overflow = overflow,
    )
}

/**
 * Works like the String overload, but onTextLayout defaults to a no-op instead of null.
 */
@Composable
@JvmName("CalratraTextView_pWT9dkc_2")
fun CalratraTextView(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    placeholder: String = "",
    style: TextStyle = AppTheme.typography.defaultText,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: ((TextLayoutResult) -> Unit) = {},
    overflow: TextOverflow = TextOverflow.Clip,
) {
    Text(
        text = text.ifEmpty {
            // The placeholder becomes an AnnotatedString with no spans, so only style formats it.
            buildAnnotatedString { append(placeholder) }
        },
        modifier = modifier,
        style = style,
        maxLines = maxLines,
        minLines = minLines,
        onTextLayout = onTextLayout,
        overflow = overflow,
    )
}

@Composable
fun CalratraCopyableTextView(
    text: String,
    modifier: Modifier = Modifier,
    onTap: ((offset: Offset) -> Unit)? = null,
    style: TextStyle = AppTheme.typography.defaultText,
) {
    val textToolbar = LocalTextToolbar.current
    val context = LocalContext.current

    // Keyed on text, so a new AnnotatedString is built only when the text changes.
    val annotatedString = remember(text) { AnnotatedString(text) }
    // Position of the text in the root layout, shared with the gesture handler
    val viewLint = remember { mutableStateOf(Offset.Zero) }

    // The handler is rebuilt when any key changes. viewLint is not a key because the keyless
    // remember keeps the same MutableState object, and new positions arrive through its value.
    val handler = remember(textToolbar, text, context, onTap) {
        TapToolbarGestureHandler(
            toolbar = textToolbar,
            state = viewLint,
            onAction = {},
            label = text,
            context = context,
            onTap = onTap
        )
    }

    // Runs after each layout placement, so the stored offset follows the text when it moves.
    val modifierCopy = modifier
        .onGloballyPositioned { coordinates ->
            viewLint.value = coordinates.positionInRoot()
        }
        .pointerInput(textToolbar, handler)

    BasicText(
        modifier = modifierCopy,
        text = annotatedString,
        style = style
    )
}
