package app.json.stream

import app.channels.ChannelInputStream
import app.calratra.typeinfo.TypeToken
import io.ktor.utils.io.t_2
import java.io.InputStreamReader
import java.nio.charset.Charset
import kotlin.reflect.javaType

/**
 * read() prefers kotlinType because it keeps generic arguments, such as List<String>. Otherwise it
 * falls back to the erased class.
 */
class JsonStreamReader(
    val input: t_2,
    val charset: Charset,
    val converter: JsonConverter,
    val typeToken: TypeToken
) {

    /**
     * Reads a type that can be serialized from JSON by [converter] and returns result
     */
    @OptIn(ExperimentalStdlibApi::class)
    fun read(): Any? = converter.gson
        .fromJson<Any>(
            InputStreamReader(ChannelInputStream(input, 0), charset),
            typeToken.kotlinType?.javaType ?: typeToken.type.java
        )
}
