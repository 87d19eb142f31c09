package model

import app.calratra.android.domain.config.usecases.model.InAppUpdateState

/** What the splash screen shows: the assistance media, region/mute flags and any pending update. */
data class SplashUiState(
    val isLoading: Boolean = true,
    val isFromDeeplink: Boolean = false,
    val shouldLoadLottie: Boolean = false,
    val bgAudioUrl: String = "",
    val title: String = "",
    val subTitle: String = "",
    val lottieUrl: String = "",
    val isFromIran: Boolean = true,
    val isMuteHelloScreen: Boolean = false,
    val inAppUpdateState: InAppUpdateState = InAppUpdateState.NONE,
    val updateUrl: String = "",
)
