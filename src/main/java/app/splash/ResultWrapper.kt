package app.splash

import app.state.LoadedState
import app.state.StateWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** A use case's progress: loading, its data, or the error message. */
sealed class ResultWrapper<out T> {
    class Loading<T> : ResultWrapper<T>()
    data class Success<T>(val data: T) : ResultWrapper<T>()
    /**
     * Error holds no data, so through Nothing it fits a ResultWrapper of any T.
     */
    data class Error(val message: String?, val code: Int? = null) : ResultWrapper<Nothing>()
}

/** Collects the use case's flow in scope, handing each result to onResult. */
fun <T> launchUseCase(
    useCase: suspend () -> Flow<ResultWrapper<T>>,
    scope: CoroutineScope,
    onResult: (ResultWrapper<T>) -> Unit
) = scope.launch { useCase().collect { onResult(it) } }

/** Replaces the held data with block's copy of it, keeping the state's kind; no data, no change. */
fun <T> MutableStateFlow<StateWrapper<T>>.updateUiState(block: (T) -> T) = update { state ->
    val value = state.value ?: return@update state
    // Only LoadedState keeps its class; any other state that holds a value comes back as a
    // SuccessResult built from block's result.
    when (state) {
        is LoadedState -> LoadedState(block(value))
        else -> app.state.SuccessResult(block(value))
    }
}
