/*
 * Lays out the player's centre controls: a full-width row of skip buttons with vote buttons drawn
 * over its middle. Each skip button is placed only when its show flag is true. All taps go
 * straight to the callbacks that the caller passes in.
 */
package playercontroller.center

import app.R
import app.ui.theme.AppTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import button.CalratraIconButton
import player.state.ViewLogState
import vote.MobileControllerVoteButtons

/**
 * Both children share one centred Box, so the vote buttons are drawn after, and on top of, the
 * navigation row. The isLiked flag is passed as showVoteButtons, so it decides whether the vote
 * buttons are shown.
 */
@Composable
fun ViewLogState.MobilePlayerCenterController(
    onLike: () -> Unit,
    onDisLike: () -> Unit,
    onNext: () -> Unit,
    onPrevious: () -> Unit,
    isLiked: Boolean,
    showNext: Boolean,
    showPrevious: Boolean,
    modifier: Modifier = Modifier,
) {
    Box (modifier = modifier, contentAlignment = Alignment.Center) {
        NavigationControls(
            onNext = onNext,
            onPrevious = onPrevious,
            showNext = showNext,
            showPrevious = showPrevious
        )

        MobileControllerVoteButtons(
            onLike = onLike, onDislike = onDisLike,
            showVoteButtons = isLiked
        )
    }
}

@Composable
internal fun NavigationControls(
    onNext: () -> Unit,
    onPrevious: () -> Unit,
    showNext: Boolean,
    showPrevious: Boolean,
    modifier: Modifier = Modifier
) {
    // fillMaxWidth stretches the Box across the parent, so CenterStart and CenterEnd put the
    // buttons at the outer edges.
    Box(
        modifier = modifier
            .fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {

        // The first callback's button sits at the start edge, the second's at the end edge.
        if (showNext) {
            // The size is 48dp and padding takes 6dp from each side, which leaves 36dp for the
            // button itself.
            NavigationButton(
                iconRes = R.drawable.skip_next,
                onClick = onNext,
                modifier = Modifier
                    .size(48.dp)
                    .padding(6.dp)
                    .align(Alignment.CenterStart)
            )
        }

        if (showPrevious) {
            NavigationButton(
                iconRes = R.drawable.skip_prev,
                onClick = onPrevious,
                modifier = Modifier
                    .size(48.dp)
                    .padding(6.dp)
                    .align(Alignment.CenterEnd)
            )
        }
    }
}

/**
 * Loads the drawable by resource id and tints it with the theme's iconTint, so every skip icon has
 * the same colour.
 */
@Composable
private fun NavigationButton(
    iconRes: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    CalratraIconButton(
        onClick = onClick,
        painter = painterResource(id = iconRes),
        iconTint = AppTheme.colors.iconTint,
        modifier = modifier
    )
}
