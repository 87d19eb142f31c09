package uistate

/** Still loading; the value is what the screen shows meanwhile. */
typealias LoadingState<T> = app.state.SuccessResult<T>
