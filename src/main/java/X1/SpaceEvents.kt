package X1

import app.coroutines.resume.UiEvent

/** Opens the settings space. */
object OpenSettingsEvent : UiEvent()

/** Opens the login screen. */
object OpenLoginEvent : UiEvent()
