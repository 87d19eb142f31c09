/*
 * Builds the mobile player controller's top, centre and bottom slot contents as lambdas that run
 * in an AnimatedVisibilityScope, so the caller can animate each slot in and out. Each lambda reads
 * its labels from string resources and attaches them as content descriptions to 48 dp buttons. The
 * centre and bottom slots share the player's ViewLogState: the centre slot flips its mute flag,
 * and the bottom slot draws the elapsed, duration and buffered positions from it. The lambdas pass
 * their callbacks straight to the buttons and keep no state of their own.
 */
package player.pdp.controller

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.calratra.android.R
import app.player.ui.FullScreenButton
import app.player.ui.PDPPlayerTimeBar
import app.player.ui.PlayerControlButton
import app.player.ui.PlayerTimeLabel
import app.ui.theme.AppTheme
import button.CalratraIconButton
import callbacks.ItemCallback
import catalog.ItemList
import playercontroller.center.MobilePlayerCenterController
import playercontrols.PlayerBackButton
import playercontrols.PlayerMenuButton
import player.state.ViewLogState

/** The mobile controller's top slot: back, and the more option (the page's vote). */
fun ErrorPreviewLambda(onOption: () -> Unit, onBack: () -> Unit): @Composable AnimatedVisibilityScope.() -> Unit = {
    val backLabel = stringResource(R.string.pdp_back)
    val voteLabel = stringResource(R.string.pdp_vote)
    Box(Modifier.fillMaxWidth()) {
        // PlayerMenuButton is the one given the back action and the back label.
        PlayerMenuButton(onBack = onBack, Modifier.size(48.dp).semantics { contentDescription = backLabel })
        // PlayerBackButton is given the option callback and is labelled as the vote.
        PlayerBackButton(onPlayerOption = onOption, Modifier.size(48.dp).semantics { contentDescription = voteLabel })
    }
}

/** The mobile controller's centre slot: like, dislike, previous and next, and mute (the state's flag) when [showMute]. */
fun AppComponent(
    state: ViewLogState,
    onLike: () -> Unit,
    onDislike: () -> Unit,
    onNext: () -> Unit,
    onPrevious: () -> Unit,
    showMute: Boolean,
    isLiked: Boolean,
    isDisliked: Boolean,
): @Composable AnimatedVisibilityScope.() -> Unit = {
    val muteLabel = stringResource(R.string.pdp_mute)
    Row(Modifier.fillMaxWidth().padding(horizontal = 24.dp), verticalAlignment = Alignment.CenterVertically) {
        // Liked is passed only when the item is not also disliked, so isLiked true with isDisliked
        // true shows as not liked. weight(1f) gives the controller all the row width that the mute
        // button leaves.
        state.MobilePlayerCenterController(onLike, onDislike, onNext, onPrevious, isLiked && !isDisliked, true, true, Modifier.weight(1f))
        // The button flips the shared isMuted state itself. The icon reads the same state, so it
        // switches between volume_off and volume_on when the slot recomposes.
        if (showMute) CalratraIconButton(
            { state.isMuted.value = !state.isMuted.value },
            painterResource(if (state.isMuted.value) R.drawable.ic_volume_off else R.drawable.ic_volume_on),
            Modifier.size(48.dp).padding(6.dp).semantics { contentDescription = muteLabel },
            iconTint = AppTheme.colors.content,
        )
    }
}

/**
 * The mobile controller's bottom slot: the times around the seek bar, then play/pause (the play
 * intent handed on as [isReady]; replay when [shouldShowReplay]) and full screen ([onHide]).
 */
fun LottieLambda(
    relatedItems: ItemList,
    state: ViewLogState,
    mediaId: String,
    progressText: String,
    durationText: String,
    showSpeed: Boolean,
    showQuality: Boolean,
    isReady: Boolean,
    shouldShowReplay: Boolean,
    showRelated: Boolean,
    relatedListState: LazyListState,
    onPlay: () -> Unit,
    onReplay: () -> Unit,
    onHide: () -> Unit,
    onLoadMore: () -> Unit,
    onLoadOther: () -> Unit,
    onSeek: (Float) -> Unit,
    onItemClick: ItemCallback,
    onShowControls: () -> Unit,
): @Composable AnimatedVisibilityScope.() -> Unit = {
    val pauseLabel = stringResource(if (isReady) R.string.pdp_pause else R.string.pdp_play)
    val fullScreenLabel = stringResource(R.string.pdp_full_screen)
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            PlayerTimeLabel(progressText)
            // Positions come from the state in milliseconds, and the seek value is converted to
            // Float before it reaches onSeek. weight(1f) stretches the bar between the two time
            // labels.
            PDPPlayerTimeBar(state.elapsedMillis.longValue, state.durationTime.longValue, state.buffered.longValue,
                { onSeek(it.toFloat()) }, Modifier.weight(1f).padding(horizontal = 8.dp))
            PlayerTimeLabel(durationText)
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            // isReady also chose the pause or play label above, so the spoken label matches what
            // the button will do.
            PlayerControlButton(isReady, shouldShowReplay, onPlay, onReplay,
                Modifier.size(48.dp).padding(6.dp).semantics { contentDescription = pauseLabel })
            // The spacer pushes the full screen button to the row's end.
            Spacer(Modifier.weight(1f))
            FullScreenButton(onHide, Modifier.size(48.dp).padding(6.dp).semantics { contentDescription = fullScreenLabel })
        }
    }
}
