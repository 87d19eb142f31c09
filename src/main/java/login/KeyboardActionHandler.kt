/*
 * Adapts a no-argument action to a one-argument callback, choosing the result by kind.
 */
package login

import androidx.compose.foundation.text.KeyboardActionScope

class KeyboardActionHandler(
    private val action: () -> Any?,
    private val kind: Int,
) : Function1<Any, Any?> {
    override fun invoke(scope: Any): Any? {
        when (kind) {
            // Passes the action's result through.
            1 -> return action.invoke()
            else -> {
                // A non-KeyboardActionScope argument throws ClassCastException here, before the
                // action runs.
                val keyboardScope = scope as KeyboardActionScope
                action.invoke()
                return Unit
            }
        }
    }
}
