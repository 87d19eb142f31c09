package dispatch

import android.content.Context
import app.config.ConfigSync

/** What the start-up chain reads from its preloading part: the app context and the config sync. */
interface StartupSource {
    /**
     * Non-null here, unlike EventDispatcher's nullable context and configSync.
     */
    val context: Context
    val configSync: ConfigSync
}
