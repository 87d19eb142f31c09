/*
 * Recomputes the screen's content insets from the shared SpaceScreenState and the measured top bar
 * height. It builds one padding from button sizes and visibility flags, and a second from the
 * per-button paddings in the state's ScreenPaddingConfig. The two are then added side by side.
 * Every side except the first padding's bottom comes from SpaceScreenState.coerceDp, which takes
 * two Dp values and a flag. The sum is written into the state's contentInsets only when it differs
 * from the current value.
 */
package app.ui.layout

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import q2.ScreenPaddingConfig
import q2.SpaceScreenState

/**
 * Typed as a suspend function of CoroutineScope, so an instance can be passed directly as a
 * coroutine block.
 */
class PaddingUpdater(
    val searchState: MutableState<SpaceScreenState>,
    val topBarHeight: MutableState<Dp>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val value = searchState.value
        var bottom = topBarHeight.value
        val searchEnabled = value.isSearchEnabled()
        val floatingButtonSize = value.floatingButtonSize
        val searchButtonSize = value.searchButtonSize
        val top = SpaceScreenState.coerceDp(floatingButtonSize, searchButtonSize, searchEnabled)
        val hasSheet = value.hasSheet
        // i is 1 when a sheet, the back button or the fab is shown; the same three flags later
        // drive buttonBottom.
        val i = if (hasSheet.value || value.isBackButtonVisible() || value.isFabVisible()) 1 else 0
        val backButtonSize = value.backButtonSize
        // Bottom inset is at least the back button size while any bottom element is shown
        bottom = if (i == 0) {
            0.dp
        } else if (bottom > backButtonSize) {
            bottom
        } else {
            backButtonSize
        }
        val padding = PaddingValues(
            start = SpaceScreenState.coerceDp(
                floatingButtonSize,
                value.topPadding,
                value.isSearchEnabled() || value.isFabVisible()
            ),
            top = top,
            end = SpaceScreenState.coerceDp(
                searchButtonSize,
                backButtonSize,
                value.isBackButtonVisible()
            ),
            bottom = bottom
        )
        // The unchecked cast throws ClassCastException if paddingConfig holds anything other than
        // a ScreenPaddingConfig.
        val config = value.paddingConfig.value as ScreenPaddingConfig
        val buttonTop = SpaceScreenState.coerceDp(
            config.backButton.calculateTopPadding(),
            0.dp,
            value.isSearchEnabled()
        )
        val floatingButtonPadding = config.floatingButton
        val searchButtonPadding = config.searchButton
        val buttonBottom = SpaceScreenState.coerceDp(
            floatingButtonPadding.calculateBottomPadding(),
            searchButtonPadding.calculateBottomPadding(),
            hasSheet.value || value.isBackButtonVisible() || value.isFabVisible()
        )
        // The direction is fixed, so the result does not depend on the device's layout direction;
        // paddings built from start and end return the same values under either direction.
        val direction = LayoutDirection.Rtl
        val buttonStart = SpaceScreenState.coerceDp(
            config.backButton.calculateStartPadding(direction),
            floatingButtonPadding.calculateStartPadding(direction),
            value.isSearchEnabled() || value.isFabVisible()
        )
        val buttonPadding = PaddingValues(
            start = buttonStart,
            top = buttonTop,
            end = SpaceScreenState.coerceDp(
                searchButtonPadding.calculateEndPadding(direction),
                0.dp,
                value.isBackButtonVisible()
            ),
            bottom = buttonBottom
        )
        // Sum of both paddings, side by side
        val combined = PaddingValues(
            start = padding.calculateStartPadding(direction) + buttonPadding.calculateStartPadding(direction),
            top = padding.calculateTopPadding() + buttonPadding.calculateTopPadding(),
            end = padding.calculateEndPadding(direction) + buttonPadding.calculateEndPadding(direction),
            bottom = padding.calculateBottomPadding() + buttonPadding.calculateBottomPadding()
        )
        val contentInsets = value.contentInsets
        // Writing only on a change skips redundant state writes, so readers of contentInsets are
        // not invalidated when the insets stay the same.
        if (contentInsets.value != combined) {
            contentInsets.value = combined
            value.copyFrom(value)
        }
    }
}
