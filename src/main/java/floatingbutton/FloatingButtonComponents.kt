/*
 * Draws a floating action button that opens a vertical list of the other app spaces and closes it
 * again. CalratraFloatingButton owns a MutableTransitionState that ChildListContainer animates and
 * that the main button's click toggles. Keyboard display, a false fabIsVisible and a child pick
 * all set it back to collapsed, and each settled state is reported through onExpandChange. The
 * main button and every list entry go through CurrentChildButton, which crossfades between the
 * spinning-gradient NeonButton and the plain DefaultButton. All content is composed inside the
 * onSuccess block of the view model's collected UI state.
 */
package floatingbutton

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.AutoAwesome
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import app.calratra.android.domain.common.model.model.AppSpace

import analytics.AnalyticsEvent
import button.CalratraBorderAsyncIconButton

import androidx.compose.ui.platform.LocalContext as LocalAppContext

import app.ui.theme.AppTheme

import extensions.rememberCalratraImeState

import kotlinx.collections.immutable.ImmutableList

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import kotlinx.collections.immutable.toImmutableList

import app.state.onSuccess

/**
 * Round, non-animated variant, used by CurrentChildButton when its neon flag is off; every
 * argument is forwarded positionally to CalratraBorderAsyncIconButton with a circular shape.
 */
@Composable
@JvmName("DefaultButton_pzEYSlo")
fun DefaultButton(
    iconUrl: String,
    defaultColor: Color,
    neonColor: Color,
    defaultRotationAngle: Dp,
    onClickAction: () -> Unit,
    childFab: Dp,
    modifier: Modifier = Modifier
) {
    CalratraBorderAsyncIconButton(
        1.dp,
        iconUrl,
        neonColor,
        onClickAction,
        defaultColor,
        // The button is childFab wide and the icon defaultRotationAngle (the alpha slot between
        // the modifier and the icon size stays at full opacity).
        modifier.size(childFab),
        iconSize = defaultRotationAngle,
        shape = CircleShape
    )
}

/**
 * Animated variant: a sweep-gradient ring turns once every 900 ms while the shadow elevation and
 * the gradient's middle stop pulse back and forth. The icon argument only serves as the content
 * description; the drawn image is always the AutoAwesome vector.
 */
@Composable
private fun NeonButton(
    icon: String,
    childFab: Dp,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // This animation rotates the gradient continuously
    val transition = rememberInfiniteTransition(label = "")

    // Linear easing with Restart keeps the spin speed constant, and the jump from 360 back to 0 is
    // not visible because both angles give the same orientation.
    val animatedAngle by transition.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 900, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        ), label = ""
    )

    // Neon glow animation
    val defaultColor = Color(0xFF6DB3FA)
    // Shared by both pulsing values below, so elevation and gradient stop rise and fall in step,
    // each half cycle taking 900 ms.
    val infiniteRepeatableSpec = infiniteRepeatable(
        animation = tween<Float>(durationMillis = 900, easing = FastOutSlowInEasing),
        repeatMode = RepeatMode.Reverse
    )
    // Read as dp for the Surface's shadow elevation, so the glow swings between 0 and 20 dp.
    val borderWidth by transition.animateFloat(
        initialValue = 0f,
        targetValue = 20f,
        animationSpec = infiniteRepeatableSpec,
        label = "neonAlpha"
    )

    // Kept within 0.5 to 1, so as a sweep-gradient stop it always lies between the 0.1 and 1 stops
    // and the stops stay in ascending order; the same value also sets that stop's alpha.
    val borderWidthFloat by transition.animateFloat(
        initialValue = 0.5f,
        targetValue = 1f,
        animationSpec = infiniteRepeatableSpec,
        label = "neonAlpha"
    )

    Surface(
        shape = CircleShape,
        shadowElevation = borderWidth.dp,
        color = AppTheme.colorSchema.containerColor,
        onClick = onClick,
        modifier = modifier
    ) {
        Box(modifier = Modifier
            .size(childFab)
            .clip(CircleShape)
            .drawWithContent {
                // Ring thickness is 2.4% of the smaller side; for a 32 dp button that is about
                // 0.77 dp.
                val mInset = size.minDimension * 0.024f
                // Rotating the draw scope turns the gradient about the box centre, so the
                // transparent stretch appears to travel around the ring.
                rotate(animatedAngle) {
                    // Radius (size - inset) / 2 plus half the stroke width equals half the box, so
                    // the stroke's outer edge meets the clip circle instead of being cut off.
                    drawCircle(
                        brush = Brush.sweepGradient(
                            0.1f to Color.Transparent,
                            borderWidthFloat to defaultColor.copy(alpha = borderWidthFloat),
                            1f to defaultColor
                        ),
                        radius = (size.minDimension - mInset) / 2,
                        style = Stroke(mInset)
                    )
                }
                // Content is drawn after the ring, so the icon sits on top of it.
                drawContent()
            }
        ) {
            Icon(
                imageVector = Icons.Outlined.AutoAwesome,
                tint = defaultColor,
                modifier = Modifier.align(Alignment.Center),
                contentDescription = icon
            )
        }
    }
}

/**
 * Decorative rings behind the main button, anchored to the bottom centre of the enclosing Box and
 * square at height. With the caller's 8 dp rotationOffset, the box shifts about 5.3 dp to the left
 * and the stroke is 1 dp wide.
 */
@Composable
private fun BoxScope.BorderContainer(
    rotationOffset: Dp,
    height: Dp,
    mainColor: Color,
    secondColor: Color,
    modifier: Modifier = Modifier
) {
    Box(
        modifier
            .align(Alignment.BottomCenter)
            .offset(-rotationOffset / 1.5f, 0.dp)
            .size(height)
            .drawBehind {
                // Outer arc in the main color, inner ring in the second color
                val radius = height.toPx() / 2f
                val strokeWidth = rotationOffset.toPx() / 8f
                // Starting at 180 and sweeping 180 runs clockwise from the left side over the top
                // to the right, so only the upper half of the outer ring is drawn.
                drawArc(
                    color = mainColor,
                    startAngle = 180f,
                    sweepAngle = 180f,
                    useCenter = false,
                    style = Stroke(width = strokeWidth)
                )
                // The radius is one stroke width smaller than the arc's oval, so the two strokes
                // touch without overlapping.
                drawCircle(
                    color = secondColor,
                    radius = radius - strokeWidth,
                    style = Stroke(width = strokeWidth)
                )
            }
    )
}

/**
 * Shows the child list only while transitionState targets true, and both entering and leaving fade
 * and resize vertically over 500 ms. The same transition state and this composable's coroutine
 * scope are passed to the list so that an entry's click can act on them.
 */
@Composable
private fun ChildListContainer(
    transitionState: MutableTransitionState<Boolean>,
    backgroundColor: Color,
    bottomPadding: Dp,
    children: ImmutableList<AppSpace>,
    onChildClick: (AppSpace) -> Unit,
    modifier: Modifier = Modifier
) {
    val scope = rememberCoroutineScope()
    val borderColor = AppTheme.colors.borderColor
    val borderWidth = 1.dp
    AnimatedVisibility(
        visibleState = transitionState,
        enter = fadeIn(tween(500)) + expandVertically(tween(500)),
        exit = fadeOut(tween(500)) + shrinkVertically(tween(500))
    ) {
        Box(modifier = modifier) {
            ChildLazyList(
                borderWidth,
                borderColor,
                backgroundColor,
                bottomPadding,
                children,
                scope,
                transitionState,
                onChildClick
            )
        }
    }
}

/**
 * Pill-shaped list of the other spaces. The caller supplies the bottom padding (the main button's
 * size), so the last entry stays clear of the button at the bottom.
 */
@Composable
private fun ChildLazyList(
    borderWidth: Dp,
    borderColor: Color,
    backgroundColor: Color,
    bottomPadding: Dp,
    children: ImmutableList<AppSpace>,
    scope: CoroutineScope,
    transitionState: MutableTransitionState<Boolean>,
    onChildClick: (AppSpace) -> Unit,
    modifier: Modifier = Modifier
) {
    val appContext = LocalAppContext.current
    // Keyed on the context, so a new AnalyticsEvent is built only when the context changes and is
    // kept across recompositions otherwise.
    val analytics = remember(appContext) { AnalyticsEvent().also { it.context = appContext } }
    LazyColumn(
        modifier = modifier
            .fillMaxWidth()
            .clip(CircleShape)
            .border(borderWidth, borderColor, CircleShape)
            .background(backgroundColor.copy(alpha = 0.8f), CircleShape),
        contentPadding = PaddingValues(top = 8.dp, bottom = bottomPadding),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Each entry uses CurrentChildButton with the neon flag off, so it always shows the plain
        // DefaultButton with a 24 dp icon.
        items(children.toList()) { child ->
            CurrentChildButton(
                child.icon,
                AppTheme.colors.neonColor,
                AppTheme.colors.borderColor,
                24.dp,
                {
                    // Collapses the list, then switches to the chosen space and logs space_entered.
                    scope.launch { enterSpace(transitionState, onChildClick, child, analytics) }
                },
                false,
                Modifier
            )
        }
    }
}

/**
 * Chooses the style from fabIsVisible and crossfades when it flips: true shows NeonButton, false
 * shows DefaultButton. The button is always 32 dp; imageRotationAngle only sets the plain
 * variant's icon size, and the neon variant ignores both colours.
 */
@Composable
private fun CurrentChildButton(
    icon: String,
    defaultColor: Color,
    elevatedIconColor: Color,
    imageRotationAngle: Dp,
    onClickAction: () -> Unit,
    fabIsVisible: Boolean,
    modifier: Modifier = Modifier
) {
    val fabSize = 32.dp
    val transitionState = fabIsVisible
    Crossfade(
        targetState = transitionState,
        content = { fabState ->
            if (fabState) {
                NeonButton(icon, fabSize, onClickAction, modifier)
            } else {
                DefaultButton(
                    icon,
                    defaultColor,
                    elevatedIconColor,
                    imageRotationAngle,
                    onClickAction,
                    fabSize,
                    modifier
                )
            }
        }
    )
}

/**
 * fabExpanded comes from the caller and drives the button style and the ring alphas, while the
 * local transition state drives the list; onExpandChange is how that state is reported back.
 */
@Composable
fun CalratraFloatingButton(
    fabSize: Dp,
    fabExpanded: Boolean,
    fabIsVisible: Boolean,
    onExpandChange: (Boolean) -> Unit,
    selectedSpace: AppSpace?,
    children: ImmutableList<AppSpace>,
    onChildClick: (AppSpace) -> Unit,
    onClick: (AppSpace?, Boolean) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: FloatingButtonViewModel = hiltViewModel(),
) {
    val collectAsState = viewModel.uiStateFlow.collectAsState()
    val focusManager = LocalFocusManager.current
    val imeState = rememberCalratraImeState()
    val mineKeyboardController = LocalSoftwareKeyboardController.current
    val scope = rememberCoroutineScope()
    // Lets the settle effect below call the newest callback without restarting when the caller
    // passes a new lambda.
    val currentOnExpandChange by rememberUpdatedState(onExpandChange)
    // True means the child list is open; it starts collapsed and is changed only through
    // targetState.
    val fabRotationState = remember {
        MutableTransitionState(false)
    }
    val neonPrimaryColor = AppTheme.colors.neonColor
    // True while the keyboard is visible, which hides the rings and the main button.
    val statePageAlpha = remember {
        mutableStateOf(false)
    }
    // Keyed on selectedSpace and children, so the list of other spaces is rebuilt whenever the
    // selection or the children change. The selected space is filtered out, so it never appears twice.
    val rememberSelectedSpace = remember(selectedSpace, children) {
        mutableStateOf(children.filter { it != selectedSpace }.toImmutableList())
    }
    // Reruns on each change of visibility or animation flag; the list is only ever collapsed here,
    // never opened.
    LaunchedEffect(imeState.isVisible, imeState.isAnimating) {
        // Collapse the list and hide the button while the keyboard is shown
        val keyboardShown = imeState.isVisible == true
        if (keyboardShown) {
            fabRotationState.targetState = false
        }
        statePageAlpha.value = keyboardShown
    }
    // Runs whenever isIdle flips, including the first composition where the state is already idle
    // at false, so onExpandChange(false) is reported once at start. Focus is also cleared after a
    // collapse settles.
    LaunchedEffect(fabRotationState.isIdle) {
        if (fabRotationState.isIdle) {
            if (!fabRotationState.currentState) {
                focusManager.clearFocus()
            }
            currentOnExpandChange(fabRotationState.currentState)
        }
    }
    // Hiding the button collapses the list; showing it again leaves the list closed.
    LaunchedEffect(fabIsVisible) {
        if (!fabIsVisible) {
            fabRotationState.targetState = false
        }
    }
    // Alpha of the inner ring: 0.08 when collapsed and 0.16 when expanded, animated with the
    // default spec.
    val fabRotationTarget by animateFloatAsState(
        if (!fabExpanded) 0.08f else 0.16f
    )
    // Alpha of the outer arc: 0.32 when collapsed and fully opaque when expanded.
    val fabAlphaTarget by animateFloatAsState(
        if (!fabExpanded) 0.32f else 1f
    )
    collectAsState.value.onSuccess { _ ->
        Box(modifier = modifier) {
            // The list is tinted with the neon colour and padded at the bottom by fabSize. A pick
            // hides the keyboard, schedules a collapse and forwards the chosen space.
            ChildListContainer(
                fabRotationState,
                neonPrimaryColor,
                fabSize,
                rememberSelectedSpace.value,
                { space ->
                    mineKeyboardController?.hide()
                    scope.launch { fabRotationState.targetState = false }
                    onChildClick(space)
                }
            )
            if (!statePageAlpha.value) {
                BorderContainer(
                    8.dp,
                    fabSize,
                    neonPrimaryColor.copy(alpha = fabAlphaTarget),
                    neonPrimaryColor.copy(alpha = fabRotationTarget)
                )
                // The main button shows the selected space's icon and uses the neon style while
                // fabExpanded is true.
                CurrentChildButton(
                    selectedSpace?.icon.orEmpty(),
                    neonPrimaryColor,
                    neonPrimaryColor,
                    fabSize,
                    {
                        // Toggles from currentState, which only updates once an animation
                        // finishes, so a click during an opening animation sets the target to true
                        // again rather than reversing it.
                        fabRotationState.targetState = !fabRotationState.currentState
                        onClick(selectedSpace, fabExpanded)
                    },
                    fabExpanded,
                    Modifier.align(Alignment.BottomCenter)
                )
            }
        }
    }
}
