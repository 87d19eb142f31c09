package app.coroutines.resume

/** An app-wide event sent through the EventBus to the screen that shows it. */
abstract class UiEvent

object NoneEventObject : UiEvent() {
    /**
     * Returns the same single object as NoneEventObject itself.
     */
    val instance: NoneEventObject get() = this
}
