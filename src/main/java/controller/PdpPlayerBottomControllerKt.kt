/*
 * Builds the bottom area of a player screen: a row of playback controls with a time bar, and an
 * optional related-items list below it. PDPPlayerBottomController reads the playing, muted,
 * progress, buffered and duration values from viewLogState during composition and passes them as
 * plain values to the private PlaybackControlSection. User actions flow back out only through the
 * supplied lambdas, so the composables hold no state of their own.
 */
package controller

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.player.related.RelatedList
import app.player.ui.FullScreenButton
import controls.PDPPlayerTimeBar
import app.player.ui.PlayerControlButton
import app.player.ui.PlayerTimeLabel
import app.ui.theme.AppTheme
import player.state.ViewLogState
import callbacks.ItemCallback
import items.ItemList

/**
 * Stateless entry point: the caller owns every value shown and every reaction to input, including
 * the related list's scroll position through listState.
 */
@Composable
fun PDPPlayerBottomController(
    viewLogState: ViewLogState,
    items: ItemList,
    currentContentId: String,
    progressLabel: String,
    durationLabel: String,
    isLive: Boolean,
    isFullScreen: Boolean,
    isLoadingRelated: Boolean,
    hasNext: Boolean,
    hasPrevious: Boolean,
    showRelated: Boolean,
    listState: LazyListState,
    onPlay: () -> Unit,
    onReplay: () -> Unit,
    onHideController: () -> Unit,
    onLoadNext: () -> Unit,
    onLoadPrevious: () -> Unit,
    onScrubMove: (Float) -> Unit,
    onRelatedItem: ItemCallback,
    onScrollUpdate: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Stacks the control row above the related list, both aligned to the top-start corner.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The progress label is shown on the left, the duration label on the right
        PlaybackControlSection(
            leftLabel = progressLabel,
            rightLabel = durationLabel,
            isPlaying = viewLogState.isPlaying.value,
            isMuted = viewLogState.isMuted.value,
            progressMs = viewLogState.progressMs.value,
            bufferedMs = viewLogState.bufferedMs.value,
            durationMs = viewLogState.durationMs.value,
            onScrubMove = onScrubMove,
            onPlay = onPlay,
            onReplay = onReplay,
            onFullScreen = onHideController,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 40.dp)
        )
        // When showRelated is false, the list is not composed, but listState still lives with the
        // caller, so the scroll position can return when the list is shown again.
        if (showRelated) {
            // Receives the same viewLogState as the control row, along with the callbacks that
            // load further items forwards and backwards.
            RelatedList(
                viewLogState = viewLogState,
                isLoadingRelated = isLoadingRelated,
                items = items,
                currentContentId = currentContentId,
                isLive = isLive,
                isFullScreen = isFullScreen,
                hasPrevious = hasPrevious,
                hasNext = hasNext,
                listState = listState,
                contentPadding = PaddingValues(start = 24.dp, top = 8.dp, end = 24.dp, bottom = 24.dp),
                onLoadNext = onLoadNext,
                onLoadPrevious = onLoadPrevious,
                onItemClick = onRelatedItem,
                onScrollUpdate = onScrollUpdate,
                modifier = Modifier.background(AppTheme.colors.background)
            )
        }
    }
}

/**
 * Takes unwrapped values rather than viewLogState, so this row depends only on its parameters.
 */
@Composable
private fun PlaybackControlSection(
    leftLabel: String,
    rightLabel: String,
    isPlaying: Boolean,
    isMuted: Boolean,
    progressMs: Long,
    bufferedMs: Long,
    durationMs: Long,
    onScrubMove: (Float) -> Unit,
    onPlay: () -> Unit,
    onReplay: () -> Unit,
    onFullScreen: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // spacedBy puts 12dp between each of the five children, which adds 48dp of gaps in total.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Clicking this button calls the caller's onHideController. The 48dp size minus 6dp
        // padding on each side leaves a 36dp area for the icon.
        FullScreenButton(
            onClick = onFullScreen,
            modifier = Modifier
                .size(48.dp)
                .padding(6.dp)
        )
        // A fixed 50dp width keeps the time bar from shifting as the label text changes length.
        PlayerTimeLabel(text = leftLabel, modifier = Modifier.width(50.dp))
        // weight(1f) gives the bar whatever width the fixed children leave: a 400dp row minus
        // 196dp of buttons and labels and 48dp of gaps leaves 156dp.
        PDPPlayerTimeBar(
            progressMs = progressMs,
            bufferedMs = bufferedMs,
            durationMs = durationMs,
            onScrubTo = onScrubMove,
            modifier = Modifier.weight(1f)
        )
        // Uses the same fixed width as the left label, so both ends of the bar line up.
        PlayerTimeLabel(text = rightLabel, modifier = Modifier.width(50.dp))
        // Receives both onPlay and onReplay together with isPlaying and isMuted.
        PlayerControlButton(
            isPlaying = isPlaying,
            isMuted = isMuted,
            onPlay = onPlay,
            onReplay = onReplay,
            modifier = Modifier
                .size(48.dp)
                .padding(6.dp)
        )
    }
}
