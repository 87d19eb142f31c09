/*
 * Forwards each CharacterSelectedEvent from the view model's events to the current callback,
 * ignoring other events.
 */
package character.list

import androidx.compose.runtime.State
import character.event.CharacterSelectedEvent

suspend fun CharacterCollectEffect(
    onCharacterSelect: State<(id: String, index: Int) -> Unit>,
    viewModel: CharacterViewModel,
) = viewModel.event.collectEvents { event ->
    if (event is CharacterSelectedEvent) {
        onCharacterSelect.value(event.id, event.index)
    }
}
