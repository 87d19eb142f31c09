/*
 * Stores the local AI config as JSON in a DataStore file named calratra_local_ai_config. Reading
 * decodes the bytes into a LocalAiConfigDTO and falls back to the default when decoding fails.
 * Writing is handed to LocalAiConfigWriter on the IO dispatcher.
 */
package aiconfig

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.Serializer
import androidx.datastore.dataStore
import app.calratra.android.data.ai.local.model.LocalAiConfigDTO
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import java.io.InputStream
import java.io.OutputStream

object LocalAiConfigSerializer : Serializer<LocalAiConfigDTO> {
    override val defaultValue: LocalAiConfigDTO = LocalAiConfigDTO()

    val Context.aiConfigLocalDataStore: DataStore<LocalAiConfigDTO> by dataStore("calratra_local_ai_config", this)

    override suspend fun readFrom(input: InputStream): LocalAiConfigDTO = try {
        Json.decodeFromString(LocalAiConfigDTO.serializer(), input.readBytes().decodeToString())
    } catch (e: Exception) {
        defaultValue
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun writeTo(t: LocalAiConfigDTO, output: OutputStream) {
        withContext(Dispatchers.IO, LocalAiConfigWriter(output, t, null) as suspend CoroutineScope.() -> Unit)
    }
}
