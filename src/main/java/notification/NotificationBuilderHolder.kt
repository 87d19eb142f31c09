package notification

import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat

/** One notification being posted: its contents, then the builder and the manager that post it. */
class NotificationBuilderHolder(val context: Context) {
    /**
     * Set before the builder is made; reading it sooner throws
     * UninitializedPropertyAccessException.
     */
    lateinit var calratraNotification: CalratraNotification
    var builder: NotificationCompat.Builder? = null
    /** Null until the first post, which sets up the channel. */
    var notificationManager: NotificationManager? = null
}
