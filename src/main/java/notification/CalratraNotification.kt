package notification

import android.app.PendingIntent
import android.content.Context
import media.source.ImageSource

/**
 * What a push notification shows: its texts, the intent its tap opens, where its picture comes
 * from and its accent colour.
 */
class CalratraNotification(
    val context: Context,
    val title: String,
    val text: String,
    val contentIntent: PendingIntent,
    val image: ImageSource,
    val color: Int,
) {
    /** Read out by accessibility services when the notification is posted. */
    val ticker: String get() = title
}
