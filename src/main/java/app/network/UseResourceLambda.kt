/*
 * Streams the engine's request handler into a ChannelWriter over the channel, and use closes the
 * writer even if the handler throws.
 */
package app.network

import io.ktor.utils.io.D_2
import streams.ChannelWriter

class UseResourceLambda(
    val channel: D_2,
    private val engine: ClientEngine
) {
    val invoke: suspend () -> Unit = {
        val output = ChannelWriter(channel, 0)
        output.use {
            engine.requestHandler.invoke(it)
        }
    }

}
