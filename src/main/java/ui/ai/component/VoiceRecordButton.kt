/*
 * Draws the circular voice button's content according to the assistant state, choosing between a
 * thinking, uploading, waveform or idle display. First it measures the available width to work out
 * how many amplitude bars fit and how much gap sits between them. Those figures key the
 * amplitude-sampling effect and size the waveform shown while listening.
 */
package ui.ai.component

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import app.calratra.android.core.utils.model.AssistantStateType
import app.ui.theme.AppTheme
import functions.ComposableContent
import lists.ItemList
import kotlin.math.floor

class VoiceRecordButton(
    val density: Density,
    val spacing: Float,
    val amplitudeState: State<Float>,
    val state: AssistantStateType?,
    val onAmplitudeChange: ItemList
) : ComposableContent {

    @Composable
    override fun invoke(
        composer: Composer,
        i: Int
    ) {
        BoxWithConstraints(
            modifier = Modifier
                .fillMaxSize()
                .clip(CircleShape),
            contentAlignment = Alignment.Center,
            propagateMinConstraints = false
        ) {
            with(density) {
                // Holds the box's maximum width in Dp, which toPx then converts using the supplied
                // density.
                val barCount = this@BoxWithConstraints.maxWidth
                val canvasWidthPx = barCount.toPx()

                // Each bar is 0.4dp wide, which is 1px at a density of 2.5.
                val barWidth = 0.4.dp.toPx()

                // As many bars as fit into the width, but at least one.
                val maxBarCount =
                    floor(canvasWidthPx / (barWidth + spacing))
                        .toInt()
                        .let { if (it < 1) 1 else it }

                // Example: a 300px canvas with 1px bars and a spacing of 9 gives floor(300/10) =
                // 30 bars, which leaves 300 − 30×9 = 30px for gaps.
                val totalSpaceForGaps =
                    canvasWidthPx - (maxBarCount * spacing)

                // With a single bar there is no interval to share, so the gap is 0 instead of a
                // division by zero. In the 30-bar example the gap is 30/29 ≈ 1.03px.
                val gap = if (maxBarCount > 1) {
                    totalSpaceForGaps / (maxBarCount - 1)
                } else 0f

                // Half the spacing is passed to the waveform as the centre gap.
                val centerGap = spacing / 2f
                // The effect is keyed on the bar count, so it is cancelled and relaunched whenever
                // a width change alters how many bars fit.
                LaunchedEffect(maxBarCount) {
                    AmplitudeSampler(maxBarCount, amplitudeState)
                }

                when (state) {
                    // Speaking an answer shows the same indicator as thinking.
                    AssistantStateType.ANSWER_SPEAKING,
                    AssistantStateType.THINKING -> {
                        ThinkingIndicator(composer)
                    }

                    AssistantStateType.UPLOADING -> {
                        UploadingIndicator(composer)
                    }

                    AssistantStateType.LISTENING -> {
                        WaveformRecorder(
                            onAmplitudeChange,
                            maxBarCount,
                            spacing,
                            gap,
                            centerGap,
                            Modifier.padding(horizontal = AppTheme.sizes.spaceS),
                            0L,
                            composer,
                            0,
                            64
                        )
                    }

                    else -> {
                        // Covers a null state and every state not matched above.
                        IdleIndicator(composer)
                    }
                }
            }
        }
    }
}
