/*
 * Stacks the screen into full-size layers ordered by zIndex: the main content, the box content,
 * and a corner layer with top-right, bottom-center, bottom-left and bottom-right slots. The layout
 * state drives the animated corner paddings, the bottom bar colour, whether the box content sits
 * above the corners, and the current app space. The bottom bar writes its measured height into
 * bottomBarHeight, and an effect passes that height back into the layout state. App space changes
 * go to the caller's callback, which is held in a State.
 */
package app.ui.layout

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.zIndex

import animation.animatePaddingValuesAsState
import app.calratra.android.domain.common.model.model.AppSpace
import app.corners.CalratraCornersScope
import items.BottomRightItems
import state.BaseLayoutState

/**
 * Calratra base layout shell composable.
 * Renders a full-screen layered container with the main content, a box content layer
 * and corner slots (top-right, bottom-center, bottom-left, bottom-right).
 * The measured height of the bottom bar is written back to [bottomBarHeight].
 */
@Composable
fun CalratraBaseLayout(
    onAppSpaceChanged: State<(AppSpace) -> Unit>,
    modifier: Modifier,
    layoutState: MutableState<BaseLayoutState>,
    bottomBarHeight: MutableState<Dp>,
    content: State<@Composable () -> Unit>,
    boxContent: @Composable BoxScope.() -> Unit,
    onTopRightAction: () -> Unit,
    overlayVisible: Boolean,
    showBackground: MutableState<Boolean>,
    density: Density,
    onBottomLeftAction: () -> Unit,
    onVisibilityChanged: (Boolean) -> Unit,
    bottomRightState: State<*>,
    bottomRightItems: BottomRightItems,
    bottomRightContent: @Composable () -> Unit)
{
    // Each corner padding is animated on its own, so a change in the state's paddings moves the
    // corners smoothly instead of snapping.
    val topPadding = animatePaddingValuesAsState(layoutState.value.paddings.top)
    val bottomLeftPadding = animatePaddingValuesAsState(layoutState.value.paddings.bottomLeft)
    val bottomRightPadding = animatePaddingValuesAsState(layoutState.value.paddings.bottomRight)

    // The second key joins the screen key, the full-screen flag and the app space into one string,
    // so the effect re-runs when any of them changes, and also on bar visibility or a new measured
    // height.
    LaunchedEffect(
        layoutState.value.isBottomBarVisible,
        "" + layoutState.value.screenKey + layoutState.value.fullScreen.value + layoutState.value.appSpace.value,
        bottomBarHeight.value
    ) {
        layoutState.value.updateBottomBarHeight(bottomBarHeight.value)
    }
    LaunchedEffect(layoutState.value.appSpace.value) {
        // The callback is read inside the effect, so it always calls the latest lambda, and a new
        // lambda alone does not restart the effect.
        onAppSpaceChanged.value(layoutState.value.appSpace.value)
    }

    Box(modifier = modifier.fillMaxSize()) {
        val corners = CalratraCornersScope(this)
        // zIndex 0 keeps the main content under every other layer.
        Box(modifier = Modifier.zIndex(0f)) {
            content.value()
        }
        // The box content is raised above the corner layer when the layout state asks for it.
        Box(modifier = Modifier.zIndex(if (layoutState.value.contentOnTop.value) 3f else 1f)) {
            // The layer order is content 0, this box 1 or 3, and corners 2. So with contentOnTop
            // false, the box content sits between the content and the corners.
            boxContent()
        }
        Box(modifier = Modifier.zIndex(2f)) {
            corners.TopRight {
                TopRightCorner(layoutState, topPadding, onTopRightAction)
            }
            Box(modifier = Modifier.fillMaxSize()) {
                // This outer wrapper paints the bar colour only when showBackground is true and no
                // overlay is shown. Its imePadding lifts the bar above the keyboard.
                Box(
                    modifier = Modifier
                        .then(
                            if (showBackground.value && !overlayVisible)
                                Modifier.background(layoutState.value.bottomBarColor.value)
                            else Modifier
                        )
                        .align(Alignment.BottomCenter)
                        .fillMaxWidth()
                        .imePadding()
                ) {
                    // Only this inner box is measured, so the height excludes the outer wrapper's
                    // keyboard padding. Pixels are converted with density: for example, 168 px at
                    // density 3 gives 56 dp.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(layoutState.value.bottomBarColor.value)
                            .align(Alignment.BottomCenter)
                            .onGloballyPositioned { coordinates ->
                                // Feeds the measured bottom bar height back into the layout.
                                bottomBarHeight.value = with(density) { coordinates.size.height.toDp() }
                            }
                    ) {
                        corners.BottomCenter {
                            BottomCenterCorner(layoutState)
                        }
                        corners.BottomLeft {
                            BottomLeftCorner(layoutState, bottomLeftPadding, onBottomLeftAction)
                        }
                    }
                }
                // Children at equal zIndex draw in order, so the overlay covers the bottom bar,
                // and the bottom-right corner, drawn after it, stays above the overlay.
                AnimatedVisibility(visible = overlayVisible, enter = fadeIn(), exit = fadeOut()) {
                    OverlayContent(onVisibilityChanged)
                }
                // This slot lies outside the padded bar wrapper, so it applies its own imePadding
                // to stay above the keyboard.
                corners.BottomRight(modifier = Modifier.imePadding()) {
                    BottomRightCorner(
                        layoutState,
                        bottomRightState,
                        bottomRightPadding,
                        bottomRightContent,
                        bottomRightItems,
                        overlayVisible
                    )
                }
            }
        }
    }
}
