package app.network

import app.json.stream.JsonStreamWriter
import http.ContentType
import io.ktor.utils.io.D_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ClientEngine(
    val requestHandler: JsonStreamWriter,
    override val contentType: ContentType
) : EngineBase() {


    /**
     * A null length means the body size is unknown before writing.
     */
    override val contentLength: Long? = null

    override suspend fun execute(channel: D_2) {


        val block = UseResourceLambda(channel, this)
        // Runs the writer in place when the reflected check allows it, otherwise on the IO dispatcher.
        val canRunDirectly = try {
            // Only an explicit true runs the block directly; a missing method or a null result
            // does not.
            directRunCheckMethod?.invoke(null) == true
        } catch (e: Throwable) {
            // Any failure of the reflective call falls back to the IO dispatcher.
            false
        }
        if (canRunDirectly) {

            block.invoke()

        } else {

            withContext(Dispatchers.IO, InvokeBlockLambda(block).invoke)
        }
    }
}
