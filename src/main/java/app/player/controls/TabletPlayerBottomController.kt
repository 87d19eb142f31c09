/*
 * Draws the tablet player's bottom overlay as a column with up to three parts: a seek bar with
 * time labels, a row of player controls, and, when enabled, a related-items list. The public
 * extension on ViewLogState takes the playback position, buffered position and duration from its
 * receiver and everything else from its parameters. It passes these down through private
 * composables that only lay out buttons and labels. None of these composables keep state of their
 * own, and every user action goes back to the caller through the given lambdas.
 */
package app.player.controls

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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.player.ui.FullScreenButton
import app.player.ui.PDPPlayerTimeBar
import app.player.ui.PlayerControlButton
import app.player.ui.PlayerTimeLabel
import app.player.ui.PlayerVoteButton
import app.ui.theme.AppTheme
import app.calratra.android.R
import callbacks.ItemCallback
import callbacks.forItem
import catalog.ItemList
import player.state.ViewLogState
import app.player.related.RelatedList

/**
 * Lays out the transport buttons with 24dp gaps, all sized 32dp: play/pause first, then the
 * optional replay and more buttons, then previous/next at the end.
 */
@Composable
private fun ControlButtons(
    hasPrevious: Boolean,
    hasNext: Boolean,
    isPlaying: Boolean,
    showReplay: Boolean,
    showMore: Boolean,
    onPrevious: () -> Unit,
    onNext: () -> Unit,
    onReplay: () -> Unit,
    onPlay: () -> Unit,
    onMore: () -> Unit,
    modifier: Modifier = Modifier
) {


    Row(
        horizontalArrangement = Arrangement.spacedBy(space = 24.dp),
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
    ) {

        // The same button switches between pause and play based on isPlaying, so one click handler
        // serves both states.
        button.CalratraIconButton(
            onClick = onPlay,
            painter = painterResource(if (isPlaying) R.drawable.ic_player_pause else R.drawable.ic_play),
            modifier = Modifier.size(size = 32.dp)
        )
        // When showReplay is false the replay button is not composed at all, so the buttons after
        // it move left instead of leaving a gap.
        if (showReplay) {
            button.CalratraIconButton(
                onClick = onReplay,
                painter = painterResource(R.drawable.ic_replay_thumb_white),
                modifier = Modifier.size(size = 32.dp)
            )
        }
        if (showMore) {
            button.CalratraIconButton(
                onClick = onMore,
                painter = painterResource(R.drawable.ic_more),
                modifier = Modifier.size(size = 32.dp)
            )
        }

        // hasPrevious and hasNext go to PlayerControlButton along with both callbacks, and that
        // composable decides how to show the unavailable directions.
        PlayerControlButton(
            hasPrevious,
            hasNext,
            onPrevious,
            onNext,
            modifier = Modifier.size(size = 32.dp)
        )

    }
}



/**
 * Builds the control row below the seek bar, placing the full-screen and vote group on the left
 * and the transport buttons on the right.
 */
@Composable
private fun PlayerControllerSection(
    onHideController : () -> Unit,
    onPlay: () -> Unit,
    onReplay: () -> Unit,
    onNext: () -> Unit,
    onPrevious: () -> Unit,
    onLike: () -> Unit,
    onDislike: () -> Unit,
    onMute: () -> Unit,
    hasPrevious: Boolean,
    hasNext: Boolean,
    isPlaying: Boolean,
    isLiked: Boolean?,
    showReplay: Boolean,
    showMore: Boolean,

    modifier : Modifier = Modifier
) {



    // SpaceBetween pushes the two groups to opposite ends. The 48dp side padding matches the seek
    // bar's horizontal padding, so both rows line up.
    Row (
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier.fillMaxWidth().padding(start = 48.dp, top = 12.dp, end = 48.dp)

    ) {


        Row (
            horizontalArrangement = Arrangement.spacedBy(space = 24.dp),
            verticalAlignment = Alignment.CenterVertically,

        ){


            // The full-screen button is sized 36dp, slightly larger than the 32dp transport and
            // vote icons.
            FullScreenButton(onHideController, Modifier.size(size = 36.dp),)

            TabletControllerVoteButtons(
                onLike = onLike,
                onDislike = onDislike,
                isLiked = isLiked
            )
        }

        ControlButtons(
            hasPrevious = hasPrevious,
            hasNext = hasNext,
            isPlaying = isPlaying,
            showReplay = showReplay,
            showMore = showMore,
            onPrevious = onPrevious,
            onNext = onNext,
            onReplay = onReplay,
            onPlay = onPlay,
            onMore = onMute
        )
        

    }

}


/**
 * Shows the start label, the time bar and the end label in one row with 12dp gaps.
 */
@Composable
private fun PlayerSeekBarSection(
    startLabel : String,
    endLabel : String,
    position: Long,
    buffered: Long,
    duration: Long,
    onScrubMove: (Float) -> Unit,
    modifier : Modifier = Modifier
) {



    Row (
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier.fillMaxWidth()

    ) {

        // Both labels have a fixed 50dp width, so the bar between them keeps the same width as the
        // label text changes length.
        PlayerTimeLabel(
            label = startLabel,
            modifier = Modifier.width(width = 50.dp)
        )

        //Time Seek Bar
        PDPPlayerTimeBar(
            position = position,
            bufferedPosition = buffered,
            duration = duration,
            onScrubMove = { onScrubMove(it.toFloat()) },
            modifier = Modifier
                .weight(1f)
        )

        // Because the bar uses weight(1f), it fills whatever width is left after the two 50dp
        // labels and the gaps.
        PlayerTimeLabel(
            label = endLabel,
            modifier = Modifier.width(width = 50.dp)
        )

    }


}




/**
 * Turns the three-state isLiked into icons. true fills the like icon, false fills the dislike
 * icon, and null leaves both outlined.
 */
@Composable
private fun TabletControllerVoteButtons(
    onLike: () -> Unit,
    onDislike: () -> Unit,
    isLiked: Boolean?,
    modifier: Modifier = Modifier
) {

    // Both buttons use the theme's primary color at 10% alpha as their container and pass
    // Color.Unspecified as the icon tint.
    Row (
        horizontalArrangement = Arrangement.spacedBy(space = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
    ) {

        //Like Button
        PlayerVoteButton(
            iconRes = if (isLiked == true) R.drawable.ic_like_filled else R.drawable.ic_like,
            onClick = onLike,
            containerColor = AppTheme.colors.primary.copy(alpha = 0.1f),
            iconSize = 32.dp,
            iconTint = Color.Unspecified
        )

        //Dislike Button
        PlayerVoteButton(
            iconRes = if (isLiked == false) R.drawable.ic_dislike_filled else R.drawable.ic_dislike,
            onClick = onDislike,
            containerColor = AppTheme.colors.primary.copy(alpha = 0.1f),
            iconSize = 32.dp,
            iconTint = Color.Unspecified
        )

    }

}



/**
 * position, buffered and duration are read from the ViewLogState receiver through .value when this
 * composes. All other values, including the labels, come from the caller.
 */
@Composable
fun ViewLogState.TabletPlayerBottomController(
    items: ItemList,
    currentContentId : String,
    progressLabel: String,
    durationLabel: String,
    isLive: Boolean,
    isRelatedLoading: Boolean,
    isRelatedEnabled : Boolean,
    hasMore: Boolean,
    isRelatedEmpty: Boolean,
    isLiked: Boolean?,
    isPlaying: Boolean,
    hasNext: Boolean,
    hasPrevious: Boolean,
    isRelatedVisible : Boolean,
    showReplay: Boolean,
    showMore: Boolean,
    listState: LazyListState,
    onLike: () -> Unit,
    onDislike: () -> Unit,
    onNext: () -> Unit,
    onPrevious: () -> Unit,
    onPlay: () -> Unit,
    onReplay: () -> Unit,
    onHideController: () -> Unit,
    onLoadNext: () -> Unit,
    onLoadPrevious: () -> Unit,
    onMute: () -> Unit,
    onScrubMove : (Float) -> Unit,
    onRelatedItem: ItemCallback,
    onScrollUpdate: () -> Unit,
    modifier: Modifier = Modifier,
) {




    // The children stack in order: seek bar on top, controls below it, and the optional related
    // list last.
    Column( modifier = modifier, ) {
        // The 48dp horizontal padding here matches the control row's 48dp side padding.
        PlayerSeekBarSection(
            startLabel = progressLabel,
            endLabel = durationLabel,
            position = position.value,
            buffered = buffered.value,
            duration = duration.value,
            onScrubMove = onScrubMove,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 48.dp)
        )

        // This call gives no modifier, so the section uses its own full-width row and padding.
        PlayerControllerSection(
            onHideController = onHideController,
            onPlay = onPlay,
            onReplay = onReplay,
            onNext = onNext,
            onPrevious = onPrevious,
            onLike = onLike,
            onDislike = onDislike,
            onMute = onMute,
            hasPrevious = hasPrevious,
            hasNext = hasNext,
            isPlaying = isPlaying,
            isLiked = isLiked,
            showReplay = showReplay,
            showMore = showMore
        )
        // When isRelatedVisible is false the list is removed from composition. listState belongs
        // to the caller, so the scroll position outlives this.
        if (isRelatedVisible) {
            // The list gets 40dp side and bottom content padding and its own background color. It
            // is given the item callback returned by forItem for currentContentId, rather than
            // onRelatedItem itself.
            RelatedList(
                isRelatedEnabled,
                items,
                currentContentId,
                     isLive,
                     isRelatedLoading,
                     isRelatedEmpty,
                     hasMore,
                     listState,
                     PaddingValues(start = 40.dp, top = 12.dp, end = 40.dp, bottom = 40.dp),
                     onLoadNext,
                     onLoadPrevious,
                     onRelatedItem.forItem(currentContentId),
                     onScrollUpdate,
                modifier = Modifier.background(AppTheme.colors.background)
            )
        }
    }


}
