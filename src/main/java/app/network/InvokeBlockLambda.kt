/*
 * Adapts a UseResourceLambda to the CoroutineScope receiver form that withContext expects.
 */
package app.network

import kotlinx.coroutines.CoroutineScope

class InvokeBlockLambda(private val block: UseResourceLambda) {
    val invoke: suspend CoroutineScope.() -> Unit = {
        block.invoke()
    }
}
