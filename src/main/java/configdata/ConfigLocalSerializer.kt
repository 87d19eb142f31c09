/*
 * Stores a LocalConfigDTO as JSON in a DataStore file. readFrom decodes the whole stream as text
 * and falls back to defaultValue on any exception, while writeTo hands the stream and value to
 * ConfigStreamWriter on Dispatchers.IO.
 */
package configdata

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.Serializer
import androidx.datastore.dataStore
import app.calratra.android.data.config.local.model.LocalConfigDTO
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json

import java.io.InputStream
import java.io.OutputStream

object ConfigLocalSerializer : Serializer<LocalConfigDTO> {
    override val defaultValue: LocalConfigDTO = LocalConfigDTO()

    override suspend fun writeTo(t: LocalConfigDTO, output: OutputStream) {
        val dto = t
        @Suppress("UNCHECKED_CAST")
        withContext(Dispatchers.IO, ConfigStreamWriter(output, dto, null) as suspend CoroutineScope.() -> Unit)
    }

    override suspend fun readFrom(inputStream: InputStream): LocalConfigDTO {
        // Unreadable or malformed stored config falls back to the defaults
        return try {
            val text =
                inputStream.readBytes().decodeToString()
            // The default Json instance rejects unknown keys, so a stored field that this DTO
            // lacks also ends in the defaults.
            Json.decodeFromString(LocalConfigDTO.serializer(), text)
        } catch (e: Exception) {
            defaultValue
        }
    }

    /**
     * This is a member extension, so callers need ConfigLocalSerializer in scope, for example
     * inside with(ConfigLocalSerializer), to reach it.
     */
    val Context.configLocalDataStore: DataStore<LocalConfigDTO> by dataStore(
        "calratra_local_config",
        ConfigLocalSerializer
    )
}
