/*
 * Writes four session fields of the local user in one DataStore update.
 */
package preferences

import androidx.datastore.core.DataStore
import app.calratra.android.data.user.model.LocalUserDTO
import localuser.SetFourFieldsUpdate

suspend fun DataStore<LocalUserDTO>.saveSessionFourFields(sessionToken: String, username: String, userId: String?, state: Boolean) {
    // updateData runs this transform atomically over the currently stored user.
    updateData { SetFourFieldsUpdate(it, sessionToken, username, userId, state) }
}
