package core.player

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.datasource.HttpDataSource
import app.assistant.ui.UiCallback
import app.player.ui3.PDPPlayerVoteDialog
import player.pdp.controller.PDPPlayerController
import app.player.ui2.PDPPlayerPoster
import app.ui.logging.LogObserver
import callbacks.AdsTrackerFunction
import callbacks.ComposableFunction4
import callbacks.ItemCallback
import catalog.ItemList
import extensions.KeepScreenOn
import player.ui.AD_MEDIA_ID
import player.ui.AdsStateCallBack
import player.ui.ObserveNetworkState
import player.ui.ObserveVisibility
import player.ui.PDPPlayerDurationTimeObserver
import player.ui.PDPPlayerEndRollObserver
import player.ui.PDPPlayerEndedObserver
import player.ui.PDPPlayerMuteControllerObserver
import player.ui.PDPPlayerPlayingStateObserver
import player.ui.PDPPlayerPrepareObserver
import player3.formatTime
import playerlog.LogCounters

/**
 * The content page player's content inside [CorePlayer]: prepares the stream from the last watch
 * position when its link changes (after the content's ad, [streamLink], when [showAds]), plays while
 * [triggerPlayer] (the poster starts it too), and runs the player observers: ads (their event and
 * watch logs), mute (the player's volume, reported through [changeAudioStatus]), playing
 * (the first play counts the view), ended (the last watch log), end roll, duration, the lost
 * connection ([onInternetLost]), the copyright error ([onCopyRightError]) and the watch log every 10 s of playing. Draws the poster until the
 * first frame and the page's controls, with the related row in full screen.
 */
@Composable
fun CorePlayerScope.CorePlayerContent(
    pdpPlayerPosterUrl: String,
    onCopyRightError: () -> Unit,
    onBackPress: () -> Unit,
    showAds: Boolean,
    isFullScreen: Boolean,
    pdpPlayerErrorImageUrl: String,
    pdpPlayerErrorMessage: String,
    isTrailer: Boolean?,
    actions: UiCallback,
    pdpPlayerItemList: ItemList,
    playerItemId: String,
    triggerPlayer: Boolean,
    pdpPlayerReloadLoader: Boolean,
    removeAudioTracks: Boolean,
    isLiveStream: Boolean,
    showReplayView: Boolean,
    isAdsPlaying: Boolean,
    showNextButton: Boolean,
    destinationTabs: LazyListState,
    onLoadNext: () -> Unit,
    onLoadPrevious: () -> Unit,
    updateReplayButton: (Boolean) -> Unit,
    onClickNextButton: (Boolean) -> Unit,
    onClickPreviousButton: (Boolean) -> Unit,
    updateClickOnRelated: ItemCallback,
    playerViewEventForAdsSDK: (Boolean) -> Unit,
    updateWatchDetailFroAdsSDK: AdsTrackerFunction,
    changeAudioStatus: (Boolean) -> Unit,
    showPreButton: Boolean,
    updateWatchEndEvent: ComposableFunction4,
    playerBufferDuration: Long,
    updateWatchEvent: ComposableFunction4,
    onPlayerViewEvent: () -> Unit,
    showItemList: Boolean,
    onInternetLost: () -> Unit,
    pdpPlayerPlayStreamUrl: String,
    playerCurrentPosition: Long,
    playerDurationTime: Long,
    streamLink: String,
    updateDurationTime: (Long) -> Unit,
) {
    val state = viewLogData
    val exo = player.player
    // A local copy, so the poster and the play button can flip it; a new triggerPlayer overrides
    // their choice.
    val play = remember { mutableStateOf(triggerPlayer) }
    LaunchedEffect(triggerPlayer) { play.value = triggerPlayer }
    // Runs after every composition, so the player follows the local flag.
    SideEffect { exo.playWhenReady = play.value }
    state.PDPPlayerPrepareObserver(pdpPlayerPlayStreamUrl) {
        // An empty URL prepares nothing. With the ad, both items start at 0 and the stored
        // position is applied when the content begins; without it, the content starts at
        // playerCurrentPosition.
        if (pdpPlayerPlayStreamUrl.isEmpty()) return@PDPPlayerPrepareObserver
        // The content's ad (its ads link) plays first, then the content.
        if (showAds && streamLink.isNotEmpty()) exo.setMediaItems(
            listOf(MediaItem.Builder().setUri(streamLink).setMediaId(AD_MEDIA_ID).build(), MediaItem.fromUri(pdpPlayerPlayStreamUrl)), 0, 0L,
        ) else exo.setMediaItem(MediaItem.fromUri(pdpPlayerPlayStreamUrl), playerCurrentPosition)
        exo.prepare()
    }
    // Resumes from the last watch position once the page's latest log has brought it.
    LaunchedEffect(playerCurrentPosition > 0) {
        // Seeks only while the player is still at 0 and not in the ad, so a position arriving late
        // neither jumps playback under way nor seeks the ad. Keyed on the > 0 test, so it runs
        // once when the position first turns positive.
        if (playerCurrentPosition > 0 && exo.currentPosition == 0L && exo.currentMediaItem?.mediaId != AD_MEDIA_ID) exo.seekTo(playerCurrentPosition)
    }
    // The ad's start and end (event logs) and its watch logs (position and duration in seconds, the last at its end).
    val adLog = { (position, duration): Pair<Long, Long>, isLast: Boolean ->
        updateWatchDetailFroAdsSDK(AD_MEDIA_ID, position / 1000f, duration / 1000f, isLast, "preroll")
    }
    // Positions arrive in ms and are sent in seconds, e.g. 15000 becomes 15.0; a payload that is
    // not a Pair fails the cast.
    state.AdsStateCallBack(
        player,
        onAdStart = { playerViewEventForAdsSDK(true) },
        onAdsSkipp = { playerViewEventForAdsSDK(false) },
        onAdComplete = {
            @Suppress("UNCHECKED_CAST") adLog(it as Pair<Long, Long>, true)
            playerViewEventForAdsSDK(false)
        },
        onAdsWatchLog = { @Suppress("UNCHECKED_CAST") adLog(it as Pair<Long, Long>, false) },
    )
    // A stream the server refuses for legal reasons (HTTP 451) is a copyright error.
    val latestOnCopyRightError = rememberUpdatedState(onCopyRightError)
    // The listener is registered once per player and reads the latest callback and position
    // through these, without re-registering.
    val latestPosition = rememberUpdatedState(playerCurrentPosition)
    DisposableEffect(exo) {
        val listener = object : Player.Listener {
            override fun onPlayerError(error: PlaybackException) {
                // Only a 451 response code triggers it; other errors are left alone here.
                if ((error.cause as? HttpDataSource.InvalidResponseCodeException)?.responseCode == 451) latestOnCopyRightError.value()
            }

            // After the ad, the content resumes from the last watch position.
            override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
                // AUTO means the ad finished on its own; seeks and playlist changes do not resume
                // the content.
                if (reason == Player.MEDIA_ITEM_TRANSITION_REASON_AUTO && mediaItem?.mediaId != AD_MEDIA_ID &&
                    latestPosition.value > 0 && exo.currentPosition == 0L
                ) exo.seekTo(latestPosition.value)
            }
        }
        exo.addListener(listener)
        onDispose { exo.removeListener(listener) }
    }
    // Each change of removeAudioTracks sets mute, and the mute button can flip it in between.
    LaunchedEffect(removeAudioTracks) { state.isMuted.value = removeAudioTracks }
    state.PDPPlayerMuteControllerObserver {
        exo.volume = if (state.isMuted.value) 0f else 1f
        changeAudioStatus(state.isMuted.value)
    }
    // Reset per stream URL, so each stream counts one view, at its first play.
    val viewed = remember(pdpPlayerPlayStreamUrl) { mutableStateOf(false) }
    state.PDPPlayerPlayingStateObserver(
        onPlay = { if (!viewed.value) onPlayerViewEvent().also { viewed.value = true } },
        onPause = {},
    )
    // The player's duration wins once it is known; until then the page's playerDurationTime is
    // used.
    val duration = state.durationTime.longValue.takeIf { it > 0 } ?: playerDurationTime
    state.PDPPlayerEndedObserver {
        // The last watch log reports the full duration as both position and duration.
        updateWatchEndEvent(playerItemId, duration.toFloat(), duration.toFloat(), true)
        updateReplayButton(true)
    }
    state.PDPPlayerEndRollObserver(state.elapsedMillis.longValue, null)
    state.PDPPlayerDurationTimeObserver { updateDurationTime(it as Long) }
    state.ObserveNetworkState(state.isOnline.value, onInternetLost)
    state.ObserveVisibility()
    // Remember keeps one LogCounters across recompositions.
    remember { LogCounters() }.LogObserver({
        updateWatchEvent(playerItemId, exo.currentPosition.toFloat(), duration.toFloat(), false)
    }, true, state.isPlaying.value, triggerPlayer, false)
    // The screen stays on only while playing.
    KeepScreenOn(state.isPlaying.value)
    // A tap on the poster starts playback through the local flag.
    if (state.isPosterVisible.value) state.PDPPlayerPoster(pdpPlayerPosterUrl, onPoster = { play.value = true })
    // A tap on the player shows or hides the controllers (the state's listening flag); their more option opens the vote dialog.
    val voteOpen = remember { mutableStateOf(false) }
    // A null indication means no ripple; the remembered interaction source survives recomposition.
    Box(Modifier.fillMaxSize().clickable(remember { MutableInteractionSource() }, null) { state.listening.value = !state.listening.value }) {
        // IsPlaying shows the requested flag, not the player's state. Next and previous do nothing
        // while their buttons are hidden.
        PDPPlayerController(
            visibilityState = state,
            progressLabel = formatTime(state.elapsedMillis.longValue),
            durationLabel = formatTime(duration),
            items = pdpPlayerItemList,
            currentContentId = playerItemId,
            showSkipControls = showNextButton,
            showSettings = showPreButton,
            isPlaying = play.value,
            isReplayable = state.isEnded.value,
            isLiked = false,
            isDisliked = false,
            isReady = state.isPlayerReady.value,
            isRelatedVisible = true,
            isFullscreen = isFullScreen,
            isCompact = null,
            isMiniPlayer = false,
            listState = destinationTabs,
            onLoadNext = onLoadNext,
            onLoadPrevious = onLoadPrevious,
            onPlay = { play.value = !play.value },
            onReplay = { exo.seekTo(0); play.value = true },
            onHideController = onFullScreen,
            onMoreOption = { voteOpen.value = true },
            onScrollUpdate = state::recordInteraction,
            onLike = actions.onLiked,
            onDisLike = actions.onDislike,
            onNext = { if (showNextButton) onClickNextButton(true) },
            onPrevious = { if (showPreButton) onClickPreviousButton(true) },
            onBack = onBackPress,
            onMute = { state.isMuted.value = !state.isMuted.value },
            onScrubMove = { exo.seekTo(it.toLong()) },
            onRelatedItem = updateClickOnRelated,
        )
    }
    // Only visible while voteOpen is set; dismissing it clears the flag.
    PDPPlayerVoteDialog(
        isVisible = voteOpen.value,
        selectedVote = null,
        onLike = actions.onLiked,
        onDislike = actions.onDislike,
        onDismiss = { voteOpen.value = false },
    )
}
