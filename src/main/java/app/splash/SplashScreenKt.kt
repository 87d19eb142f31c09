/*
 * Builds the splash screen in Jetpack Compose. SplashScreen observes a view model's UI state and
 * draws a loading, error or update layout. It also collects one-off events, separately, that
 * navigate to the intro or home screen. Each full-screen layout sits inside SplashBackground,
 * which draws a cropped image behind it. On success, InAppUpdateContainer shows a forced-update
 * screen or an optional-update dialog, or it calls its dismiss callback at once, which leads to
 * the intro screen. The loading layout holds a canvas progress bar that pairs a repeating stripe
 * sweep with a marker that eases rightward while loading is true.
 */
package app.splash

import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel

import app.calratra.android.domain.config.usecases.model.InAppUpdateState
import button.CalratraButton
import app.calratra.components.ImagePlaceholder
import app.calratra.components.CalratraAsyncImage
import app.calratra.components.CalratraLottieByUrl
import app.calratra.android.core.designsystem.components.CalratraTextView
import app.calratra.android.feature.splash.R
import app.ui.dialogs.CalratraUpdateDialog
import kotlinx.coroutines.delay
import player2.assistancePlayerComponent
import app.navigation.splash.TabDestination
import app.state.Draw
import app.state.data
import app.ui.theme.AppTheme

/**
 * Shows the no-connection layout over the splash background and passes the retry callback straight
 * through to its button.
 */
@Composable
private fun SplashErrorContainer(
    onRetry: () -> Unit,
    modifier: Modifier = Modifier,
) {
    SplashBackground(modifier = modifier) {
        SplashErrorContent(
            onRetry = onRetry,
        )
    }
}

/**
 * Shows the loading image and the progress bar over the splash background; isLoading only drives
 * the bar's marker and clip window.
 */
@Composable
private fun SplashLoadingContainer(isLoading: Boolean, modifier: Modifier = Modifier) {
    SplashBackground(modifier = modifier) {
        SplashLoadingContent(
            isLoading = isLoading,
        )
    }
}

/**
 * Draws the update artwork in a fixed 164dp square: a Lottie animation loaded from imageUrl when
 * isLottie is true, otherwise a plain image from the same URL with no placeholder.
 */
@Composable
private fun ForceUpdateImage(isLottie: Boolean, imageUrl: String, modifier: Modifier = Modifier) {
    if (isLottie) {
        CalratraLottieByUrl(url = imageUrl, modifier = modifier.requiredSize(164.dp))
    } else {
        CalratraAsyncImage(
            model = imageUrl,
            modifier = modifier.requiredSize(164.dp),
            placeholder = ImagePlaceholder.NONE,
        )
    }
}

/**
 * Full-screen forced-update layout; onAction becomes the click handler of the update button.
 */
@Composable
private fun ForceUpdateContainer(
    title: String,
    description: String,
    imageUrl: String,
    updateUrl: String,
    isLottie: Boolean,
    onAction: () -> Unit,
    modifier: Modifier = Modifier,
) {
    SplashBackground(modifier = modifier) {
        ForceUpdateContent(title, description, imageUrl, updateUrl, isLottie, onAction)
    }
}

/**
 * Picks the presentation from the state. FORCE gives a full-screen layout with no dismiss path,
 * OPTIONAL gives a dialog that can be dismissed, and any other value dismisses at once.
 */
@Composable
private fun InAppUpdateContainer(
    title: String,
    description: String,
    imageUrl: String,
    updateUrl: String,
    isLottie: Boolean,
    state: InAppUpdateState,
    onUpdate: () -> Unit,
    onDismiss: () -> Unit,
) {
    // rememberUpdatedState lets the one-shot effect below call the latest onDismiss, even if the
    // caller passes a new lambda on recomposition, without restarting that effect.
    val currentOnDismiss by rememberUpdatedState(onDismiss)
    when (state) {
        InAppUpdateState.FORCE -> {
            ForceUpdateContainer(title, description, imageUrl, updateUrl, isLottie, onUpdate)
        }
        InAppUpdateState.OPTIONAL -> {
            // Unlike the FORCE branch, the dialog is not wrapped in SplashBackground.
            CalratraUpdateDialog(
                true,
                title,
                description,
                imageUrl,
                updateUrl,
                isLottie,
                currentOnDismiss,
                onUpdate,
            )
        }
        else -> {
            // Keyed on Unit, so dismiss fires once while this branch stays in composition; if the
            // state leaves this branch and comes back, the effect runs again.
            LaunchedEffect(Unit) {
                currentOnDismiss()
            }
        }
    }
}

/**
 * Progress bar driven by two clocks: an endless 700ms linear sweep that moves the stripes, and a
 * stepped target, eased over 1000ms, that moves a marker and widens the window in which the
 * stripes are visible.
 */
@Composable
private fun NeonStripedProgressBar(isLoading: Boolean, modifier: Modifier = Modifier) {
    val primaryColor = AppTheme.colorSchema.primary
    val accentColor = AppTheme.colorSchema.accent

    val infiniteTransition = rememberInfiniteTransition()
    // progress runs from 0 to 1 every 700ms and then jumps back to 0; it sets only where the
    // stripes are along their sweep.
    val progress by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(tween(700, easing = LinearEasing), RepeatMode.Restart),
    )

    // Raw target for the marker; animateFloatAsState below eases toward each new value over
    // 1000ms, so the 33ms steps show as smooth motion.
    val spinnerProgress = remember { mutableFloatStateOf(0f) }
    val smoothSpinner by animateFloatAsState(
        targetValue = spinnerProgress.floatValue,
        animationSpec = tween(durationMillis = 1000),
    )

    // Steps the target progress up to 95% while loading, resets it otherwise
    LaunchedEffect(isLoading) {
        // When loading turns false, the target resets to 0, so the marker eases back toward the
        // left and the loop below does not run.
        if (!isLoading) {
            spinnerProgress.floatValue = 0f
        }
        // isLoading is the value captured when this effect launched; any change cancels this
        // coroutine and starts a new one. Each step adds 1/30, so from 0 it takes 29 steps (the
        // last one clamped from about 0.967 to 0.95), about 29 × 33ms ≈ 0.96s.
        while (isLoading && spinnerProgress.floatValue < 0.95f) {
            spinnerProgress.floatValue = (spinnerProgress.floatValue + (1f / 30f)).coerceAtMost(0.95f)
            delay(33L)
        }
    }

    // A 120×30dp box minus 2dp padding on each side leaves a 116×26dp canvas, the size used in the
    // examples below.
    Box(modifier = modifier.width(120.dp).height(30.dp).padding(2.dp)) {
        Canvas(modifier = Modifier.fillMaxSize()) {
            val w = size.width; val h = size.height; val cy = h / 2f

            // At w = 116dp: segmentW ≈ 7.73dp, gap ≈ 2.32dp and step ≈ 10.05dp, so totalWidth
            // comes to about 55.3 + 58 = 113.3dp.
            val segmentW = w / 15f; val gap = w / 50f; val step = segmentW + gap

            // Distance a stripe travels before the sweep starts over
            val totalWidth = step * 5.5f + w * 0.5f

            // Scales the smoothed progress to a horizontal position
            val drawSpeed = w / 4f

            // Vertical marker at the current loading position
            val loadingX = (smoothSpinner * drawSpeed).coerceIn(segmentW / 2f, w - segmentW / 2f)
            // With drawSpeed = w/4 = 29dp and the target capped at 0.95, the marker stops near
            // 27.6dp, about a quarter of the track. At 0 it is clamped up to segmentW/2 ≈ 3.9dp.
            drawLine(
                color = accentColor.copy(alpha = 0.6f),
                start = Offset(loadingX, cy - h * 0.45f),
                end = Offset(loadingX, cy + h * 0.45f),
                strokeWidth = 1.5.dp.toPx(),
                cap = StrokeCap.Round
            )

            // Sliding stripes, clipped so they stay within the loaded part of the track
            clipRect(left = 0f, top = 0f, right = loadingX, bottom = h) {
                // Stripe i starts i·step to the right of stripe 0. At progress 0 stripe 0 sits at
                // −totalWidth (≈ −113dp) and stripe 7 at about −43dp, so even its slanted right
                // end stays left of the track. At progress 1 the offsets run from 116dp to about
                // 186dp, beyond the clip edge at the marker. Neither end of the cycle is visible,
                // so the restart does not show.
                repeat(8) { i ->
                    val offset = progress * (w + totalWidth) - totalWidth + (step * i.toFloat())
                    drawStripe(offset, cy, segmentW, primaryColor)
                }
            }
        }
    }
}

/**
 * Draws one slanted stripe anchored at x = offset, reaching iH above and below centerY, 90% of the
 * height in all. It is a filled four-point band plus two 3.5dp round-capped diagonal strokes at
 * its left and right ends. At h = 26dp, iH ≈ 11.7dp, so each stroke leans 11.7dp to the right from
 * top to bottom.
 */
private fun DrawScope.drawStripe(
    offset: Float, centerY: Float, segmentW: Float, color: Color
) {
    val iH = size.height * 0.45f
    // The band's top edge runs from offset − iH/2 back to offset − iH, and its bottom edge from
    // offset + segmentW to offset + segmentW + iH/2, so the band slants down to the right across
    // the stripe.
    val p = Path().apply {
        moveTo(offset - iH / 2f, centerY - iH)
        lineTo(offset + segmentW, centerY + iH)
        lineTo(offset + segmentW + iH / 2f, centerY + iH)
        lineTo(offset - iH, centerY - iH)
        close()
    }
    drawPath(path = p, color = color)

    drawLine(
        color = color,
        start = Offset(offset, centerY - iH),
        end = Offset(offset + iH, centerY + iH),
        strokeWidth = 3.5.dp.toPx(),
        cap = StrokeCap.Round
    )
    drawLine(
        color = color,
        start = Offset(offset + segmentW, centerY - iH),
        end = Offset(offset + segmentW + iH, centerY + iH),
        strokeWidth = 3.5.dp.toPx(),
        cap = StrokeCap.Round
    )
}

/**
 * The image is placed first, so content, drawn later in the same Box, appears on top;
 * ContentScale.Crop fills the whole area and trims whatever overflows.
 */
@Composable
private fun SplashBackground(modifier: Modifier = Modifier, content: @Composable BoxScope.() -> Unit) {
    Box(modifier = modifier.fillMaxSize()) {
        Image(
            painter = painterResource(R.drawable.img_splash_bg_approved),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )
        content()
    }
}

/**
 * Forced-update layout: it opens the store link on entering composition, then shows the artwork,
 * an optional title and description, and an update button wired to onAction.
 */
@Composable
private fun ForceUpdateContent(
    title: String,
    description: String,
    imageUrl: String,
    updateUrl: String,
    isLottie: Boolean,
    onAction: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val playerComponent = assistancePlayerComponent(true)
    // Keyed on Unit, so it runs once per entry into composition with the updateUrl of that first
    // composition; a later change to updateUrl does not reopen the link. In SplashScreen, the
    // button's onAction opens the link again.
    LaunchedEffect(Unit) {
        playerComponent.launchStoreIntent(updateUrl)
    }

    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        ForceUpdateImage(isLottie = isLottie, imageUrl = imageUrl)
        // An empty title or description is left out entirely, and the column closes up around the
        // image and the button.
        if (title.isNotEmpty()) {
            CalratraTextView(
                text = title,
                style = AppTheme.typography.title.copy(
                    fontSize = 20.sp,
                    textAlign = TextAlign.Center,
                    color = AppTheme.colors.textPrimary,
                    fontWeight = FontWeight.W500,
                ),
                modifier = Modifier.width(304.dp),
            )
        }
        if (description.isNotEmpty()) {
            CalratraTextView(
                text = description,
                style = AppTheme.typography.body.copy(
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Center,
                    color = AppTheme.colors.textPrimary.copy(alpha = 0.7f),
                ),
                modifier = Modifier
                    .padding(top = AppTheme.sizes.spacingSmall)
                    .fillMaxWidth(),
            )
        }
        CalratraButton(
            text = stringResource(R.string.variant_partners_forceUpdateButton),
            onClick = onAction,
            containerColor = AppTheme.colorSchema.primary,
            contentColor = AppTheme.colorSchema.onPrimary,
            shape = CircleShape,
            modifier = Modifier
                .padding(top = AppTheme.sizes.spacingLarge)
                .width(320.dp)
                .height(52.dp),
            textStyle = AppTheme.typography.button.copy(
                fontWeight = FontWeight.W700,
                textAlign = TextAlign.Center,
                color = AppTheme.colorSchema.onPrimary,
            ),
        )
    }
}

/**
 * No-connection layout: an icon, a message and a retry button, centered vertically and
 * horizontally.
 */
@Composable
private fun SplashErrorContent(
    onRetry: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        Image(
            painter = painterResource(R.drawable.ic_btnxl_not_conecton),
            contentDescription = null,
            modifier = Modifier.requiredSize(174.dp),
        )
        CalratraTextView(
            text = stringResource(R.string.variant_rise_settlement_noconnection),
            style = AppTheme.typography.headline.copy(
                fontSize = 24.sp,
                fontWeight = FontWeight.W700,
                color = AppTheme.colors.textPrimary,
            ),
            modifier = Modifier.padding(top = AppTheme.sizes.spacingSmall),
        )
        CalratraButton(
            text = stringResource(R.string.try_again),
            onClick = onRetry,
            containerColor = AppTheme.colorSchema.primary,
            contentColor = AppTheme.colorSchema.onPrimary,
            shape = CircleShape,
            modifier = Modifier
                .padding(top = AppTheme.sizes.spacingLarge)
                .width(320.dp)
                .height(52.dp),
            textStyle = AppTheme.typography.button.copy(
                fontWeight = FontWeight.W700,
                textAlign = TextAlign.Center,
                color = AppTheme.colorSchema.onPrimary,
            ),
        )
    }
}

/**
 * Loading layout: a fixed 174dp image with the striped progress bar 12dp below it, both centered.
 */
@Composable
private fun SplashLoadingContent(
    isLoading: Boolean,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        Image(
            painter = painterResource(R.drawable.ic_loading),
            contentDescription = null,
            modifier = Modifier.requiredSize(174.dp),
        )
        NeonStripedProgressBar(
            modifier = Modifier.padding(top = 12.dp),
            isLoading = isLoading,
        )
    }
}

@Composable
internal fun SplashScreen(
    onExitApp: () -> Unit,
    onUpdate: () -> Unit,
    onNavigateToHello: (Boolean, Boolean) -> Unit,
    onNavigateToHome: (TabDestination) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: SplashViewModel = hiltViewModel(),
) {
    // state drives what is drawn; the event handler below reads viewModel.uiState.value directly
    // instead, so it sees the value current when each event arrives.
    val state by viewModel.uiState.collectAsState()
    val onExitAppState by rememberUpdatedState(onExitApp)
    val onNavigateToHelloState by rememberUpdatedState(onNavigateToHello)
    val onNavigateToHomeState by rememberUpdatedState(onNavigateToHome)
    // The same call appears in ForceUpdateContent; here its launchStoreIntent opens updateUrl from
    // the update button's click handler.
    val store = assistancePlayerComponent(true)

    // Back press exits the app
    BackHandler { onExitAppState() }

    // Handle navigation events
    LaunchedEffect(Unit) {
        // Collection starts once and lasts while the screen stays in composition. Callbacks are
        // read through the rememberUpdatedState holders, so newer lambdas from the caller are used
        // without restarting collection.
        viewModel.event.collectEvents { event ->
            val data = viewModel.uiState.value.data
            when (event) {
                // With no data yet, navigation falls back to isFromIran = true and
                // isMuteHelloScreen = false.
                SplashActionEvent.GoToIntro ->
                    onNavigateToHelloState(data?.isFromIran ?: true, data?.isMuteHelloScreen ?: false)
                SplashActionEvent.GoHome -> onNavigateToHomeState(TabDestination.Home)
            }
        }
    }

    // Render by result state
    state.Draw(
        onLoading = {
            SplashLoadingContainer(
                isLoading = it.isLoading,
                modifier = modifier,
            )
        },
        onSuccess = { data ->
            InAppUpdateContainer(
                title = data.title,
                description = data.subTitle,
                imageUrl = data.lottieUrl,
                updateUrl = data.updateUrl,
                isLottie = data.shouldLoadLottie,
                state = data.inAppUpdateState,
                // Update opens the download link, then tells the activity.
                onUpdate = { store.launchStoreIntent(data.updateUrl); onUpdate() },
                onDismiss = { onNavigateToHelloState(data.isFromIran, data.isMuteHelloScreen) },
            )
        },
        onError = { _, _ ->
            SplashErrorContainer(
                onRetry = { viewModel.onRetryClicked() },
            )
        },
    )
}
