/*
 * Delivers a data message to the app's messaging service under Robolectric and follows it through
 * to the posted notification, the deeplink router its tap opens and the push_click event the stub
 * server receives. Config is fetched and a user id written first, so the service and the router
 * run on a started app's stores. The notification permission is granted so the service is allowed
 * to post.
 */
package push

import android.Manifest
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.calratra.android.activities.deeplink.DeeplinkRouteActivity
import app.calratra.android.data.user.model.LocalUserDTO
import app.calratra.android.services.CalratraMessagingService
import app.user.local.UserLocalSerializer.userLocalDataStore
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import stubserver.StubServer

@RunWith(AndroidJUnit4::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = app.network.AnalyticsTestApp::class)
class PushNotificationTest {
    @Test fun dataMessagePostsNotificationWhoseTapOpensRouter() = runBlocking {
        val server = StubServer.start()
        try {
            val app: Application = ApplicationProvider.getApplicationContext()
            start.fetchConfig(app)
            // Only a user id is set here, with no tokens.
            app.userLocalDataStore.updateData { LocalUserDTO(userId = "u-5") }
            shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)

            // What Google's servers would deliver: a data message.
            Robolectric.setupService(CalratraMessagingService::class.java).onMessageReceived(
                RemoteMessage.Builder("100000000000@fcm.googleapis.com").addData("title", "Plans on sale")
                    .addData("body", "Half price today").addData("type_id", "4")
                    .addData("url", "https://calratra.example/pricing").build())

            // single() fails unless exactly one notification was posted.
            val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
            assertEquals("calratra_notification", posted.channelId)
            assertEquals("Plans on sale", posted.extras.getString(Notification.EXTRA_TITLE))

            // The tap opens the router, which reports it and hands the link on.
            val tap = shadowOf(posted.contentIntent).savedIntent
            // Starts the router with that intent and takes it through create, start and resume.
            val router = Robolectric.buildActivity(DeeplinkRouteActivity::class.java, tap).setup().get()
            // Lets the work the router posted to the main thread finish before its next activity
            // is read.
            shadowOf(Looper.getMainLooper()).idle()
            val next = shadowOf(router).nextStartedActivity
            // The pushed web address reaches the next activity rewritten into the app's own
            // scheme, and the type id arrives parsed from the string 4 into an int.
            assertEquals("exampleapp://pricing", next.getStringExtra("DEEPLINK_URL"))
            assertEquals(4, next.getIntExtra("DEEPLINK_TYPE_ID", 0))
            // Polls up to 50 times, 100 ms apart, for the click report to reach the server; once
            // an event arrives, the loop runs out without sleeping.
            for (i in 0 until 50) if (server.events.isEmpty()) Thread.sleep(100)
            // There must be exactly one event, the click, and it carries the message body as a
            // param.
            val event = server.events.single()
            assertEquals("push_click", event.get("event_name").asString)
            assertEquals("Half price today", event.getAsJsonObject("params").get("body").asString)
        } finally {
            server.stop()
        }
    }
}
