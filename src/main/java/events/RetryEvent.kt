package events

import app.coroutines.resume.UiEvent

/** Signed in with a completed profile and no plan chosen: the screen goes back to where sign-in started. */
object RetryEvent : UiEvent()
