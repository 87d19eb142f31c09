package app.deeplink

import functions.ComposableContent
import androidx.compose.ui.platform.LocalContext as LocalAppContext
import app.calratra.android.R
import app.calratra.android.activities.deeplink.DeeplinkRouteActivity
import app.calratra.android.activities.launcher.LauncherActivity
import app.calratra.android.activities.main.MainActivity
import app.calratra.android.core.services.analytics.receiver.AnalyticsEventReceiver
import androidx.compose.runtime.Composable
import android.content.Intent
import android.net.Uri
import deeplink.DeepLinkType
import helpers.ComposeNodeHelper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Compose content for DeeplinkRouteActivity: reports notification clicks and
 * forwards the deeplink to the next activity.
 */
class DeeplinkRouteContent(
    private val activity: DeeplinkRouteActivity,
) : ComposableContent {

    @Composable
    override fun invoke() {
        // The activity's context; the notification branch sends its broadcast from the
        // application context.
        val context = LocalAppContext.current

        // Check if this deeplink is from a notification
        if (activity.intent.getBooleanExtra("DEEPLINK_IS_NOTIFICATION", false)) {
            // Get notification data
            val title = activity.intent.getStringExtra("title") ?: ""
            val body = activity.intent.getStringExtra("body") ?: ""
            val typeId = activity.intent.getIntExtra("DEEPLINK_TYPE_ID", 0)
            val deeplinkUrl = activity.intent.getStringExtra("DEEPLINK_URL") ?: ""
            val imageUrl = activity.intent.getStringExtra("image_url") ?: ""

            // Format the current time as a date string
            val currentTime = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
                .format(Date())

            // Missing extras were turned into empty strings, so every key is always present in the
            // event.
            val params = mapOf(
                "title" to title,
                "body" to body,
                "type_id" to typeId.toString(),
                "url" to deeplinkUrl,
                "image_url" to imageUrl,
                "time" to currentTime,
            )

            // Report the push click to the analytics receiver
            val appContext = context.applicationContext
            val analyticsIntent = ComposeNodeHelper.createIntent(
                appContext,
                "<this>",
                appContext,
                AnalyticsEventReceiver::class.java,
                "analytics_event_action",
            )
            val bundle = ComposeNodeHelper.putExtraAndCreateBundle(
                analyticsIntent,
                "analytics_event_name",
                "push_click",
            )
            for ((key, value) in params) {
                bundle.putString(key, value)
            }
            analyticsIntent.putExtra("analytics_event_params", bundle)
            // Sent before navigating, so the click is reported even though this activity finishes
            // right after.
            appContext.sendBroadcast(analyticsIntent)
        }

        // Go through the launcher when this activity is the root of its task
        val mainActivityIntent =
            if (
                !activity.isTaskRoot
            ) {
                // Not being the task root means other activities already sit below this one.
                Intent(activity, MainActivity::class.java)
            } else {
                Intent(activity, LauncherActivity::class.java)
            }

        // Check if launched from deeplink
        val isFromDeeplink = true
        mainActivityIntent.putExtra("IS_FROM_DEEPLINK", isFromDeeplink)

        // Check if launched from notification
        val isFromNotification = activity.intent.getBooleanExtra("DEEPLINK_IS_NOTIFICATION", false)

        // Get deeplink URI if available
        val deeplinkUri: Uri? = activity.intent?.data

        // Pass appropriate extras based on source
        if (isFromNotification) {
            val deeplinkUrl = activity.intent.getStringExtra("DEEPLINK_URL")
            // The default here is -1, while the analytics report uses 0 for a missing type id.
            val typeId = activity.intent.getIntExtra("DEEPLINK_TYPE_ID", -1)
            val externalLink =
                activity.intent.getStringExtra("DEEPLINK_EXTERNAL_LINK")

            // Pass notification data
            mainActivityIntent.apply {
                putExtra("DEEPLINK_IS_NOTIFICATION", true)
                // deeplinkUrl and externalLink can be null and are then forwarded as null extras.
                putExtra("DEEPLINK_URL", deeplinkUrl)
                putExtra("DEEPLINK_TYPE_ID", typeId)
                putExtra("DEEPLINK_EXTERNAL_LINK", externalLink)
            }
        } else if (deeplinkUri != null) {
            // Notification extras take precedence; the URI data is used only when the intent is
            // not from a notification.
            activity.intent?.data?.let { uri ->
                if (uri.scheme == activity.getString(R.string.deeplink_scheme)) {
                    val paymentStatus = activity.getUriParam(uri, "paymentstatus") ?: ""
                    val orderId = activity.getUriParam(uri, "orderid") ?: ""
                    val linkType = DeepLinkType.EXTERNAL_LINK
                    mainActivityIntent.putExtra(
                        "DEEPLINK_URL",
                        "exampleapp://payment/result/{paymentstatus}/{orderid}"
                            .replace(
                                "{paymentstatus}",
                                paymentStatus,
                            )
                            .replace(
                                "{orderid}",
                                orderId,
                            ),
                    )
                } else {
                    // Standard deeplink handling
                    val path: String = uri.path ?: ""

                    if (path.isNotEmpty()) {
                        // The scheme of the routes' own deep links, so the main graph matches it.
                        val intentScheme = "exampleapp://"
                        val internalLink = StringBuilder(intentScheme).append(path.substring(1)).toString()

                        mainActivityIntent.putExtra(
                            "DEEPLINK_URL",
                            internalLink,
                        )
                    }
                }
            }
        }

        // Started before finishing, so this route activity does not stay in the back stack.
        activity.startActivity(mainActivityIntent)

        // Finish this deeplink route activity
        activity.finish()
    }
}
