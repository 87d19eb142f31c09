package events

import app.coroutines.resume.UiEvent

/** The plan [value] needs a signed-in user: the screen goes to login with it. */
class ForbiddenEvent(@JvmField val value: Int) : UiEvent()
