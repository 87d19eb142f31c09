/*
 * Builds a high-priority notification from the holder's calratraNotification and posts it under
 * callId. If an image is given, it is shown in a big-picture style. On the holder's first use,
 * this also fetches the NotificationManager, deletes every other channel and creates the
 * calratra_notification channel. The finished builder is stored back on the holder.
 */
package pricing

import app.calratra.android.R
import notification.NotificationBuilderHolder
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Bitmap
import android.media.AudioAttributes
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

/**
 * The type code picks the branch. Types 0 and 1 (PricingViewModel's plan callbacks) are in
 * PurchaseNotificationLambda.pricing.kt, out of the build. Any other type expects a
 * NotificationBuilderHolder and uses callId as the notification id.
 */
class PurchaseNotificationLambda(val target: Any, val callId: Int, val type: Int) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (type) {
            // Builds and posts the notification, creating its channel on first use
            else -> {
                // p1 is the optional image; null gives a plain text notification.
                p1 as Bitmap?
                target as NotificationBuilderHolder
                val context = target.context
                // The builder targets the same channel id created below; on Android 8 and later a
                // notification posted to a channel that does not exist is not shown.
                val builder = NotificationCompat.Builder(
                    context,
                    "calratra_notification"
                )
                val notification = target.calratraNotification
                val topicImage = p1
                builder.setSmallIcon(R.drawable.ic_app)
                builder.setTicker(notification.ticker)
                builder.setContentTitle(notification.title)
                // PRIORITY_MAX matters only before channels existed; with channels, the
                // IMPORTANCE_HIGH channel decides.
                builder.priority = NotificationCompat.PRIORITY_MAX
                builder.setContentText(notification.text)
                // Tapping fires contentIntent and dismisses the notification.
                builder.setAutoCancel(true)
                builder.setContentIntent(notification.contentIntent)
                if (topicImage != null) {
                    val style = NotificationCompat.BigPictureStyle().bigPicture(topicImage)
                    builder.setStyle(
                        style
                    )
                }

                // Replaces any builder stored on the holder earlier.
                target.builder = builder

                // notificationManager also acts as a first-use flag: channel setup runs only while
                // it is null, so later calls on the same holder skip it.
                if (target.notificationManager == null) {
                    target.notificationManager = context.getSystemService(
                        Context.NOTIFICATION_SERVICE
                    ) as NotificationManager
                    val attrs = AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                        .setContentType(
                            AudioAttributes.CONTENT_TYPE_SONIFICATION
                        )
                        .build()
                    val channel = NotificationChannel(
                        "calratra_notification",
                        "calratra_notification",
                        NotificationManager.IMPORTANCE_HIGH
                    )
                    channel.enableVibration(true)
                    // Every channel with another id is deleted, leaving only this one.
                    for (otherChannel in target.notificationManager!!.notificationChannels) {
                        if (otherChannel.id != "calratra_notification")
                            target.notificationManager!!.deleteNotificationChannel(otherChannel.id)
                    }
                    // Creating a channel whose id already exists only updates its name and
                    // description, so running this again does no harm.
                    target.notificationManager!!.createNotificationChannel(channel)
                }

                // NotificationManagerCompat queues side-channel notifications itself and posts
                // the rest directly, so a notification is never shown twice.
                NotificationManagerCompat.from(context).notify(null, callId, builder.build())
            }
        }
    }
}
