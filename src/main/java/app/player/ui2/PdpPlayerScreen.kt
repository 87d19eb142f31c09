/*
 * Renders a product-page video player by handing nearly every input straight to CorePlayer and
 * CorePlayerContent, keeping only a little state of its own. PDPPlayer remembers a counters object
 * and an error-visibility object, wraps both in one ViewLogState, and passes that same instance to
 * CorePlayer, the full-screen button holder and the error overlay, so they all work from shared
 * state. Inside CorePlayer's configUi slot the player content is composed first and
 * PlayerErrorView after it.
 */
package app.player.ui2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.assistant.ui.UiCallback
import callbacks.AdsTrackerFunction
import callbacks.ComposableFunction4
import callbacks.ItemCallback
import catalog.ItemList
import core.player.CorePlayer
import core.player.CorePlayerContent
import player.state.ErrorVisibilityState
import player.state.PlayerCounters
import player.state.ViewLogState

/**
 * Most parameters are not read here but forwarded unchanged to CorePlayerContent; this composable
 * itself only decides on-screen visibility and builds the remembered holders.
 */
@Composable
fun PDPPlayer(
    items: ItemList,
    currentContentId: String,
    assistanceErrorText: String,
    assistanceErrorMediaUrl: String,
    playerStreamUrl: String,
    pdpPlayerPosterUrl: String,
    adsStreamLink: String,
    showAds: Boolean,
    triggerPlayer: Boolean,
    isFullScreen: Boolean,
    pdpPlayerReloadLoader: Boolean,
    removeAudioTracks: Boolean,
    isLiveStream: Boolean,
    isTrailer: Boolean?,
    showReplayView: Boolean,
    isAdsPlaying: Boolean,
    showNextButton: Boolean,
    showPreButton: Boolean,
    showItemList: Boolean,
    isWatchLog: Boolean,
    playerCurrentPosition: Long,
    playerDurationTime: Long,
    playerBufferDuration: Long,
    listState: LazyListState,
    onLoadNext: () -> Unit,
    onLoadPrevious: () -> Unit,
    onView: () -> Unit,
    onAdsView: (Boolean) -> Unit,
    onLike: () -> Unit,
    onDisLike: () -> Unit,
    onInternetLose: () -> Unit,
    onBack: () -> Unit,
    onCopyrightError: () -> Unit,
    onWatchLog: ComposableFunction4,
    onEnd: ComposableFunction4,
    onAdsWatchLog: AdsTrackerFunction,
    onRelatedItem: ItemCallback,
    onReplay: (Boolean) -> Unit,
    onNext: (Boolean) -> Unit,
    onPrevious: (Boolean) -> Unit,
    onPlayerMuteStateChange: (Boolean) -> Unit,
    updatePlayerCurrentPosition: (Long) -> Unit,
    updateDurationTime: (Long) -> Unit,
    modifier: Modifier = Modifier
) {

    // Both event counters start at zero as Compose int states, so changes to them recompose
    // whatever reads them; remember without keys keeps this instance, and its counts, across
    // recompositions.
    val playerState = remember {
        PlayerCounters().apply {
            playerEndEventCount = mutableIntStateOf(0)
            playerSeekEventCount = mutableIntStateOf(0)
        }
    }

    // The error counter starts at zero and the SDK error flag starts true; like the counters, this
    // object survives recompositions because remember has no keys.
    val playerErrorViewState = remember {
        ErrorVisibilityState().apply {
            showPlayerErrorViewCount = mutableIntStateOf(0)
            showPlayerErrorViewForSDK = mutableStateOf(true)
        }
    }

    // Built once from the two holders above; since remember has no keys, it keeps the isWatchLog
    // value from the first composition even if the parameter changes later.
    val viewModel =
        remember {
            ViewLogState(playerState, playerErrorViewState, isWatchLog)
        }

    // Keyed on both callbacks, so a new UiCallback is built only when the caller passes a
    // different onLike or onDisLike instance; otherwise the same object is reused and
    // CorePlayerContent receives a stable argument.
    val actions = remember(onLike, onDisLike) {
        UiCallback(
            onLiked = onLike,
            onDislike = onDisLike
        )
    }

    // Starts with fullScreenButton at 0 and holds the shared ViewLogState; it is passed to
    // CorePlayer as onLikeButtonClikc.
    val fullScreenButton = remember {
        FullScreenButtonUpdate(
            viewLogState = viewModel,
            fullScreenButton = 0
        )
    }

    // The player counts as visible only when isPlayerVisible is true and there is something to
    // show: with an empty items list and pdpPlayerReloadLoader false the result is false even if
    // isPlayerVisible is true, while a reload in progress keeps it true with an empty list.
    CorePlayer(
            viewLogData = viewModel,
            modifier = modifier.fillMaxSize(),
            updateValue = updatePlayerCurrentPosition,
            isVisibleOnScreen = viewModel.isPlayerVisible.value && (items.isNotEmpty() || pdpPlayerReloadLoader),
            onLikeButtonClikc = fullScreenButton,
            configUi = {
                CorePlayerContent(
                    pdpPlayerPosterUrl = pdpPlayerPosterUrl,
                    onCopyRightError = onCopyrightError,
                    onBackPress = onBack,
                    showAds = showAds,
                    isFullScreen = isFullScreen,
                    pdpPlayerErrorImageUrl = assistanceErrorMediaUrl,
                    pdpPlayerErrorMessage = assistanceErrorText,
                    isTrailer = isTrailer,
                    actions = actions,
                    pdpPlayerItemList = items,
                    playerItemId = currentContentId,
                    triggerPlayer = triggerPlayer,
                    pdpPlayerReloadLoader = pdpPlayerReloadLoader,
                    removeAudioTracks = removeAudioTracks,
                    isLiveStream = isLiveStream,
                    showReplayView = showReplayView,
                    isAdsPlaying = isAdsPlaying,
                    showNextButton = showNextButton,
                    destinationTabs = listState,
                    onLoadNext = onLoadNext,
                    onLoadPrevious = onLoadPrevious,
                    updateReplayButton = onReplay,
                    onClickNextButton = onNext,
                    onClickPreviousButton = onPrevious,
                    updateClickOnRelated = onRelatedItem,
                    playerViewEventForAdsSDK = onAdsView,
                    updateWatchDetailFroAdsSDK = onAdsWatchLog,
                    changeAudioStatus = onPlayerMuteStateChange,
                    showPreButton = showPreButton,
                    updateWatchEndEvent = onEnd,
                    playerBufferDuration = playerBufferDuration,
                    updateWatchEvent = onWatchLog,
                    onPlayerViewEvent = onView,
                    showItemList = showItemList,
                    onInternetLost = onInternetLose,
                    pdpPlayerPlayStreamUrl = playerStreamUrl,
                    playerCurrentPosition = playerCurrentPosition,
                    playerDurationTime = playerDurationTime,
                    streamLink = adsStreamLink,
                    updateDurationTime = updateDurationTime
                )
                PlayerErrorView(
                    viewModel = viewModel,
                    onBackPress = onBack,
                    removeAudioTracks = showAds,
                    pdpPlayerErrorMessage = assistanceErrorText,
                    pdpPlayerErrorImageUrl = assistanceErrorMediaUrl
                )
            }
        )
}

/**
 * Error overlay whose visibility depends only on ViewLogState.isErrorVisible; its Boolean
 * parameter receives showAds from PDPPlayer.
 */
@Composable
private fun PlayerErrorView(
    viewModel: ViewLogState,
    onBackPress: () -> Unit,
    removeAudioTracks: Boolean,
    pdpPlayerErrorMessage: String,
    pdpPlayerErrorImageUrl: String
) {
    // Fades the overlay in and out rather than switching it at once; after the fade-out ends, the
    // content leaves composition.
    AnimatedVisibility(
        visible = viewModel.isErrorVisible.value,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        // PlayerErrorContent returns a function that is invoked right away with the
        // AnimatedVisibilityScope receiver, handing that scope to the error content.
        PlayerErrorContent(onBackPress, viewModel, pdpPlayerErrorImageUrl, pdpPlayerErrorMessage, removeAudioTracks)(this)
    }
}
