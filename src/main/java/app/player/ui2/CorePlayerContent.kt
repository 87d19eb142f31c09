/*
 * Stores every poster, error, controller and player value and callback once at construction, and
 * when invoked as a ViewLogState extension assigns four composable slot lambdas on that state.
 * Each slot wraps a single composable and forwards a subset of the stored fields. The controller
 * and player slots also receive the Player and the progress label passed to invoke, and only the
 * controller receives the duration label. Because every call reassigns all four slots, the state
 * keeps only the player and labels of the most recent invocation.
 */
package app.player.ui2

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import app.holder.Player
import ba.c_2
import ba.o_2
import ba.p_2
import model.ItemList
import player.state.ViewLogState

/**
 * Fields never change after construction, so new flags or callbacks need a new instance. Several
 * values, such as title, playbackState, listState, isEnded and isMuted, feed both the controller
 * and the player slots.
 */
internal class CorePlayerContent(
    private val posterUrl          : String,
    private val onRetry            : () -> Unit,
    private val onDismiss          : () -> Unit,
    private val hasError           : Boolean,
    private val errorTitle         : String,
    private val errorMessage       : String,
    private val isMuted            : Boolean?,
    private val onFullscreenToggle : (Boolean) -> Unit,
    private val playbackState      : ItemList,
    private val title              : String,
    private val showControls       : Boolean,
    private val autoPlay           : Boolean,
    private val isLive             : Boolean,
    private val showPoster         : Boolean,
    private val isBuffering        : Boolean,
    private val showProgress       : Boolean,
    private val isEnded            : Boolean,
    private val listState          : LazyListState,
    private val onPlay             : () -> Unit,
    private val onPause            : () -> Unit,
    private val onSeek             : (Float) -> Unit,
    private val onQualityChange    : (String) -> Unit,
    private val onSpeedChange      : (Double) -> Unit,
    private val onItemSelect       : c_2,
    private val onVolumeChange     : (Float) -> Unit,
    private val subtitleConfig     : p_2,
    private val onCaptionSelect    : (Int) -> Unit,
    private val isMinimized        : Boolean,
    private val progress           : o_2,
    private val durationMs         : Long,
    private val bufferedProgress   : o_2,
    private val onClose            : () -> Unit,
    private val isInPip            : Boolean,
    private val isPipEnabled       : Boolean,
    private val onSkip             : () -> Unit,
    private val contentId          : String,
    private val startPositionMs    : Long,
    private val positionMs         : Long,
    private val subtitleUrl        : String,
    private val onEvent            : (PlayerEvent) -> Unit
) : PlayerContent {

    // Runs as a composable with ViewLogState as receiver, so the four assignments write that
    // state's slot properties rather than local variables.
    @Composable
    override fun ViewLogState.invoke(
        player       : Player,
        durationLabel: String,
        progressLabel: String,
        unused       : String
    ) {
        // The poster slot depends only on posterUrl, not on the player or the labels.
        posterContent = { ApInfo(posterUrl) }

        // hasError is forwarded as showRetry, so whether retry is offered follows the error flag.
        // onDismiss is shared with the controller slot.
        errorContent = {
            AppComponent(
                onRetry      = onRetry,
                onDismiss    = onDismiss,
                showRetry    = hasError,
                errorTitle   = errorTitle,
                errorMessage = errorMessage

            )
        }

        // onPlay is wired to onTap, so a tap on the controller triggers the stored play callback.
        // This slot gets durationLabel as text, while the player slot gets durationMs instead.
        controllerContent = {
            SetupLambda(
                isMuted             = isMuted,
                onFullscreenToggle  = onFullscreenToggle,
                progressLabel       = progressLabel,
                durationLabel       = durationLabel,
                playbackState       = playbackState,
                title               = title,
                showControls        = showControls,
                autoPlay            = autoPlay,
                isLive              = isLive,
                showPoster          = showPoster,
                isBuffering         = isBuffering,
                showProgress        = showProgress,
                isEnded             = isEnded,
                listState           = listState,

                onTap               = onPlay,
                onPause             = onPause,
                player              = player,
                onSeek              = onSeek,
                onQualityChange     = onQualityChange,
                onSpeedChange       = onSpeedChange,
                onDismiss           = onDismiss,
                onItemSelect        = onItemSelect
            )
        }

        // progress and bufferedProgress share one type and are passed separately, so swapping them
        // would still compile. positionMs and startPositionMs are likewise two distinct Long
        // values that must keep their own order.
        playerContent = {
            PlayerControlButtonUpdate(
                player              = player,
                onVolumeChange      = onVolumeChange,
                subtitleConfig      = subtitleConfig,
                onCaptionSelect     = onCaptionSelect,
                isMinimized         = isMinimized,
                progress            = progress,
                progressLabel       = progressLabel,
                isMuted             = isMuted,
                durationMs          = durationMs,
                bufferedProgress    = bufferedProgress,
                onClose             = onClose,
                isInPip             = isInPip,
                isEnded             = isEnded,
                playbackState       = playbackState,
                title               = title,
                listState           = listState,
                isPipEnabled        = isPipEnabled,
                onSkip              = onSkip,
                contentId           = contentId,
                startPositionMs     = startPositionMs,
                positionMs          = positionMs,
                subtitleUrl         = subtitleUrl,
                onEvent             = onEvent
            )
        }
    }
}
