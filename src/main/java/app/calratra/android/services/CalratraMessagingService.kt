/*
 * Turns incoming Firebase messages into notifications that open DeeplinkRouteActivity when tapped.
 * A message is handled only when its data has both title and body. Text is then taken from the
 * notification block if there is one, and otherwise from the message's intent extras along with
 * type, image and link. showNotification packs these into a PendingIntent, builds a
 * CalratraNotification and gives it to NotificationBuilderHolder. PurchaseNotificationLambda
 * receives it either after Glide loads the image or at once with a null bitmap.
 */
package app.calratra.android.services

import android.Manifest
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Build
import android.os.Build.VERSION_CODES.TIRAMISU

import androidx.core.net.toUri

import app.calratra.android.R
import app.calratra.android.activities.deeplink.DeeplinkRouteActivity

import com.bumptech.glide.Glide
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import java.util.Date

import media.source.FromUrl
import media.source.MediaSourceDefaults

import notification.BitmapCallbackTarget
import notification.CalratraNotification
import notification.NotificationBuilderHolder

import pricing.PurchaseNotificationLambda

class CalratraMessagingService : FirebaseMessagingService() {

    override fun onNewToken(token: String) {
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // If either key is missing from the data map, the message is dropped and no notification
        // is shown.
        if (remoteMessage.data["title"] != null && remoteMessage.data["body"] != null) {
            val notification = remoteMessage.notification
            if (notification != null) {
                val title: String = notification.title ?: ""
                val text: String = notification.body ?: ""
                // Notification-block messages pass no type, image or link, so the deeplink built
                // from them has an empty path.
                showNotification(text, title, -1, null, null)
            } else {
                var notificationTypeId = -1
                var param: String? = null
                var image_url: String? = null
                val gg = remoteMessage.toIntent()

                try {
                    val stringTypeId = gg.getStringExtra("type_id") ?: ""
                    // For example, type_id "7" gives 7. A missing key becomes "", toInt throws,
                    // and the catch leaves -1.
                    notificationTypeId = stringTypeId.toInt()
                } catch (ignore : Exception) {
                    // keeps -1 when type_id is missing or not a number
                }

                val body = gg.getStringExtra("body") ?: ""
                val title = gg.getStringExtra("title") ?: ""
                image_url = gg.getStringExtra("image_url")
                param = gg.getStringExtra("url")

                showNotification(body, title, notificationTypeId, image_url, param)
            }

        }
    }

    fun showNotification(body: String = "", title: String = "", typeId  :Int = -1, imageUrl: String?, url: String?) {
        // Current milliseconds truncated to Int, used as the PendingIntent request code so a later
        // notification does not overwrite this one's extras under FLAG_UPDATE_CURRENT.
        val notificationId2 = Date().time.toInt()
        val urlOrEmpty = url ?: ""
        val notificationIntent = Intent(this, DeeplinkRouteActivity::class.java)
        val path = urlOrEmpty.toUri().path ?: ""
        notificationIntent.putExtra("DEEPLINK_IS_NOTIFICATION", true)
        notificationIntent.putExtra("DEEPLINK_TYPE_ID", typeId)
        notificationIntent.putExtra("image_url", imageUrl)
        notificationIntent.putExtra("title", title)
        notificationIntent.putExtra("body", body)
        notificationIntent.putExtra(
            "DEEPLINK_URL",
            "exampleapp://${if (path.isNotEmpty()) path.substring(1) else ""}"
        )
        val contentIntent = PendingIntent.getActivity(
            this,
            notificationId2,
            notificationIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val builder = NotificationBuilderHolder(this)
        // A given image URL becomes a FromUrl source; otherwise MediaSourceDefaults is used.
        val px =
            if (imageUrl != null) FromUrl(imageUrl) else MediaSourceDefaults
        val notification = CalratraNotification(
            this,
            title,
            body,
            contentIntent,
            px,
            getColor(R.color.dark_gray)
        )
        // A second time reading, used as the notification id handed to PurchaseNotificationLambda.
        val notificationId = Date().time.toInt()

        // From Android 13 on, the POST_NOTIFICATIONS permission must be granted, or nothing is
        // built or shown.
        if (Build.VERSION.SDK_INT >= TIRAMISU) {
            if (checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                builder.calratraNotification = notification
                // Glide loads the image asynchronously, and BitmapCallbackTarget forwards the
                // bitmap to the lambda.
                if (px is FromUrl) {
                    Glide.with(this@CalratraMessagingService)
                        .asBitmap()
                        .load((px as FromUrl).url)
                        .into(BitmapCallbackTarget(PurchaseNotificationLambda(builder, notificationId, 2)))
                } else {
                    PurchaseNotificationLambda(builder, notificationId, 2).invoke(null)
                }
            }
        } else {
            // Same steps as above, without the permission check that older versions do not need.
            builder.calratraNotification = notification
            if (px is FromUrl) {
                Glide.with(this@CalratraMessagingService)
                    .asBitmap()
                    .load((px as FromUrl).url)
                    .into(BitmapCallbackTarget(PurchaseNotificationLambda(builder, notificationId, 2)))
            } else {
                PurchaseNotificationLambda(builder, notificationId, 2).invoke(null)
            }
        }
    }

}
