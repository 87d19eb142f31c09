package app.json.stream

import app.calratra.typeinfo.TypeToken
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import io.ktor.utils.io.t_2
import java.io.OutputStreamWriter
import java.nio.charset.Charset
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

/**
 * Represents a structure converter that supports asynchronous streaming data between
 * stream object and source
 */
class JsonConverter(
    val gson: Gson
) {

    /**
     * Writes flow as json array into a [writer]
     */
    suspend fun writeFlowAsJson(flow: Flow<*>, writer: OutputStreamWriter) {
        // The brackets surround everything collected, so an empty flow writes "[]".
        writer.write('['.code)
        flow.collect(AppComponent(writer, this))
        writer.write(']'.code)
        // The writer is flushed but not closed, so output stays open for the caller.
        writer.flush()
    }

    /**
     * Read an object of the type specified in [typeToken] from json reading it from [content]
     * @return deserialized object
     */
    suspend fun readJson(charset: Charset, typeToken: TypeToken, content: t_2): Any? =
        if (gson.excluder().excludeClass(typeToken.type.java, false)) {
            // An excluded type is rejected before any content is read.
            throw ExcludedTypeException(typeToken.type)
        } else {
            try {
                // The Gson read blocks, so it runs on the IO dispatcher instead of the caller's
                // thread.
                withContext(Dispatchers.IO) {
                    JsonStreamReader(content, charset, this@JsonConverter, typeToken).read()
                }
            } catch (e: JsonSyntaxException) {
                // Gson's syntax error is kept as the cause.
                throw z9.f_2("Illegal json parameter found: ${e.message}", e)
            }
        }
}
