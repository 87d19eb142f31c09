package events

import app.coroutines.resume.UiEvent

/** Shows the VPN error over the current screen. */
object ShowVpnError : UiEvent()
