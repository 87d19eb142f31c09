// Stand-in for io.ktor:ktor-serialization-gson 3.0.3 (served by Maven Central, not in the offline repository): gson() and GsonConverter.
package io.ktor.serialization.gson

import com.google.gson.Gson
import io.ktor.http.ContentType
import io.ktor.http.content.OutgoingContent
import io.ktor.http.content.TextContent
import io.ktor.http.withCharset
import io.ktor.serialization.Configuration
import io.ktor.serialization.ContentConverter
import io.ktor.util.reflect.TypeInfo
import io.ktor.util.reflect.platformType
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.readRemaining
import kotlinx.io.readByteArray
import java.nio.charset.Charset

class GsonConverter(private val gson: Gson = Gson()) : ContentConverter {
    override suspend fun serialize(contentType: ContentType, charset: Charset, typeInfo: TypeInfo, value: Any?): OutgoingContent =
        TextContent(gson.toJson(value), contentType.withCharset(charset))

    override suspend fun deserialize(charset: Charset, typeInfo: TypeInfo, content: ByteReadChannel): Any? =
        gson.fromJson<Any?>(String(content.readRemaining().readByteArray(), charset), typeInfo.kotlinType?.platformType ?: typeInfo.type.java)
}

fun Configuration.gson(contentType: ContentType = ContentType.Application.Json, block: com.google.gson.GsonBuilder.() -> Unit = {}) {
    register(contentType, GsonConverter(com.google.gson.GsonBuilder().apply(block).create()))
}
