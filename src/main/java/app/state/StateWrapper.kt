package app.state

/** A screen's state: the value it last had, and whether it is loading, loaded or failed. */
sealed class StateWrapper<out T>(@JvmField val value: T?) {
    /** The value, under the names the screens read it by. */
    val data: T? get() = value
    /**
     * data and state read the same field; neither copies or changes it.
     */
    val state: T? get() = value
}

/** Loaded: the value is the screen's content. */
class LoadedState<out T>(value: T?) : StateWrapper<T>(value)

/** Still loading; the value is what the screen shows meanwhile. */
class SuccessResult<out T>(value: T?) : StateWrapper<T>(value)

/** Failed: the value is the error's text; form names the field it belongs to, if any. */
class Error(value: Any?, val form: String? = null, val code: Int? = null) : StateWrapper<Any?>(value)

/**
 * Idle holds no value, so updateUiState always returns it unchanged.
 */
object Idle : StateWrapper<Nothing>(null)

/** The held value under the name the screens read it by. */
val <T> StateWrapper<T>.data: T? get() = value

/** Wraps this value as a still-loading state (the screen shows it while work goes on). */
fun <T> T.asSuccess(): StateWrapper<T> = SuccessResult(this)
