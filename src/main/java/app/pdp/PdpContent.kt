package app.pdp

import android.app.Activity
import android.content.pm.ActivityInfo
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.platform.LocalContext
import androidx.compose.runtime.saveable.rememberSaveable
import extensions.KeepScreenOn
import androidx.compose.ui.unit.dp
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import app.ui.logging.LogObserver
import playerlog.LogCounters
import app.calratra.android.R
import app.calratra.android.core.designsystem.components.CalratraTextView
import app.calratra.android.domain.common.model.content.MediaContentItem
import app.calratra.android.domain.common.model.model.AssistanceState
import app.calratra.android.domain.pdp.model.like.LikeState
import app.calratra.android.domain.pdp.model.related.PaginationDirection
import app.holder.PlayerAudioController
import app.player.ui2.PDPPlayerPoster
import app.player.ui2.PlayerErrorContent
import app.calratra.android.domain.common.model.content.MediaHierarchyType
import app.player.related.SeriesRelatedCard
import app.player.related.VideoRelatedCard
import app.ui.theme.AppTheme
import callbacks.ItemCallback
import core.player.CorePlayer
import k5.PdpViewState
import kotlinx.coroutines.flow.distinctUntilChanged
import playerstate.CorePlayerState

/**
 * The loaded page: the player over the content's stream, its title, like and dislike, and the
 * related list of poster cards (paged both ways as it scrolls to either end). A related item opens its own page.
 */
@Composable
fun PdpContent(
    viewState: PdpViewState,
    lazyListState: LazyListState,
    isPlayerReady: MutableState<Boolean>,
    isPlayerError: AssistanceState,
    onNavigateToPDP: ItemCallback,
    onBack: () -> Unit,
    modifier: Modifier,
    viewModel: PdpViewModel,
) {
    val open = { item: MediaContentItem ->
        onNavigateToPDP(item.id, item.parentId, item.title, item.streamLink, item.adsLink, item.pdpPoster,
            item.mediaHierarchyType.key, item.mediaContentType.name, viewState.id, item.endRollTime, item.endRollPercentage)
    }
    // Pages are asked for only at the ends of the list, and only while the server gave a link there.
    LaunchedEffect(lazyListState, viewState.nextOffset, viewState.prevOffset) {
        snapshotFlow { lazyListState.layoutInfo.run { (visibleItemsInfo.lastOrNull()?.index ?: 0) >= totalItemsCount - 1 } to lazyListState.canScrollBackward }
            .distinctUntilChanged()
            .collect { (atEnd, scrolled) ->
                if (atEnd && viewState.nextOffset != null && viewState.items.isNotEmpty()) viewModel.paginate(PaginationDirection.NEXT)
                if (!scrolled && viewState.prevOffset != null && viewState.prevOffset > 0) viewModel.paginate(PaginationDirection.PREVIOUS)
            }
    }
    // Full screen: the player alone fills the page (on a phone turned to landscape); back leaves it.
    val isFullScreen = rememberSaveable { mutableStateOf(false) }
    val activity = LocalContext.current as? Activity
    val isTablet = AppTheme.device.isTablet
    LaunchedEffect(isFullScreen.value) {
        if (!isTablet) activity?.requestedOrientation =
            if (isFullScreen.value) ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE else ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }
    LazyColumn(modifier.fillMaxSize().background(AppTheme.colors.background), state = lazyListState) {
        item {
            PdpPlayer(viewState, isPlayerReady, onBack, viewModel,
                (viewState.nextMediaContentItem ?: viewState.items.firstOrNull())?.let { { open(it) } },
                viewState.previousMediaContentItem?.let { { open(it) } }, isFullScreen,
                RelatedRow(viewState.hierarchyType == MediaHierarchyType.SERIES.key, viewState.items, viewState.id,
                    viewState.nextOffset != null, (viewState.prevOffset ?: 0) > 0,
                    // The row calls the latest of these, so each asks for a page only while the server gave a link there.
                    { if (viewState.nextOffset != null) viewModel.paginate(PaginationDirection.NEXT) },
                    { if ((viewState.prevOffset ?: 0) > 0) viewModel.paginate(PaginationDirection.PREVIOUS) }, open),
                if (isFullScreen.value) Modifier.fillParentMaxSize() else Modifier.fillMaxWidth().aspectRatio(16f / 9f))
        }
        if (isFullScreen.value) return@LazyColumn
        item {
            CalratraTextView(viewState.title, Modifier.padding(16.dp))
            Row(Modifier.padding(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                // A second tap takes the like (or dislike) back.
                LikeButton(stringResource(R.string.pdp_like), viewState.isLiked == LikeState.LIKED) {
                    viewModel.likeState(if (viewState.isLiked == LikeState.LIKED) LikeState.NONE else LikeState.LIKED)
                }
                LikeButton(stringResource(R.string.pdp_dislike), viewState.isLiked == LikeState.DISLIKED) {
                    viewModel.likeState(if (viewState.isLiked == LikeState.DISLIKED) LikeState.NONE else LikeState.DISLIKED)
                }
            }
            CalratraTextView(stringResource(R.string.pdp_related), Modifier.padding(16.dp))
        }
        items(viewState.items, key = { it.id }) { item ->
            Row(Modifier.fillMaxWidth().clickable { open(item) }.padding(16.dp, 8.dp), verticalAlignment = Alignment.CenterVertically) {
                // A series shows as stacked cards; the content playing now is framed.
                val duration = player3.formatTime(item.duration * 1000)
                if (item.isSeries) SeriesRelatedCard(item.horizontalPoster, duration, { open(item) })
                else VideoRelatedCard(item.horizontalPoster, duration, item.id == viewState.id, { open(item) })
                CalratraTextView(item.title, Modifier.padding(start = 16.dp))
            }
        }
    }
}

@Composable
private fun LikeButton(label: String, selected: Boolean, onClick: () -> Unit) {
    CalratraTextView(
        label,
        Modifier.background(if (selected) AppTheme.colorSchema.primary else Color.Transparent).clickable(onClick = onClick).padding(8.dp),
    )
}

/**
 * The content's player: prepared on the stream from the last watch position, playing while the
 * page is shown (PDPScreen's release callbacks), with the controls of [PdpPlayerControls] (next:
 * the next episode, else the first related one); it counts the view and logs the watch position to the
 * collector. Leaving the page releases it (CorePlayer).
 */
@Composable
private fun PdpPlayer(
    viewState: PdpViewState,
    isPlayerReady: MutableState<Boolean>,
    onBack: () -> Unit,
    viewModel: PdpViewModel,
    onNext: (() -> Unit)?,
    onPrevious: (() -> Unit)?,
    isFullScreen: MutableState<Boolean>,
    related: RelatedRow,
    size: Modifier,
) {
    val playerState = remember { CorePlayerState(true, true).apply { controlsVisible = mutableStateOf(true) } }
    val log = rememberViewLogState()
    LaunchedEffect(isPlayerReady.value) { playerState.playWhenReady.value = isPlayerReady.value }
    CorePlayer(playerState, size.background(Color.Black), onSkip = onBack) { holder, duration, position, _ ->
        val player = (holder as PlayerAudioController).player
        LaunchedEffect(player, viewState.streamLink) {
            if (viewState.streamLink.isEmpty()) return@LaunchedEffect
            player.setMediaItem(MediaItem.fromUri(viewState.streamLink), viewState.lastWatchTime)
            player.volume = if (viewState.isPlayerMute) 0f else 1f
            player.prepare()
        }
        // The player's own duration once it knows it, else the content's.
        val total = player.duration.takeIf { it > 0 } ?: viewState.contentDurationTime
        // Resumes from the last watch position once the latest log has brought it.
        LaunchedEffect(player, viewState.lastWatchTime) {
            if (viewState.lastWatchTime > 0 && player.currentPosition == 0L) player.seekTo(viewState.lastWatchTime)
        }
        // The first play counts the view; the end roll (else the end) logs the whole content once
        // (content_complete); the end offers replay; the screen stays on while it plays.
        val isPlaying = remember { mutableStateOf(false) }
        val isEnded = remember { mutableStateOf(false) }
        val isBuffering = remember { mutableStateOf(false) }
        val completed = remember(player, viewState.streamLink) { mutableStateOf(false) }
        val endRoll = remember(player, viewState.streamLink) { mutableStateOf(Long.MAX_VALUE) }
        LaunchedEffect(total, viewState.endRollTime) { if (total > 0) endRoll.value = viewModel.endRollDelay(total) }
        val context = LocalContext.current
        DisposableEffect(player) {
            var viewed = false
            val listener = object : Player.Listener {
                override fun onIsPlayingChanged(playing: Boolean) {
                    isPlaying.value = playing
                    if (playing && !viewed) viewModel.view().also { viewed = true }
                }
                override fun onPlayerError(error: PlaybackException) = viewModel.onPlayerError(context, error.message.orEmpty())
                override fun onPlaybackStateChanged(playbackState: Int) {
                    isEnded.value = playbackState == Player.STATE_ENDED
                    isBuffering.value = playbackState == Player.STATE_BUFFERING
                    if (playbackState == Player.STATE_ENDED && !completed.value) {
                        completed.value = true
                        viewModel.watchLog(player.duration, player.duration, true)
                    }
                }
            }
            player.addListener(listener)
            onDispose { player.removeListener(listener) }
        }
        KeepScreenOn(isPlaying.value)
        // The watch log every 10 s of playing while the page is shown.
        remember { LogCounters() }.LogObserver({
            val reached = !completed.value && player.currentPosition >= endRoll.value
            if (reached) completed.value = true
            viewModel.watchLog(player.currentPosition, total, reached)
        }, true, isPlaying.value, isPlayerReady.value, false)
        // The poster until the first frame, the error screen (retry prepares again) once playback failed.
        posterContent = { log.PDPPlayerPoster(viewState.pdpPoster, onPoster = { playerState.playWhenReady.value = true }) }
        errorContent = {
            AnimatedVisibility(true) {
                PlayerErrorContent({ player.prepare() }, log, "", stringResource(R.string.pdp_player_error), false)(this)
            }
        }
        controllerContent = {
            PdpPlayerControls(
                state = log,
                isPlaying = playerState.playWhenReady.value,
                isEnded = isEnded.value,
                isBuffering = isBuffering.value,
                isMuted = viewState.isPlayerMute,
                position = player.currentPosition,
                duration = total,
                bufferedPosition = player.bufferedPosition,
                positionLabel = position,
                durationLabel = if (player.duration > 0) duration else player3.formatTime(total),
                isLiked = viewState.isLiked,
                isFullScreen = isFullScreen,
                onPlay = { playerState.playWhenReady.value = !playerState.playWhenReady.value },
                onReplay = { player.seekTo(0); playerState.playWhenReady.value = true },
                onSeek = player::seekTo,
                onMute = {
                    player.volume = if (player.volume > 0f) 0f else 1f
                    viewModel.onPlayerMuteStateChange(player.volume == 0f)
                },
                onVote = { viewModel.likeState(if (viewState.isLiked == it) LikeState.NONE else it) },
                onBack = onBack,
                onNext = onNext,
                onPrevious = onPrevious,
                related = related,
            )
        }
    }
    BackHandler(isFullScreen.value) { isFullScreen.value = false }
}
