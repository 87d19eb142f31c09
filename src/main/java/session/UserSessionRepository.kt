/*
 * Reads and writes the user session in a DataStore. An update takes the user id out of the session
 * token's JWT payload and saves it with the token, username and a state flag through
 * saveSessionFourFields. Failures while decoding are reported to Sentry and leave the id null.
 */
package session

import android.util.Base64
import androidx.datastore.core.DataStore
import app.calratra.android.data.user.model.LocalUserDTO
import io.sentry.Sentry
import kotlinx.coroutines.flow.first
import org.json.JSONObject
import preferences.saveSessionFourFields

class UserSessionRepository<T>(val store: DataStore<T>) {

    /**
     * Suspends until the store emits its first value.
     */
    suspend fun getFirstSession(): T = store.data.first()

    suspend fun updateUserSession(sessionToken: String, firstValue: String, state: Boolean) {
        // An empty token skips decoding and saves a null userId. Any exception is reported and
        // also gives null.
        val userId: String? = if (sessionToken.isEmpty()) null else try {
            val payload = sessionToken.getJwtPayload()
            payload?.optString("id")
        } catch (e: Exception) {
            Sentry.captureException(Throwable("Read userId from JWT : getUserIdFromJwt \n" + e.message))
            null
        }
        // The save extension is defined for DataStore<LocalUserDTO>, so the generic store is cast
        // to that type.
        @Suppress("UNCHECKED_CAST")
        (store as DataStore<LocalUserDTO>).saveSessionFourFields(
            sessionToken = sessionToken,
            username = firstValue,
            userId = userId,
            state = state
        )
    }

    companion object {

        private fun String.getJwtPayload(): JSONObject? {
            return try {
                // JWT parts are separated by dots and index 1 is the payload. A token with no dot
                // throws here and the catch returns null.
                val payloadSegment = split(".")[1]
                // URL_SAFE matches the base64url alphabet that JWT segments use.
                val decodedBytes = Base64.decode(payloadSegment, Base64.URL_SAFE)
                val jsonString = String(decodedBytes, Charsets.UTF_8)
                JSONObject(jsonString)
            } catch (e: Exception) {
                Sentry.captureException(Throwable("Read userId from JWT : convertJwtToJsonObject \n" + e.message))
                null
            }
        }
    }
}
