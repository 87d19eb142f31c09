package character.list

import androidx.compose.runtime.State
import app.calratra.android.domain.character.model.Character

/**
 * Suspends for as long as the event flow runs; call it from a coroutine tied to composition. Other
 * event types are ignored.
 */
suspend fun CharacterCollectEffect(
    onCharacterSelect: State<(character: Character, index: Int) -> Unit>,
    viewModel: CharacterViewModel,
) = viewModel.event.collect { event ->
    if (event is CharacterViewEvent.CharacterSelected) {
        // Reads the state at each event so the current callback is used.
        onCharacterSelect.value(event.character, event.index)
    }
}
