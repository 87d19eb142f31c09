package mainscreen

import androidx.lifecycle.viewModelScope
import app.coroutines.resume.EventBus
import app.calratra.android.core.utils.model.AssistantStateType
import app.calratra.android.domain.common.model.model.AppSpace
import app.calratra.android.domain.common.model.model.AppSpaceRouteType
import app.viewmodel.EventViewModel
import assistance.data.repository.AssistantRepository
import assistantflow.AssistantFlowSource
import config.ConfigProvider
import helpers.ComposeNodeHelper
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import mainstate.MainViewState
import X1.NavigateToAi
import X1.OpenLoginEvent
import X1.OpenSettingsEvent
import safelaunch.SafeLaunchBlock
import safelaunch.SafeLaunchExceptionHandler
import utils.orFalse
import viewstate.InitialState
import app.state.LoadedState
import app.state.StateWrapper

class AssistantSpaceViewModel(
    event: EventBus,
    val assistantFlow: AssistantFlowSource,
    val assistantRepository: ConfigProvider,
    val repository: AssistantRepository,
) : EventViewModel(event) {

    /**
     * Starts as InitialState with empty lists and default spaces, so state.value.value is non-null
     * until an update maps it through a null value.
     */
    private val mutableState = MutableStateFlow<StateWrapper<MainViewState>>(InitialState(
        MainViewState(
            allAssistance = persistentListOf(),
            spaces = persistentListOf(),
            defaultSpace = AppSpace(),
            currentSpace = AppSpace(),
            shouldShowUnknownSpaceErrorDialog = false,
            shouldShowVpnErrorDialog = false
        )
    ))

    val state = mutableState.asStateFlow()

    init {
        // Launches the initial load with a loading callback and an exception handler
        val loadBlock = InitLoadBlock(this)
        val scope = viewModelScope
        // Loading is flagged before the launch so the callback sees it set when the block starts.
        val request = ComposeNodeHelper.newSafeLaunch(scope, "scope")
        request.callback = InitLaunchCallback(this)
        // The handler wraps the same request, so a failure in the load reaches its callback.
        val handler = SafeLaunchExceptionHandler(request, 2)
        request.onLoading(true)
        scope.launch(handler, block = SafeLaunchBlock(loadBlock, request))
    }

    fun navigateToSpace(space: AppSpace, fromExternal: Boolean) {
        when (space.routeType) {
            AppSpaceRouteType.AI -> {
                val targetAi = space.aiType
                val vs = state.value.value
                // An empty key stands for "no current AI space", used when the state or its space
                // has no AI type.
                val current = vs?.currentSpace?.aiType?.key ?: ""
                eventHandler.emitEventInScope(viewModelScope, NavigateToAi(targetAi, fromExternal, current))
            }
            AppSpaceRouteType.SETTINGS ->
                eventHandler.emitEventInScope(viewModelScope, OpenSettingsEvent)

            AppSpaceRouteType.LOGIN ->
                eventHandler.emitEventInScope(viewModelScope, OpenLoginEvent)

            // An assistance-error route never navigates; it only may raise the unknown-space error
            // dialog.
            AppSpaceRouteType.ASSISTANCE_ERROR -> dismissAssistantError()
            else -> {}
        }
    }

    fun dismissAssistantError() {
        val state = this.state.value.value
        // A null state counts as the dialog not being shown.
        val isDialogShown = state?.shouldShowUnknownSpaceErrorDialog.orFalse()

        // pick one assistance that is in the unknown space error state
        val vpnAssistance = state?.allAssistance?.let { assistanceList ->
            assistanceList.filter {
                // random() picks any one match; an empty filter result yields null instead of
                // throwing.
                it.state == AssistantStateType.UNKNOWN_SPACE_ERROR
            }.takeIf { it.isNotEmpty() }?.random()
        }

        // The dialog is raised only once and only when some assistance is in the unknown-space
        // error state.
        if (!isDialogShown && vpnAssistance != null) {
            mutableState.update {
                // Every update rewraps as LoadedState, even when the state was still InitialState.
                LoadedState(it.value?.copy(shouldShowUnknownSpaceErrorDialog = true))
            }
        }
    }

    fun markAssistantHandled() {
        mutableState.update {
            // This sets the VPN error dialog flag to true, not false.
            LoadedState(it.value?.copy(shouldShowVpnErrorDialog = true))
        }
    }
}
