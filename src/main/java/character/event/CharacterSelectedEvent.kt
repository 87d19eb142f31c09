package character.event

import app.coroutines.resume.UiEvent

/** The character [id] at [index] of the list was chosen. */
data class CharacterSelectedEvent(val id: String, val index: Int) : UiEvent()
