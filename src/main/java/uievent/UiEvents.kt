package uievent

import app.coroutines.resume.UiEvent

/** Closes the current screen. */
object CloseEvent : UiEvent()

/** The request failed behind a VPN: the screen closes and the VPN error shows. */
object VpnErrorEvent : UiEvent()

/** The session ended: the app starts again from the launcher. */
object NoneEvent : UiEvent()

/** Asks the main screen to show the VPN dialog. */
object ShowVpnDialogEvent : UiEvent()
