package events

import app.coroutines.resume.UiEvent

/** Signed in but not registered before, or the profile is incomplete: the screen goes on to the profile greeting. */
object CancelEvent : UiEvent()
