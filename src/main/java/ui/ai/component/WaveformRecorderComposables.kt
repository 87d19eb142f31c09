/*
 * Renders a live waveform. Whenever the amplitudes or sample count change, a WaveformSampler
 * coroutine runs against the remembered smoothedHeights state, and a WaveformBarsDrawer reads that
 * same state when the Canvas draws.
 */
package ui.ai.component

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import app.ui.theme.AppTheme

@Composable
fun WaveformRecorder(
    amplitudes: ImmutableList<Float>,
    sampleCount: Int,
    barWidth: Float,
    barGap: Float,
    barMinHeight: Float,
    modifier: Modifier = Modifier,
    barColor: Color = AppTheme.colors.waveform,
) {
    val smoothedHeights = remember { mutableStateOf<ImmutableList<Float>>(persistentListOf()) }

    // A change to either key cancels the running effect and starts a new one with the fresh
    // inputs.
    LaunchedEffect(amplitudes, sampleCount) {
        WaveformSampler(amplitudes, sampleCount, smoothedHeights, null).invokeSuspend(Unit)
    }

    // The drawer is rebuilt only when the drawing parameters change. It keeps the same state
    // object, so new heights trigger a redraw without recomposing.
    val barsDrawer = remember(barColor, barWidth, barGap, barMinHeight) {
        WaveformBarsDrawer(
            barWidth = barWidth,
            barSpacing = barGap,
            amplitudesState = smoothedHeights,
            barColor = barColor,
            cornerRadius = barMinHeight
        )
    }

    Canvas(modifier = modifier.fillMaxSize(), onDraw = barsDrawer)
}
