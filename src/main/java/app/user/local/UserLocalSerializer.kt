package app.user.local

import android.content.Context
import androidx.datastore.core.Serializer
import androidx.datastore.dataStore
import app.calratra.android.data.user.model.LocalUserDTO
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json

/**
 * Serializador para persistir los datos locales del usuario en formato JSON.
 *
 * Expone además el [androidx.datastore.core.DataStore] que guarda esos datos
 * en el archivo "calratra_local_user".
 */
object UserLocalSerializer : Serializer<LocalUserDTO> {

    /**
     * Valor predeterminado del usuario local.
     *
     * Se utiliza cuando:
     * - El archivo aún no existe
     * - Ocurre un error en la lectura o deserialización
     *
     * @return Un [LocalUserDTO] vacío como punto de partida.
     */
    override val defaultValue: LocalUserDTO = LocalUserDTO()

    /**
     * Declared as an extension inside the object, so callers need UserLocalSerializer in scope
     * (for example through an import of the member or with(UserLocalSerializer)); the dataStore
     * delegate gives one shared instance for this file name.
     */
    val Context.userLocalDataStore by dataStore(
        fileName = "calratra_local_user",
        serializer = UserLocalSerializer
    )

    /**
     * Lee los datos del archivo JSON y los convierte a un objeto [LocalUserDTO].
     *
     * @param stream Flujo de entrada de datos.
     * @return Objeto deserializado o el valor por defecto si falla la lectura.
     */
    override suspend fun readFrom(stream: InputStream): LocalUserDTO {
        // Any failure, such as an empty file, malformed JSON or a missing required field, is
        // swallowed here instead of reaching DataStore.
        return try {
            Json.decodeFromString(
                LocalUserDTO.serializer(),
                stream.readBytes().decodeToString()
            )
        } catch (e: Exception) {
            // Unreadable stored data is therefore read as an empty user rather than raising an
            // error.
            defaultValue
        }
    }

    /**
     * Escribe un objeto [LocalUserDTO] en formato JSON en el flujo de salida.
     *
     * @param value Objeto a persistir.
     * @param stream Flujo de salida donde se escribe.
     */
    override suspend fun writeTo(value: LocalUserDTO, stream: OutputStream) {
        // Writes the JSON as UTF-8 bytes; readFrom decodes the whole stream as UTF-8, so both
        // sides must keep the same encoding.
        withContext(Dispatchers.IO) {
            stream.write(
                Json.encodeToString(LocalUserDTO.serializer(), value)
                    .encodeToByteArray() // Convierte a ByteArray para escritura
            )
        }
    }
}
