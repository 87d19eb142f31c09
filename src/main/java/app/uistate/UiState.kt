package app.uistate

import app.state.StateWrapper

/** A screen's state under the name the floating button uses. */
typealias UiState<T> = StateWrapper<T>

/** The value of a loaded state. */
val <T> StateWrapper<T>.loaded: T? get() = value
