/*
 * Stores the local subscription state as JSON text in a DataStore attached to Context. A read
 * decodes the whole stream as a string. If decoding throws, the read returns a default
 * LocalSubscriptionDTO. A write encodes the value to JSON and writes its bytes on the IO
 * dispatcher.
 */
package app.subscription.store

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.Serializer
import app.calratra.android.data.subscription.model.LocalSubscriptionDTO
import androidx.datastore.dataStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import java.io.InputStream
import java.io.OutputStream

object SubscriptionStateSerializer : Serializer<LocalSubscriptionDTO> {

    override val defaultValue = LocalSubscriptionDTO()

    override suspend fun readFrom(input: InputStream): LocalSubscriptionDTO {
        return try {
            Json.decodeFromString(
                LocalSubscriptionDTO.serializer(),
                input.readBytes().decodeToString()
            )
        } catch (e: Exception) {
            defaultValue
        }
    }

    override suspend fun writeTo(t: LocalSubscriptionDTO, output: OutputStream) {

        withContext(
            Dispatchers.IO
        ) {
            output.write(
                Json.encodeToString(
                    LocalSubscriptionDTO.serializer(),
                    t
                ).encodeToByteArray()
            )
        }
    }
}

val Context.subscriptionStateLocalDataStore: DataStore<LocalSubscriptionDTO> by dataStore(
    "calratra_local_subscription_config",
    SubscriptionStateSerializer
)
