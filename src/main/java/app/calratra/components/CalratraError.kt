/*
 * Builds the error views for a Compose UI: a full-screen failure view with an illustration, a
 * message and a retry button, and a small retry control for paged lists. CalratraApiError lays out
 * the view and hands its illustration to ApiErrorImage, which picks a Lottie animation or a URL
 * image. OfflineCapableImage gives CalratraAsyncImage the supplied painter as placeholder content.
 * PaginationError fades a retry icon button in and out according to its visibility flag. Retry
 * actions go straight to callbacks supplied by the caller.
 */
package app.calratra.components

import app.calratra.android.core.designsystem.components.CalratraTextView
import app.calratra.android.R
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.AppTheme
import button.CalratraButton
import button.CalratraIconButton

/**
 * The same imageUrl feeds either the Lottie or the image path, as isLottie selects. The painter
 * and buttonText defaults are read from resources during composition.
 */
@Composable
fun CalratraApiError(
    onTryAgain: () -> Unit,
    text: String,
    imageUrl: String,
    isLottie: Boolean,
    modifier: Modifier = Modifier,
    painter: Painter = painterResource(R.drawable.il_api_error),
    buttonText: String = stringResource(R.string.common_try_again),
    hideImage: Boolean = false
) {
    // Dimmed overlay filling the whole available space
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(Color.Black.copy(0.5f)),
        contentAlignment = Alignment.Center
    ) {
        // hideImage removes only the cropped full-screen background. The 134dp illustration in the
        // column is still drawn.
        if (!hideImage) {
            Image(
                painter = painterResource(R.drawable.ic_background),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
        }
        // The column wraps its content, so the Box's center alignment places the whole group in
        // the middle. Its children are spaced 16dp apart.
        Column(
            modifier = Modifier.wrapContentSize(),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // requiredSize keeps the illustration at 134dp square even when the parent's
            // constraints are smaller or larger.
            ApiErrorImage(
                isLottie = isLottie,
                url = imageUrl,
                painter = painter,
                modifier = Modifier.requiredSize(134.dp)
            )

            CalratraTextView(
                text = text,
                style = AppTheme.typography.title.copy(
                    color = AppTheme.colors.primaryContent,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.W500
                )
            )

            // The theme's contentSpacing top padding adds to the column's 16dp gap above the
            // button. The button is fixed at 320 by 52dp.
            CalratraButton(
                text = buttonText,
                onClick = onTryAgain,
                modifier = Modifier
                    .padding(top = AppTheme.sizes.contentSpacing)
                    .width(320.dp)
                    .height(52.dp),
                containerColor = AppTheme.colorSchema.primary,
                shape = CircleShape,
                textStyle = AppTheme.typography.button.copy(
                    color = AppTheme.colorSchema.onPrimary,
                    fontWeight = FontWeight.W700,
                    textAlign = TextAlign.Center
                ),
                contentColor = AppTheme.colorSchema.onPrimary
            )
        }
    }
}

@Composable
private fun ApiErrorImage(
    isLottie: Boolean,
    url: String,
    painter: Painter,
    modifier: Modifier = Modifier
) {
    // On the Lottie branch, painter is ignored and only the URL is used.
    if (isLottie) {
        CalratraLottieByUrl(
            url = url,
            modifier = modifier
        )
    } else {
        // On this branch, painter is shown as placeholder content for the URL image.
        OfflineCapableImage(
            url = url,
            defaultPainter = painter,
            modifier = modifier
        )
    }
}

/**
 * Unlike ApiErrorImage's argument, url is nullable here and goes straight to CalratraAsyncImage as
 * its model.
 */
@Composable
fun OfflineCapableImage(
    url: String?,
    defaultPainter: Painter,
    modifier: Modifier = Modifier
) {
    // The built-in placeholder is set to NONE, so only the placeholderContent lambda supplies the
    // fallback picture.
    CalratraAsyncImage(
        model = url,
        modifier = modifier,
        placeholder = ImagePlaceholder.NONE,
        placeholderContent = {
            Image(
                painter = defaultPainter,
                contentDescription = null
            )
        }
    )
}

@Composable
fun PaginationError(
    isVisible: Boolean,
    onRetry: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Toggling isVisible fades the button in or out instead of switching it abruptly. The 8dp
    // bottom padding is set on the animated container.
    AnimatedVisibility(
        visible = isVisible,
        modifier = modifier
            .fillMaxWidth()
            .padding(bottom = 8.dp),
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center,
        ) {
            // Inside the full-width Box, center alignment keeps the icon button horizontally
            // centered whatever the list width.
            CalratraIconButton(
                onClick = onRetry,
                modifier = Modifier.align(Alignment.Center),
                painter = painterResource(R.drawable.il_retry),
                backgroundColor = AppTheme.colors.secondarySurface,
                iconTint = AppTheme.colors.primaryContent,
                shape = AppTheme.shapes.iconButton
            )
        }
    }
}
