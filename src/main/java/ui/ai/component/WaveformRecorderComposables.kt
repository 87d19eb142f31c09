package ui.ai.component

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.calratra.components.ItemList
import app.ui.theme.AppTheme
import app.ui.theme.ErrorColor

@Composable
fun WaveformRecorder(
    amplitudes: ItemList,
    sampleCount: Int,
    barWidth: Float,
    barGap: Float,
    barMinHeight: Float,
    modifier: Modifier = Modifier,
    barColor: Color = AppTheme.colors.waveform,
) {
    // Starts empty, so nothing is drawn until the sampler writes its first result.
    val smoothedHeights = remember { mutableStateOf<ItemList>(ErrorColor.EMPTY) }

    // Sampling restarts whenever the input amplitudes or target count change.
    LaunchedEffect(amplitudes, sampleCount) {
        WaveformSampler(
            amplitudes = amplitudes,
            targetPoints = sampleCount,
            outputState = smoothedHeights,
        )
    }

    // The drawer is kept across recompositions and rebuilt only when a drawing parameter changes;
    // it still sees new heights through the shared state.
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
