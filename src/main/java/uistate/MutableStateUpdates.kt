package uistate

import app.state.LoadedState
import app.state.StateWrapper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/** Replaces the held value by what [block] makes of it, as a loaded state. */
fun <T> MutableStateFlow<StateWrapper<T>>.updateMutableState(block: (T?) -> T?) {
    // The result is always a LoadedState, whatever kind of state was held. block receives null
    // when no value is held.
    update { LoadedState(block(it.value)) }
}
