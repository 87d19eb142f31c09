/*
 * Composable helpers that dispatch on the concrete state of a StateWrapper. onSuccess runs its
 * block for LoadedState, onLoading for SuccessResult and onError for Error, and each returns the
 * same wrapper so calls can be chained. Draw picks one of four callbacks in a single when.
 */
package app.state

import androidx.compose.runtime.Composable

/**
 * Builds an Error state carrying the given value and form.
 */
fun errorState(uiText: Any?, form: String?) = Error(
    value = uiText,
    form = form
)

@Composable
fun <T> StateWrapper<T>.onSuccess(
    block: @Composable (T) -> Unit
) = this.apply {
    if (this is LoadedState) {
        value?.let { block(it) }
    }
}


@Composable
fun <T> StateWrapper<T>.onLoading(
    block: @Composable (T) -> Unit
) = this.apply {
    if (this is SuccessResult) {
        value?.let { block(it) }
    }
}

@Composable
fun <T> StateWrapper<T>.onError(
    block: @Composable (
        error: Any?,
        code: Int?
    ) -> Unit
) = this.apply {
    if (this is Error) {
        block(this.value, this.code)
    }
}

@Composable
fun <T> StateWrapper<T>.Draw(
    onLoading: @Composable (T) -> Unit,
    onSuccess: @Composable (T) -> Unit,
    onIdle: @Composable () -> Unit = {},
    onError: @Composable (error: Any?, code: Int?) -> Unit
) {
    when (this) {
        is SuccessResult -> value?.let { onLoading(it) }
        is LoadedState -> value?.let { onSuccess(it) }
        is Error -> onError(this.value, this.code)
        is Idle -> onIdle()
    }
}
