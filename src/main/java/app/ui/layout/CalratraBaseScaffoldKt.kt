/*
 * Wraps screen content in a scaffold that follows the host lifecycle and keeps a shared
 * SpaceScreenState in step with it. Both CalratraBaseScaffold overloads set pauseBg on ON_PAUSE
 * and clear it on ON_RESUME. A LaunchedEffect keyed on that flag passes the current bottomBar to
 * scaffoldState.setSheet while paused and passes null after resume, and the main content is hidden
 * while paused. The generic overload also sends a StateWrapper through Draw to loading, success or
 * error content, and mirrors the error case into scaffoldState.loading.
 * rememberCalratraScaffoldState fills the ambient SpaceScreenState and returns that same object,
 * so callers under one LocalSpaceScreenState share one state.
 */
@file:JvmName("BaseScaffoldKt")
package app.ui.layout

import androidx.compose.foundation.clickable
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect

import app.calratra.android.core.utils.model.AssistantStateType
import app.calratra.android.domain.common.model.model.AppSpaceAiType

import q2.LocalSpaceScreenState
import androidx.compose.foundation.layout.PaddingValues
import app.calratra.android.domain.common.model.model.AppSpace
import q2.ScreenLayoutState
import q2.SpaceScreenState
import q2.baseAssistanceStateBinder
import toast.CalratraToast
import toast.ToastState
import app.state.Draw
import app.state.Error
import app.state.StateWrapper

/**
 * Draws loading, success or error content for viewState. It also applies the pause and error flags
 * to scaffoldState and shows the toast on top when toastState is given.
 */
@Composable
fun <T> CalratraBaseScaffold(
    viewState: StateWrapper<T>,

    scaffoldState: SpaceScreenState,

    modifier: Modifier = Modifier,

    toastState: ToastState? = null,

    clearFocusOnTap: Boolean = true,

    onTryAgain: () -> Unit = {},
    sideContent: (@Composable (PaddingValues) -> Unit)? = null,
    adsTracker: (@Composable (String, Int, PaddingValues) -> Unit)? = null,
    bottomBar: (@Composable () -> Unit)? = null,

    onSuccess: @Composable (T, SpaceScreenState) -> Unit
) {

    val assistanceState = baseAssistanceStateBinder(AssistantStateType.ERROR)

    val focusManager = LocalFocusManager.current

    val softwareKeyboardController = LocalSoftwareKeyboardController.current

    // True from ON_PAUSE until the next ON_RESUME. While it is set, the success content is not
    // drawn and the bottom bar is handed to the sheet.
    var pauseBg by remember { mutableStateOf(false) }

    // True exactly while the last viewState seen by the effect below is an Error, and copied into
    // scaffoldState.loading.
    var isPause by remember { mutableStateOf(false) }

    val currentOnTryAgain by rememberUpdatedState(onTryAgain)

    // Lets the pauseBg effect read the latest bottomBar lambda without restarting every time a new
    // lambda is passed.
    val currentBottomBar by rememberUpdatedState(bottomBar)

    // Resets both flags when the scaffold leaves composition.
    DisposableEffect(Unit){
        onDispose {
            pauseBg = false
            isPause = false
        }
    }

    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        if(pauseBg) {
            pauseBg = false
        }
    }

    LifecycleEventEffect(Lifecycle.Event.ON_PAUSE) {
        pauseBg = true
    }

    // Runs on every pauseBg change. For example, ON_PAUSE makes it true, so setSheet receives the
    // bottom bar; ON_RESUME makes it false, so setSheet(null) clears it.
    LaunchedEffect(pauseBg) {
        if(pauseBg) {
            scaffoldState.setSheet(currentBottomBar)
        } else scaffoldState.setSheet(null)
    }

    // Writes loading only when it differs from isPause, so an unchanged flag causes no extra state
    // write or copyFrom call.
    LaunchedEffect(isPause){
        if (scaffoldState.loading.value != isPause) { scaffoldState.loading.value = isPause; scaffoldState.copyFrom(scaffoldState) }
    }

    // Restarts whenever viewState changes by equality. Because it runs after composition, isPause
    // trails a new state by one frame.
    LaunchedEffect(viewState){
        isPause = viewState is Error
    }

    viewState.Draw(
        onLoading = {
            if (sideContent != null) ScaffoldLoadingContainer(sideContent, scaffoldState)
        },
        onSuccess = { data ->
            Box(
                modifier
                    .then(
                        // Tapping the content clears focus and hides the keyboard
                        if (clearFocusOnTap)
                            Modifier.clickable {
                                focusManager.clearFocus(force = true)
                                softwareKeyboardController?.hide()
                            }
                        else Modifier
                    )
            ) {
                // Keeps the tap-to-clear-focus Box in place but drops the screen content while the
                // host is paused.
                if (!pauseBg) onSuccess(data, scaffoldState)
            }
        },
        onError = { error, code ->
            scaffoldState.wrapContent(
                modifier = modifier,
                assistanceState = assistanceState,
                adsTracker = adsTracker,
                onTryAgain = currentOnTryAgain,
                error = error,
                code = code
            )
        }
    )

    if(toastState !=null) {
        CalratraToast(toastState)
    }

}

/**
 * Overload without a view state: it always shows content, with the same pause handling as above,
 * and fades content in and out.
 */
@Composable
fun CalratraBaseScaffold(
    scaffoldState: SpaceScreenState,

    modifier: Modifier = Modifier,
    clearFocusOnTap: Boolean = true,
    bottomBar: (@Composable () -> Unit)? = null,
    content: @Composable (PaddingValues) -> Unit
){

    val focusManager = LocalFocusManager.current

    val softwareKeyboardController = LocalSoftwareKeyboardController.current

    var pauseBg by remember { mutableStateOf(false) }


    val currentBottomBar by rememberUpdatedState(bottomBar)

    DisposableEffect(Unit){
        onDispose {
            pauseBg = false
        }
    }

    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        if(pauseBg) {
            pauseBg = false
        }
    }

    LifecycleEventEffect(Lifecycle.Event.ON_PAUSE) {
        pauseBg = true
    }

    // Same sheet handoff as in the generic overload: the bottom bar while paused, null otherwise.
    LaunchedEffect(pauseBg) {
        if(pauseBg){scaffoldState.setSheet(currentBottomBar) }
         else scaffoldState.setSheet(null)
    }

    Box(
         modifier
            .then(
                // Tapping the content clears focus and hides the keyboard
                if (clearFocusOnTap)
                Modifier.clickable {
                    focusManager.clearFocus(force = true)
                    softwareKeyboardController?.hide()
                } else Modifier
            )
    ) {

                // Fading out with zero duration removes the content at once on pause, while
                // fading in stays animated.
                AnimatedVisibility(!pauseBg,enter = fadeIn(), exit = fadeOut(tween(0))){
                    // Content is wrapped in ScaffoldLoadingContainer with scaffoldState, just as
                    // sideContent is in the loading branch above.
                    ScaffoldLoadingContainer(content, scaffoldState)
                }


    }

}

/**
 * Builds a SpaceScreenState from the parameters on first composition and writes it into the
 * ambient state, which is then returned.
 */
@Composable
fun rememberCalratraScaffoldState(
    aiType: AppSpaceAiType? = null,

    backButtonVisible: Boolean = false,
    fabVisible: Boolean = false,
    searchVisible: Boolean = false,
    backgroundColor: Color = Color.Unspecified,
    paddingConfig: ScreenLayoutState? = null,


    onSpaceSelected: ((AppSpace?) -> Unit)? = null,

    onAction: (@Composable () -> Unit)? = null,
    onSelect: (@Composable (PaddingValues) -> Unit)? = null,
    sheetCallback: (() -> Unit)? = null
    ): SpaceScreenState
{

    val screenState = LocalSpaceScreenState.current

    // Picks the first space whose aiType equals the argument. If two spaces match, the earlier one
    // wins; if none match, null is used. A null aiType matches a space whose aiType is null.
    val uspConcrete =
        screenState.spaces.find {
            it.aiType == aiType
        }
    // Remember has no keys, so only the first composition copies these values. Later parameter
    // changes, including a different aiType, are not applied.
    val state = remember {
        screenState.copyFrom(
            SpaceScreenState(
                uspConcrete,
                fabVisible,
                backButtonVisible,
                searchVisible,
                backgroundColor,
                paddingConfig,
                onSpaceSelected,
                onAction,
                onSelect,
                sheetCallback
            )
        )
        // The remembered value is the ambient screenState itself, not the new SpaceScreenState
        // built above.
        screenState
    }
    return state
}
