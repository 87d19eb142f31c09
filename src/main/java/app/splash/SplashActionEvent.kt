package app.splash

import app.coroutines.resume.UiEvent

/** Where the splash screen goes once the app is initialised. */
sealed class SplashActionEvent : UiEvent() {
    /**
     * data object gives equality by type and a toString of the object's name.
     */
    data object GoHome : SplashActionEvent()
    data object GoToIntro : SplashActionEvent()
}
