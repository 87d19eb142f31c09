/*
 * Holds the splash screen's state and runs the startup load that fills it. The state starts as a
 * success wrapper around a default SplashUiState and gets the deeplink flag from the navigation
 * route, and only then does the load begin. Errors send the user home. A successful model goes to
 * InitializeAppResultHandler, which writes back into mutableUiState and emits events through the
 * same bus.
 */
package app.splash

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import analytics.AnalyticsEvent
import app.calratra.android.domain.config.usecases.model.InitializeAppModel
import app.calratra.android.feature.splash.splash.route.Splash
import dagger.hilt.android.lifecycle.HiltViewModel
import app.download.helper.DownloadHelper
import app.coroutines.resume.EventBus
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import model.SplashUiState
import app.state.StateWrapper
import app.state.asSuccess
import app.state.data
import usecase.IsFirstTimeUseCase
import app.viewmodel.EventViewModel

@HiltViewModel
internal class SplashViewModel @Inject constructor(
    internal val event: EventBus,
    private val initAppUseCase: DownloadHelper,
    internal val analyticsEvent: AnalyticsEvent,
    internal val configProvider: IsFirstTimeUseCase,
    savedStateHandle: SavedStateHandle
) : EventViewModel(event) {

    /**
     * Internal so the result handler can update it directly; uiState is the read-only view.
     */
    internal val mutableUiState = MutableStateFlow<StateWrapper<SplashUiState>>(
        SplashUiState().asSuccess()
    )
    val uiState = mutableUiState.asStateFlow()

    init {
        val navArgs = savedStateHandle.toRoute<Splash>()
        mutableUiState.updateUiState {
            it.copy(
                isFromDeeplink = navArgs.isFromDeeplink
            )
        }
        // Runs after the deeplink flag is set, so the handler's later routing check sees it.
        initialize()
    }

    /** The error screen's retry runs the startup load again. */
    fun onRetryClicked() = initialize()

    // Initialize app configuration and features on startup
    private fun initialize() {
        // Re-wraps any existing data, or a fresh default, as success before each load, including
        // retries.
        mutableUiState.value = (mutableUiState.value.data ?: SplashUiState()).asSuccess()
        launchUseCase(
            { initAppUseCase.fetchRemote() },
            viewModelScope
        ) { result ->
            when (result) {
                is ResultWrapper.Loading<InitializeAppModel> -> {}

                is ResultWrapper.Error -> {
                    event.emitEventInScope(
                        viewModelScope,
                        SplashActionEvent.GoHome
                    )
                }

                is ResultWrapper.Success<InitializeAppModel> -> {
                    val data = result.data
                    // A new coroutine is needed because the handler suspends for its delay.
                    viewModelScope.launch {
                        InitializeAppResultHandler(this@SplashViewModel).invoke(data)
                    }
                }
            }
        }
    }
}
