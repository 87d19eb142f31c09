/*
 * Builds Compose text buttons that can show a loading spinner over a fading label. The two public
 * composables only choose colors, shapes and a text style from their arguments and pass them to
 * BaseCalratraButton. BaseCalratraButton draws the label and spinner inside
 * BaseCalratraCustomButton. CalratraFrameButton also places that button inside a full-width,
 * fixed-height CalratraBaseFrame.
 */
@file:JvmName("CalratraButtonKt")
package button

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.theme.AppTheme
import app.ui.layout.CalratraBaseFrame

/**
 * Loading changes only what is drawn: loading is never passed to BaseCalratraCustomButton, only
 * enabled and onClick are. The disabled container color comes from borderColor and the disabled
 * content color from disabledColor.
 */
@Composable
internal fun BaseCalratraButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    containerColor: Color = AppTheme.colorSchema.primary,
    contentPadding: PaddingValues = PaddingValues(AppTheme.sizes.paddingHorizontal, AppTheme.sizes.paddingVertical),
    contentColor: Color = AppTheme.colorSchema.onPrimary,
    borderColor: Color = AppTheme.colorSchema.outline,
    disabledColor: Color = AppTheme.colorSchema.outline,
    enabled: Boolean = true,
    loading: Boolean = false,
    indicatorColor: Color = AppTheme.colors.indicator,
    elevation: Dp = 20.dp,
    shape: Shape = AppTheme.shapes.button,
    stroke: BorderStroke? = null,
    // typography
    textStyle: TextStyle = AppTheme.typography.button,
    loadingTextStyle: TextStyle = AppTheme.typography.button
){
    // fades the label out while loading
    val transition = animateFloatAsState(if (loading) 0f else 1f)
        BaseCalratraCustomButton(
            onClick = onClick,
            modifier = modifier,
            enabled = enabled,
            containerColor = containerColor,
            contentColor = contentColor,
            disabledContainerColor = borderColor,
            contentPadding = contentPadding,
            border = stroke,
            disabledContentColor = disabledColor,
            shape = shape
        ) {
            // The label is faded with alpha rather than removed, so it keeps its measured size and
            // the Box does not shrink when loading turns on; the spinner is centered over it.
            Box(contentAlignment = Alignment.Center) {
                // While loading, loadingTextStyle replaces textStyle at once, while the alpha
                // eases from 1 to 0 over the animation.
                Text(
                    text = text,
                    modifier = Modifier.alpha(transition.value),
                    style = if (loading) loadingTextStyle else textStyle
                )
                if (loading) {
                    // The spinner's diameter is taken from the elevation parameter, 20.dp by
                    // default.
                    CircularProgressIndicator(
                        modifier = Modifier.size(elevation),
                        color = indicatorColor
                    )
                }
            }
        }

}

/**
 * Public entry point that forwards every argument unchanged to BaseCalratraButton.
 */
@Composable
@JvmName("CalratraButton_8oBCnv8")
fun CalratraButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    containerColor: Color = AppTheme.colorSchema.primary,
    contentColor: Color = AppTheme.colorSchema.onPrimary,
    borderColor: Color = AppTheme.colorSchema.outline,
    disabledColor: Color = AppTheme.colorSchema.outline,
    loading: Boolean = false,
    contentPadding: PaddingValues = PaddingValues(AppTheme.sizes.paddingHorizontal, AppTheme.sizes.paddingVertical),
    indicatorColor: Color = AppTheme.colors.indicator,
    elevation: Dp = 20.dp,
    enabled: Boolean = true,
    shape: Shape = AppTheme.shapes.button,
    stroke: BorderStroke? = null,
    // typography
    textStyle: TextStyle = AppTheme.typography.button,
    loadingTextStyle: TextStyle = AppTheme.typography.button,
    disabledTextStyle: TextStyle = textStyle
){
    // Tracing the style choice: with enabled=false and no disabledTextStyle given, textStyle still
    // arrives because the default equals it. With loading=true, BaseCalratraButton shows
    // loadingTextStyle whatever enabled is.
    BaseCalratraButton(
        text = text,
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        containerColor = containerColor,
        contentPadding = contentPadding,
        contentColor = contentColor,
        borderColor = borderColor,
        disabledColor = disabledColor,
        loading = loading,
        indicatorColor = indicatorColor,
        elevation = elevation,
        shape = shape,
        stroke = stroke,
        textStyle = if (enabled) textStyle else disabledTextStyle,
        loadingTextStyle = loadingTextStyle
    )
}

/**
 * The selected flag drives both the frame's highlight and the inner button's enabled flag, while
 * enabled reaches only the frame as isEnabled. With the defaults (enabled=false, selected=true),
 * the frame is told it is disabled while the inner button is enabled.
 */
@Composable
@JvmName("CalratraFrameButton_CIKqvZ8")
fun CalratraFrameButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    containerColor: Color = AppTheme.colorSchema.primaryContainer,
    contentColor: Color = AppTheme.colorSchema.surface,
    borderColor: Color = AppTheme.colorSchema.primary,
    pressedColor: Color = AppTheme.colorSchema.onPrimary,
    disabledColor: Color = AppTheme.colorSchema.outline,
    selectedColor: Color = AppTheme.colorSchema.outline,
    elevation: Dp = 16.dp,
    enabled: Boolean = false,
    selected: Boolean = true,
    stroke: BorderStroke? = null,
    // typography
    textStyle: TextStyle = AppTheme.typography.button,

    ){
    // requiredHeight forces 57.dp whatever the parent's constraints allow. Elevation is reused as
    // the frame's size, and the background is containerColor when selected, otherwise
    // contentColor.
    CalratraBaseFrame(
        modifier = modifier
            .fillMaxWidth()
            .requiredHeight(57.dp)
        ,
        size = elevation,
        highlighted = selected,
        backgroundColor = if(selected){containerColor}else{contentColor},
        isEnabled = enabled
    ){
        // Colors move to different slots here: borderColor fills the container, pressedColor
        // colors the text, and disabledColor and selectedColor become the disabled container and
        // content colors. The caller's modifier applies only to the frame, the corner radius
        // equals elevation (16.dp by default), and loading stays false, so no spinner appears.
        BaseCalratraButton(
            text = text,
            onClick = onClick,
            modifier = Modifier,
            containerColor = borderColor,
            contentColor = pressedColor,
            borderColor = disabledColor,
            disabledColor = selectedColor,
            enabled = selected,
            shape = RoundedCornerShape(elevation),
            stroke = stroke,
            textStyle = textStyle,


            )

    }

}
