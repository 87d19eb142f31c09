/*
 * Draws a divider row for an answer list: a thin vertical line next to a small dot that fades in
 * and out for as long as the row stays composed. The dot's alpha follows a remembered boolean, and
 * an effect flips that boolean after a delay.
 */
package ai.screen.content

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.theme.AppTheme

private object AnswerDividerComposable {
    @Composable
    operator fun LazyItemScope.invoke() {
        val visibleState = remember { mutableStateOf(false) }
        // The 500 ms fade matches the toggle delay, so each fade ends just as the next flip
        // begins.
        val alpha by animateFloatAsState(
            targetValue = if (visibleState.value) 1f else 0f,
            animationSpec = tween(durationMillis = 500),
        )
        // Keying on the value is what makes the blink loop: each flip changes the key, so the
        // effect restarts and schedules another flip. One full dark, lit, dark cycle takes 1000
        // ms.
        LaunchedEffect(visibleState.value) {
            ToggleAfterDelayCoroutine(visibleState)
        }
        Row(
            modifier =
                Modifier
                    .padding(horizontal = AppTheme.sizes.d)
                    .height(24.dp),
            horizontalArrangement = Arrangement.spacedBy(AppTheme.sizes.a),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            VerticalDivider(
                modifier = Modifier.fillMaxHeight(),
                thickness = 1.dp,
                color = AppTheme.colors.b,
            )
            // Only the dot's colour uses the animated alpha, so the line stays fully drawn.
            Box(
                modifier =
                    Modifier
                        .size(8.dp)
                        .background(
                            color = AppTheme.colors.b.copy(alpha = alpha),
                            shape = CircleShape,
                        ),
            )
        }
    }
}
