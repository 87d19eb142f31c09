package app.pdp

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.calratra.android.R
import app.calratra.android.domain.pdp.model.like.LikeState
import app.calratra.android.domain.common.model.content.MediaContentItem
import app.player.related.RelatedList
import app.player.ui.FullScreenButton
import kotlinx.collections.immutable.ImmutableList
import app.player.ui.PDPPlayerTimeBar
import app.player.ui.PlayerControlButton
import app.player.ui.PlayerController
import app.player.ui.PlayerTimeLabel
import app.player.ui3.PDPPlayerVoteDialog
import app.ui.theme.AppTheme
import button.CalratraIconButton
import player.state.ViewLogState
import playercontroller.center.MobilePlayerCenterController
import playercontrols.PlayerBackButton
import playercontrols.PlayerMenuButton

/**
 * The content page's controls over its player, from the first commit's player pieces: back and the
 * vote option on top (the option opens the vote dialog), previous and next in the centre, and at
 * the bottom the times around the seek bar, then play/pause (replay once ended), mute and full screen,
 * and in full screen the related row under them (paged at its ends; an item opens its page).
 * A tap on the player shows or hides them (the overlay fades with the state's listening flag).
 */
@Composable
fun PdpPlayerControls(
    state: ViewLogState,
    isPlaying: Boolean,
    isEnded: Boolean,
    isBuffering: Boolean,
    isMuted: Boolean,
    position: Long,
    duration: Long,
    bufferedPosition: Long,
    positionLabel: String,
    durationLabel: String,
    isLiked: LikeState,
    isFullScreen: Boolean,
    onFullScreen: () -> Unit,
    onPlay: () -> Unit,
    onReplay: () -> Unit,
    onSeek: (Long) -> Unit,
    onMute: () -> Unit,
    onVote: (LikeState) -> Unit,
    onBack: () -> Unit,
    onNext: (() -> Unit)?,
    onPrevious: (() -> Unit)?,
    related: RelatedRow,
) {
    val voteOpen = remember { mutableStateOf(false) }
    val tap = remember { MutableInteractionSource() }
    state.PlayerController(
        controllerCentralLayout = true,
        isBuffering = isBuffering,
        topPlayerItem = {
            val voteLabel = stringResource(R.string.pdp_vote)
            val backLabel = stringResource(R.string.pdp_back)
            Box(Modifier.fillMaxWidth()) {
                PlayerMenuButton(onBack = onBack, Modifier.size(48.dp).semantics { contentDescription = backLabel })
                PlayerBackButton(
                    onPlayerOption = { voteOpen.value = true },
                    Modifier.size(48.dp).semantics { contentDescription = voteLabel },
                )
            }
        },
        centerPlayerItem = {
            state.MobilePlayerCenterController(
                onLike = { onVote(LikeState.LIKED) },
                onDisLike = { onVote(LikeState.DISLIKED) },
                onNext = { onNext?.invoke() },
                onPrevious = { onPrevious?.invoke() },
                isLiked = false,
                showNext = onNext != null,
                showPrevious = onPrevious != null,
                modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
            )
        },
        bottomPlayerItem = {
            val pauseLabel = stringResource(if (isPlaying) R.string.pdp_pause else R.string.pdp_play)
            val fullScreenLabel = stringResource(R.string.pdp_full_screen)
            val muteLabel = stringResource(R.string.pdp_mute)
            Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
                // The seek bar between the position and duration labels, on a row of its own.
                Row(verticalAlignment = Alignment.CenterVertically) {
                    PlayerTimeLabel(positionLabel)
                    PDPPlayerTimeBar(position, duration, bufferedPosition, onSeek, Modifier.weight(1f).padding(horizontal = 8.dp))
                    PlayerTimeLabel(durationLabel)
                }
                Row(verticalAlignment = Alignment.CenterVertically) {
                    PlayerControlButton(
                        isPause = isPlaying,
                        isReplay = isEnded,
                        onPlay = onPlay,
                        onReplay = onReplay,
                        Modifier.size(48.dp).padding(6.dp).semantics { contentDescription = pauseLabel },
                    )
                    Spacer(Modifier.weight(1f))
                    CalratraIconButton(
                        onMute,
                        painterResource(if (isMuted) R.drawable.ic_volume_off else R.drawable.ic_volume_on),
                        Modifier.size(48.dp).padding(6.dp).semantics { contentDescription = muteLabel },
                        iconTint = AppTheme.colors.content,
                    )
                    FullScreenButton(
                        onClick = onFullScreen,
                        Modifier.size(48.dp).padding(6.dp).semantics { contentDescription = fullScreenLabel },
                    )
                }
                if (isFullScreen) state.RelatedList(
                    related.isSeries, related.items, related.currentContentId, related.canLoadNext, related.canLoadPrevious,
                    reverseLayout = false, userScrollEnabled = true, listState = rememberLazyListState(),
                    contentPadding = PaddingValues(start = 8.dp, top = 8.dp, end = 8.dp, bottom = 24.dp),
                    onLoadNext = related.onLoadNext, onLoadPrevious = related.onLoadPrevious, onRelatedItem = related.onOpen,
                    // Scrolling the row keeps the controls shown.
                    onScrollUpdate = state::recordInteraction, modifier = Modifier.background(AppTheme.colors.background),
                )
            }
        },
        modifier = Modifier.fillMaxSize().clickable(tap, null) { state.listening.value = !state.listening.value },
    )
    PDPPlayerVoteDialog(
        isVisible = voteOpen.value,
        selectedVote = when (isLiked) { LikeState.LIKED -> true; LikeState.DISLIKED -> false; else -> null },
        onLike = { onVote(LikeState.LIKED) },
        onDislike = { onVote(LikeState.DISLIKED) },
        onDismiss = { voteOpen.value = false },
    )
}

/** The related row's items and paging for the controls in full screen. */
class RelatedRow(
    val isSeries: Boolean,
    val items: ImmutableList<MediaContentItem>,
    val currentContentId: String,
    val canLoadNext: Boolean,
    val canLoadPrevious: Boolean,
    val onLoadNext: () -> Unit,
    val onLoadPrevious: () -> Unit,
    val onOpen: (MediaContentItem) -> Unit,
)
