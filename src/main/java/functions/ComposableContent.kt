package functions

import androidx.compose.runtime.Composable

/** A piece of UI held as an object: its arguments are fields, and invoke() draws it. */
interface ComposableContent {
    @Composable
    operator fun invoke()
}
