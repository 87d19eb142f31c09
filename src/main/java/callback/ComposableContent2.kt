package callback

import androidx.compose.runtime.Composable

/** A composable body of three arguments (its scope, the composer and the changed flags): Kotlin's Function3, composable. */
typealias ComposableContent2<P1, P2, P3, R> = @Composable (P1, P2, P3) -> R
