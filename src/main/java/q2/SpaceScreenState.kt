/*
 * Holds the observable UI state of a space screen: the selected space, which buttons and search
 * are shown, loading, sheet presence, padding, background and the callbacks the screen calls. Most
 * fields are Compose MutableState, so composables that read them recompose on change; sheet,
 * spaces and launcherHolder are plain properties. copyFrom pulls values from another instance
 * field by field and writes only those that differ. setSpace and setSheet send their own changes
 * through the same pass. LocalSpaceScreenState supplies an instance built from the constructor
 * defaults.
 */
package q2

import androidx.compose.foundation.clickable
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.calratra.android.domain.common.model.model.AppSpace
import app.calratra.android.domain.common.model.model.AppSpaceAiType
import androidx.compose.runtime.State
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.calratra.android.R
import app.calratra.android.domain.common.model.model.AssistanceState
import app.calratra.components.CalratraApiError
import androidx.compose.runtime.Composable
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

class SpaceScreenState constructor(
    selectedSpace: AppSpace? = null,
    fabVisible: Boolean = false,
    backButtonVisible: Boolean = false,
    searchVisible: Boolean = false,
    backgroundColor: Color = Color.Unspecified,
    paddingConfig: ScreenLayoutState? = null,
    onSpaceSelected: ((AppSpace?) -> Unit)? = null,
    onAction: (@Composable () -> Unit)? = null,
    onSelect: (@Composable (PaddingValues) -> Unit)? = null,
    sheetCallback: (() -> Unit)? = null
) {
    /**
     * Only onDismiss reads this, and it passes false to the held callback; a null holder or a null
     * value makes the dismiss do nothing.
     */
    var launcherHolder: State<((Boolean) -> Unit)?>? = null

    val backButtonSize: Dp = 72.dp
    val floatingButtonSize: Dp = 64.dp
    val searchButtonSize = 64.dp
    val topPadding: Dp = 72.dp

    /**
     * This is in milliseconds for tween, and it sits above the two transitions because property
     * initializers run from top to bottom.
     */
    val animationDuration = 500

    val enterTransition = fadeIn(
        animationSpec = tween(animationDuration),
        initialAlpha = 0f
    )

    val exitTransition = fadeOut(
        animationSpec = tween(animationDuration),
        targetAlpha = 0f
    )

    companion object {

        // Returns the larger positive size while visible, otherwise zero.
        fun coerceDp(dp: Dp, currentState: Dp, isVisible: Boolean): Dp {
            val zero = 0.dp
            // Examples: dp 72 and current 64 while visible give 72; dp 0 and current 64 give 64;
            // zero or negative values on both sides give 0; anything while hidden gives 0.
            return when {
                !isVisible -> zero

                dp > currentState && dp > zero -> dp

                currentState > zero -> currentState

                else -> zero
            }
        }
    }


    /**
     * This must stay above paddingConfig, because that initializer reads it, and a Dp read before
     * its initializer runs would be 0.dp.
     */
    val contentPadding = 24.dp

    fun onDismiss() {
        launcherHolder?.value?.invoke(false)
    }


    /**
     * This is not snapshot state, so composables watch hasSheet instead; only setSheet assigns it.
     */
    var sheet: (@Composable () -> Unit)? = null
        private set

    /**
     * A constructor argument takes priority; otherwise each button gets contentPadding, 24.dp, on
     * all four sides.
     */
    val paddingConfig: MutableState<ScreenLayoutState> =
        mutableStateOf<ScreenLayoutState>(
            paddingConfig
                ?: ScreenPaddingConfig(
                    backButton = PaddingValues(contentPadding),
                    floatingButton = PaddingValues(contentPadding),
                    searchButton = PaddingValues(contentPadding)

                )
        )

    val backButtonVisible: MutableState<Boolean> = mutableStateOf(backButtonVisible)

    /**
     * Backed by snapshot state through the delegate, and starts with HOME alone.
     */
    var assistantStates: ImmutableList<AppSpaceAiType> by
        mutableStateOf(persistentListOf(AppSpaceAiType.HOME))

    /**
     * Assigning a new list here does not trigger recomposition.
     */
    var spaces: ImmutableList<AppSpace> = persistentListOf()

    /**
     * Starts true and has no constructor parameter, unlike the other visibility flags.
     */
    val visible = mutableStateOf<Boolean>(true)

    val selectedSpace : MutableState<AppSpace?> = mutableStateOf(selectedSpace)

    val onSpaceSelected: MutableState<((AppSpace?) -> Unit)?> =
        mutableStateOf(onSpaceSelected)

    val onAction: MutableState<(@Composable () -> Unit)?> =
        mutableStateOf(onAction)

    val onSelect: MutableState<(@Composable (PaddingValues) -> Unit)?> = mutableStateOf(onSelect)

    val sheetCallback: MutableState<(() -> Unit)?> =
        mutableStateOf(sheetCallback)

    /**
     * True exactly when setSheet last received non-null content; copyFrom never touches it.
     */
    val hasSheet = mutableStateOf(false)

    val searchVisible: MutableState<Boolean> = mutableStateOf(searchVisible)

    val fabVisible : MutableState<Boolean> = mutableStateOf(fabVisible)

    val loading: MutableState<Boolean> = mutableStateOf(false)


    /**
     * Zero insets until something assigns them; wrapContent passes them to adsTracker.
     */
    val contentInsets = mutableStateOf(PaddingValues(0.dp, 0.dp))

    val backgroundColor = mutableStateOf(backgroundColor)

    // Error body: the caller's own error content, else the API error view with retry.
    @Composable
    fun wrapContent(
        modifier: Modifier,
        assistanceState: AssistanceState,
        adsTracker: (@Composable (String, Int, PaddingValues) -> Unit)?,
        onTryAgain: () -> Unit,
        error: Any?,
        code: Int?
    ) {
        if (adsTracker != null) {
            // A null error reaches adsTracker as the text "null", and a null code reaches it as 0.
            adsTracker(error.toString(), code ?: 0, contentInsets.value)
        } else {
            // Uses the try_again string resource when the state's text is empty; the click
            // modifier has an empty handler, so taps on the view run no action.
            CalratraApiError(
                onTryAgain,
                assistanceState.text.ifEmpty { stringResource(R.string.try_again) },
                assistanceState.mediaUrl,
                assistanceState.shouldLoadLottie,
                modifier.clickable {}
            )
        }
    }

    /** A tap on the floating button's own space hands that space to the screen's callback. */
    fun onFloatingButtonClick(space: AppSpace?, expanded: Boolean) {
        // Does nothing while no selection callback is held; the space, null or not, is passed on
        // unchanged.
        onSpaceSelected.value?.invoke(space)
    }

    fun currentPaddingConfig(): ScreenLayoutState {
        return paddingConfig.value
    }

    fun isSearchEnabled(): Boolean {
        return searchVisible.value
    }

    fun isFabVisible(): Boolean {
        return fabVisible.value
    }

    fun isBackButtonVisible(): Boolean {
        return backButtonVisible.value
    }


    /**
     * Only a real change writes the value and runs copyFrom(this).
     */
    fun setSpace(space: AppSpace?) {
        if (selectedSpace.value != space) {
            selectedSpace.value = space
            // When an instance is compared with itself, every field is equal, so this nested pass
            // writes nothing and returns.
            copyFrom(this)
        }
    }

    // Takes over each observable value of state; every change triggers another pass.
    fun copyFrom(state: SpaceScreenState) {
        // sheet, hasSheet, spaces, assistantStates, contentInsets and launcherHolder are not
        // copied by this method.
        setSpace(state.selectedSpace.value)

        val newBackButtonVisible = state.isBackButtonVisible()
        if (backButtonVisible.value != newBackButtonVisible) {
            backButtonVisible.value = newBackButtonVisible
            // Each nested copyFrom(this) compares fields with themselves and ends without writing,
            // so the recursion stops one level down.
            copyFrom(this)
        }

        val newFabVisible =
            state.isFabVisible()
        if (fabVisible.value != newFabVisible) {
            fabVisible.value = newFabVisible
            copyFrom(this)
        }

        val newSearchVisible = state.isSearchEnabled()
        if (searchVisible.value != newSearchVisible) {
                searchVisible.value = newSearchVisible
            copyFrom(this)
        }

        val newLoading = state.loading.value
        if (loading.value != newLoading) {
            loading.value = newLoading
            copyFrom(this)
        }

        val newVisible = state.visible.value
        if (visible.value != newVisible) {
            visible.value = newVisible
            copyFrom(this)
        }

        val newBackground = state.backgroundColor.value
        if (backgroundColor.value != newBackground) {
            backgroundColor.value = newBackground
            copyFrom(this)
        }

        // Compares the layout states with equals; for ScreenPaddingConfig, as a data class, that
        // means comparing its three paddings.
        val newPaddingConfig = state.currentPaddingConfig()
        if (paddingConfig.value != newPaddingConfig) {
            paddingConfig.value = newPaddingConfig
            copyFrom(this)
        }

        // Callbacks are compared with !=, so a callback that is not equal replaces the current
        // one, and a null from state clears it.
        val newOnSpaceSelected = state.onSpaceSelected.value
        if (onSpaceSelected.value != newOnSpaceSelected) {
            onSpaceSelected.value = newOnSpaceSelected
            copyFrom(this)
        }

        val newOnAction = state.onAction.value
        if (onAction.value != newOnAction) {
            onAction.value = newOnAction
            copyFrom(this)
        }

        val newOnSelect = state.onSelect.value
        if (onSelect.value != newOnSelect) {
            onSelect.value = newOnSelect
            copyFrom(this)
        }

        val newSheetCallback = state.sheetCallback.value
        if (sheetCallback.value != newSheetCallback) {
            sheetCallback.value = newSheetCallback
            copyFrom(this)
        }
    }

    /**
     * Non-null content is stored before the flag turns true, and null content is stored only after
     * the flag turns false; the flag changes, and copyFrom runs, only on a real transition.
     */
    fun setSheet(sheetContent: (@Composable () -> Unit)?) {
        if (sheetContent == null) {
            if (hasSheet.value) {
                hasSheet.value = false
                copyFrom(this)
            }
            sheet = sheetContent
        } else {
            sheet = sheetContent
            if (!hasSheet.value) {
                hasSheet.value = true
                copyFrom(this)
            }
        }
    }
}

/**
 * Without a provider, readers get an instance built with all constructor defaults.
 */
val LocalSpaceScreenState = staticCompositionLocalOf { SpaceScreenState() }
