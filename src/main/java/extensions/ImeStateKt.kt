/*
 * Tracks whether the software keyboard is open by checking, on each global layout pass, how much
 * of the root view the visible window frame leaves uncovered.
 */
package extensions

import android.view.ViewTreeObserver
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalView

@Composable
fun rememberCalratraImeState(): ImeState {
    val imeVisible = remember { mutableStateOf(false) }
    val searchFocused = remember { mutableStateOf(false) }
    // Nothing here writes searchFocused or inputFocused, so both stay false in the returned state.
    val inputFocused = remember { mutableStateOf(false) }

    val view = LocalView.current
    DisposableEffect(view) {
        val observer = ViewTreeObserver.OnGlobalLayoutListener {
            val rect = android.graphics.Rect().also { view.getWindowVisibleDisplayFrame(it) }
            val keypadHeight = view.rootView.height - rect.bottom
            // The keyboard counts as visible above 15% of root height. For a 2000px root with a
            // frame bottom of 1200, 800 > 300, so it is visible.
            imeVisible.value = keypadHeight > view.rootView.height * 0.15
        }
        view.viewTreeObserver.addOnGlobalLayoutListener(observer)
        // Removes the listener when the view changes or the composable leaves composition.
        onDispose { view.viewTreeObserver.removeOnGlobalLayoutListener(observer) }
    }
    return ImeState(
        imeVisible.value,
        searchFocused.value,
        inputFocused.value,
    )
}
