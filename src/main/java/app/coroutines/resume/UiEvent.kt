package app.coroutines.resume

interface UiEvent

object NoneEventObject : UiEvent {
    val instance: NoneEventObject get() = this
}
