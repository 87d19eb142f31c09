/*
 * Shows a short-lived toast built from the fields of a ToastState. CalratraToast reads the state's
 * visibility, message, duration, kind and dismiss flag on each recomposition, and picks a rim
 * color and an icon for the kind. It passes these, plus a remembered float state, to AnimatedToast
 * inside a Popup. A LaunchedEffect passes that same float state to autoDismissToast. ToastContent
 * draws the card: an outer rounded box in the kind color holds an inset inner row, so the kind
 * color shows as a thin rim.
 */
@file:JvmName("ToastKt")
package toast

import app.calratra.android.R
import app.calratra.android.core.designsystem.components.CalratraTextView
import app.ui.theme.AppTheme
import button.CalratraIconButton
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup

@Composable
fun CalratraToast(toastHostState: ToastState, modifier: Modifier = Modifier) {

    val visible = toastHostState.visibleState.value
    // A null message becomes an empty string, so the text view always gets a non-null String.
    val message = toastHostState.messageState.value ?: ""
    val duration = toastHostState.durationState.value
    val innerColor = AppTheme.colors.b

    val showDismiss = toastHostState.shownState.value

    // remember keeps this float across recompositions, so autoDismissToast and AnimatedToast share
    // one instance instead of getting a fresh one each frame.
    val opacity = remember {
        mutableFloatStateOf(400f)
    }

    // This when is an expression with no else branch, so it must cover every ToastKind. Adding a
    // kind fails to compile until both this and the icon when get a branch.
    val containerColor = when (toastHostState.typeState.value) {
        ToastKind.Info -> AppTheme.colorSchema.m
        ToastKind.Error -> AppTheme.colorSchema.l
        ToastKind.Success -> AppTheme.colorSchema.j
        ToastKind.Warning -> AppTheme.colorSchema.k
    }

    val iconRes = when( toastHostState.typeState.value){
        ToastKind.Info -> painterResource(R.drawable.ic_question)
        ToastKind.Error -> painterResource(R.drawable.ic_validation_error)
        ToastKind.Success -> painterResource(R.drawable.ic_validation_success)
        ToastKind.Warning -> painterResource(2131230912)
    }

    // The text uses the same kind color as the rim, at medium weight.
    val textStyle = AppTheme.typography.k.copy(color = containerColor, fontWeight = FontWeight.W500)

    // The effect is keyed only on visible. Each flip cancels the running autoDismissToast call and
    // starts a new one with the current duration. A change to duration alone does not restart it.
    LaunchedEffect(visible) {
        autoDismissToast(visible, toastHostState, duration, opacity)
    }
    // Popup draws above the rest of the window, pinned to the top start corner, no matter where
    // CalratraToast is placed in the tree.
    Popup(
        alignment = Alignment.TopStart
    ) {
        AnimatedToast(visible, opacity, modifier, toastHostState, innerColor, containerColor, message, showDismiss, textStyle, iconRes)
    }

}

@Composable
@JvmName("ToastContentUpdate")
internal fun ToastContent(
    innerColor: Color,
    containerColor: Color,
    message: String,
    showDismiss: Boolean,
    textStyle: TextStyle,
    icon: Painter,
    iconTint: Color,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier
) {

    // The background and the clip use the same 12dp shape, so children are also cut to the rounded
    // corners.
    Box(
        modifier = modifier
            .wrapContentSize()
            .background(
                containerColor,
                shape = RoundedCornerShape(12.dp)
            )
            .clip(RoundedCornerShape(12.dp)),
        contentAlignment = Alignment.TopStart
    ) {
        // The 3dp padding comes before the inner background, which leaves a band of containerColor
        // around the row. The -1dp offset moves the row up, so the band is about 2dp on top and
        // 4dp at the bottom.
        Row(
            modifier = Modifier
                .offset(y = (-1).dp)
                .scale(scaleX = 1.005f, scaleY = 1.01f)
                .padding(3.dp)
                .background(innerColor, shape = RoundedCornerShape(10.5.dp))
                .padding(horizontal = 12.dp, vertical = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // requiredSize fixes the icon at 24dp even when the parent's constraints differ.
                // The tint recolors the whole painter, and the null description means
                // accessibility services skip it.
                Image(
                    painter = icon,
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = 4.dp)
                        .requiredSize(24.dp),
                    alignment = Alignment.Center,
                    colorFilter = ColorFilter.tint(iconTint)
                )
                CalratraTextView(message, style = textStyle)
            }
            // The close button appears only when showDismiss is true. Tapping it calls onDismiss
            // directly.
            if (showDismiss) {
                CalratraIconButton(
                    onDismiss,
                    painter = painterResource(R.drawable.ic_close),
                    modifier = Modifier
                        .padding(start = 4.dp)
                        .requiredSize(24.dp),
                    backgroundColor = AppTheme.colorSchema.d.copy(0.5f)
                )
            }
        }
    }
}
