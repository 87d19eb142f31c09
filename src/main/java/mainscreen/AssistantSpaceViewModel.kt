/*
 * Holds the main screen's spaces, assistance states and dialog flags in one state flow. Every
 * change goes through mutableState.update, which copies the current MainViewState and wraps it in
 * LoadedState. Opening a space stores it as current and then routes on its type, emitting
 * navigation events through the event handler. The VPN and unknown-space dialogs are raised and
 * dismissed by setting their flags, and the update action reads the download link from the config
 * provider.
 */
package mainscreen

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.lifecycle.viewModelScope
import app.coroutines.resume.EventBus
import app.calratra.android.core.utils.model.AssistantStateType
import app.calratra.android.domain.common.model.model.AppSpace
import app.calratra.android.domain.common.model.model.AppSpaceRouteType
import app.viewmodel.EventViewModel
import assistant.AssistantRepository
import assistantflow.AssistantFlowSource
import config.ConfigProvider
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import mainstate.MainViewState
import X1.NavigateToAi
import X1.OpenLoginEvent
import X1.OpenSettingsEvent
import X1.UpdateApplication
import utils.orFalse
import app.state.LoadedState
import app.state.StateWrapper

/**
 * assistantRepository supplies the config that holds the update link, and repository supplies the
 * stored user.
 */
class AssistantSpaceViewModel(
    event: EventBus,
    val assistantFlow: AssistantFlowSource,
    val assistantRepository: ConfigProvider,
    val repository: AssistantRepository,
) : EventViewModel(event) {

    /**
     * Starts loaded with empty lists and default spaces, so the shell shows at once and
     * state.value.value is non-null until an update maps it through a null value.
     */
    internal val mutableState = MutableStateFlow<StateWrapper<MainViewState>>(LoadedState(
        MainViewState(
            allAssistance = persistentListOf(),
            spaces = persistentListOf(),
            defaultSpace = AppSpace(),
            currentSpace = AppSpace(),
            shouldShowUnknownSpaceErrorDialog = false,
            shouldShowVpnErrorDialog = false
        )
    ))

    /**
     * Readers go through state.value.value, which is null only if an update ran while the value
     * was null.
     */
    val state = mutableState.asStateFlow()

    init {
        // Launches the initial load of the stored spaces and assistance states
        viewModelScope.launch(block = InitLoadBlock(this))
    }

    /** Reads the stored user, then runs the deep-link handler with (signed in, terms accepted). */
    fun loadData(handler: (Boolean, Boolean) -> Unit) {
        viewModelScope.launch {
            val user = repository.currentUser()
            // A null or empty access token counts as not signed in.
            handler(!user.accessToken.isNullOrEmpty(), user.isLogin)
        }
    }

    /** Makes [space] the current one and opens it. */
    fun openSpace(space: AppSpace, isFirstOpen: Boolean) {
        // The space is stored before navigating, so the AI branch of navigateToSpace reports this
        // space's own ai key as the current one.
        updateCurrentSpace(space)
        navigateToSpace(space, isFirstOpen)
    }

    fun updateCurrentSpace(space: AppSpace) {
        // When the wrapped value is null, the copy is null too and the state stays
        // LoadedState(null); every update here behaves this way.
        mutableState.update { LoadedState(it.value?.copy(currentSpace = space)) }
    }

    /** Raises the VPN error dialog when the device's active network runs over a VPN. */
    fun Context.checkVpnStatus() {
        // Without a connectivity service the check ends quietly.
        val connectivity = getSystemService(ConnectivityManager::class.java) ?: return
        val capabilities = connectivity.getNetworkCapabilities(connectivity.activeNetwork)
        // A null capabilities result leaves the dialog flag as it is.
        if (capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true) showVpnErrorDialog()
    }

    fun showVpnErrorDialog() {
        mutableState.update { LoadedState(it.value?.copy(shouldShowVpnErrorDialog = true)) }
    }

    fun onShowVpnDialog() = showVpnErrorDialog()

    fun dismissVpnErrorDialog() {
        mutableState.update { LoadedState(it.value?.copy(shouldShowVpnErrorDialog = false)) }
    }

    fun dismissUnknownSpaceErrorDialog() {
        mutableState.update { LoadedState(it.value?.copy(shouldShowUnknownSpaceErrorDialog = false)) }
    }

    /** Closes the unknown-space dialog and asks for the update from the stored download link. */
    fun updateApplication() {
        dismissUnknownSpaceErrorDialog()
        viewModelScope.launch {
            // A missing link is sent as an empty string rather than skipping the event.
            val link = assistantRepository.fetchConfig().directDownloadUpdateLink.orEmpty()
            eventHandler.emitEventInScope(viewModelScope, UpdateApplication(link))
        }
    }

    fun navigateToSpace(space: AppSpace, fromExternal: Boolean) {
        // Route types not listed fall into the empty else branch and do nothing.
        when (space.routeType) {
            AppSpaceRouteType.AI -> {
                val targetAi = space.aiType
                val vs = state.value.value
                // An empty key is sent when there is no current space or it has no ai type.
                val current = vs?.currentSpace?.aiType?.key ?: ""
                eventHandler.emitEventInScope(viewModelScope, NavigateToAi(targetAi, fromExternal, current))
            }
            AppSpaceRouteType.SETTINGS ->
                eventHandler.emitEventInScope(viewModelScope, OpenSettingsEvent)

            AppSpaceRouteType.LOGIN ->
                eventHandler.emitEventInScope(viewModelScope, OpenLoginEvent)

            // This route does not navigate and can only raise the unknown-space dialog.
            AppSpaceRouteType.ASSISTANCE_ERROR -> dismissAssistantError()
            else -> {}
        }
    }

    fun dismissAssistantError() {
        val state = this.state.value.value
        val isDialogShown = state?.shouldShowUnknownSpaceErrorDialog.orFalse()

        // pick one assistance that is in the unknown space error state
        val vpnAssistance = state?.allAssistance?.let { assistanceList ->
            assistanceList.filter {
                // The random pick only matters as non-null: the dialog opens when at least one
                // assistance is in UNKNOWN_SPACE_ERROR.
                it.state == AssistantStateType.UNKNOWN_SPACE_ERROR
            }.takeIf { it.isNotEmpty() }?.random()
        }

        // An already open dialog is left as it is.
        if (!isDialogShown && vpnAssistance != null) {
            mutableState.update {
                LoadedState(it.value?.copy(shouldShowUnknownSpaceErrorDialog = true))
            }
        }
    }

    fun markAssistantHandled() {
        mutableState.update {
            // Raises the VPN error dialog flag.
            LoadedState(it.value?.copy(shouldShowVpnErrorDialog = true))
        }
    }
}
