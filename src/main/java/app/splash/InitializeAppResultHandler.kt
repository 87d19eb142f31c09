/*
 * Applies the startup result to the splash state in two steps, then routes the user. Assistance
 * fields are written first; after a one-second pause the region and mute flags follow. With no
 * in-app update pending it emits a navigation event; otherwise it stores the update details
 * instead. An app_open event is logged last in its own coroutine.
 */
package app.splash

import androidx.lifecycle.viewModelScope
import app.calratra.android.domain.config.usecases.model.InAppUpdateState
import app.calratra.android.domain.config.usecases.model.InitializeAppModel
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import model.SplashUiState
import app.state.LoadedState
import app.state.data
import utils.orFalse

internal class InitializeAppResultHandler(
    private val viewModel: SplashViewModel
) {
    suspend operator fun invoke(
        model: InitializeAppModel
    ) {
        val isVisitHelloScreenToday = model.isVisitHelloScreenToday
        val updateAssistanceState = model.updateAssistanceState
        viewModel.mutableUiState.updateUiState {
            it.copy(
                shouldLoadLottie = updateAssistanceState.shouldLoadLottie,
                bgAudioUrl = updateAssistanceState.audioUrl,
                title = updateAssistanceState.additionalInfo.title,
                subTitle = updateAssistanceState.additionalInfo.description,
                lottieUrl = updateAssistanceState.mediaUrl
            )
        }
        // Any update state other than NONE switches from navigation to storing the update details
        // below.
        val inAppUpdateHelper =
            model.config.inAppUpdateState != InAppUpdateState.NONE
        // Suspends only this coroutine, so the first update stands alone for one second.
        delay(1000L)
        viewModel.mutableUiState.updateUiState {
            it.copy(
                isFromIran = model.config.isIran,
                isMuteHelloScreen = model.isMuteHelloScreen,
            )
        }
        if (!inAppUpdateHelper) {
            val isFromDeeplink = (viewModel.uiState.value.data as SplashUiState?)?.isFromDeeplink.orFalse()
            // Either condition sends the user home: not visited today but opened from a deeplink
            // still gives GoHome, and only false for both gives GoToIntro.
            if (isVisitHelloScreenToday || isFromDeeplink) {
                viewModel.event.emitEventInScope(
                    viewModel.viewModelScope,
                    SplashActionEvent.GoHome
                )
            } else {
                viewModel.event.emitEventInScope(
                    viewModel.viewModelScope,
                    SplashActionEvent.GoToIntro
                )
            }
        } else
            viewModel.mutableUiState.update {
                // Rebuilds the state as loaded with the update fields; a null current value stays
                // null inside the wrapper.
                LoadedState(
                    (it.data as SplashUiState?)?.copy(
                        inAppUpdateState = model.config.inAppUpdateState,
                        updateUrl = model.config.updateUrl
                    )
                )
            }
        //Log Open Event
        viewModel.viewModelScope.launch {
            // Launched apart so invoke returns without waiting; the first-time result is sent as a
            // string.
            val isFirsTime = (async { viewModel.configProvider() }).await()
            val extra = mapOf(
                "is_first_time" to isFirsTime.toString()
            )
            viewModel.analyticsEvent.appEventRequestBuilder(
                eventName = "app_open",
                params = extra
            )
        }
    }
}
