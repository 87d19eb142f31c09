package app.json.stream

import java.io.OutputStream
import java.io.OutputStreamWriter
import java.nio.charset.Charset
import kotlinx.coroutines.flow.Flow

class JsonStreamWriter(
    val output: OutputStream,
    val charset: Charset,
    val converter: JsonConverter,
    val flow: Any?
) {

    /**
     * Writes items emitted into the [output] stream converting it into the json flow with [converter]
     */
    suspend fun write() {
        // A non-Flow value throws ClassCastException before anything reaches output.
        converter.writeFlowAsJson(flow as Flow<*>, OutputStreamWriter(output, charset))
    }

}
