/*
 * Stores a LocalAssistanceConfigDTO as UTF-8 JSON text through a Jetpack DataStore. The Context
 * extension property gives the DataStore backed by this serializer under a fixed file name. Reads
 * decode the whole stream, and writes encode on the IO dispatcher.
 */
package assistance.local.state

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.Serializer
import androidx.datastore.dataStore
import app.calratra.android.data.assistance.local.model.LocalAssistanceConfigDTO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import java.io.InputStream
import java.io.OutputStream

internal object LocalAssistanceStateSerializer : Serializer<LocalAssistanceConfigDTO> {
    override val defaultValue: LocalAssistanceConfigDTO = LocalAssistanceConfigDTO()

    val Context.assistanceStateLocalDataStore: DataStore<LocalAssistanceConfigDTO> by dataStore(
        "calratra_local_assistance_state",
        this@LocalAssistanceStateSerializer,
    )

    override suspend fun readFrom(input: InputStream): LocalAssistanceConfigDTO {
        return try {
            val content = input.readBytes().decodeToString()
            Json.decodeFromString(LocalAssistanceConfigDTO.serializer(), content)
        } catch (e: Exception) {
            defaultValue
        }
    }

    override suspend fun writeTo(
        t: LocalAssistanceConfigDTO,
        output: OutputStream,
    ) {
        // Encoding and writing both run on Dispatchers.IO.
        withContext(Dispatchers.IO) {
            val string = Json.encodeToString(LocalAssistanceConfigDTO.serializer(), t)
            output.write(string.encodeToByteArray())
        }
    }

}
