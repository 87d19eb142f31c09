package effect

import app.coroutines.resume.UiEvent

/** A recording was asked for while the microphone may not be used: the screen shows the permission dialog. */
object VoiceInputUnavailable : UiEvent()
