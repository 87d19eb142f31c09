/*
 * Checks that a view intent for a link resolves to DeeplinkRouteActivity, that the router
 * finishes, and that it passes a rewritten link in DEEPLINK_URL to the next activity. open
 * resolves the intent through the package manager and drives the router through its lifecycle with
 * a chosen task-root flag. It idles the main looper, then returns the first intent the router
 * started. Each test then checks that intent's target class and extras.
 */
package deeplink

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.calratra.android.activities.deeplink.DeeplinkRouteActivity
import app.calratra.android.activities.launcher.LauncherActivity
import app.calratra.android.activities.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode

@RunWith(AndroidJUnit4::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = app.network.AnalyticsTestApp::class)
class DeeplinkRouteTest {
    /** Opens [link] as a browser would (the manifest picks the router) and returns what it starts. */
    private fun open(link: String, taskRoot: Boolean): Intent {
        val view = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        val resolved = ApplicationProvider.getApplicationContext<android.app.Application>().packageManager.resolveActivity(view, 0)
        assertEquals(DeeplinkRouteActivity::class.java.name, resolved?.activityInfo?.name)
        // The task-root flag is set after create but before start, resume and visible. The main
        // looper is idled so that work posted to it has run before isFinishing is checked.
        val controller = Robolectric.buildActivity(DeeplinkRouteActivity::class.java, view).create()
        shadowOf(controller.get()).setIsTaskRoot(taskRoot)
        controller.start().resume().visible()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(controller.get().isFinishing)
        return shadowOf(controller.get()).nextStartedActivity
    }

    @Test fun paymentReturnOpensResultThroughLauncher() {
        // As task root, a payment result link goes to LauncherActivity. Its status and order id
        // query parameters are turned into path segments, in that order.
        val next = open("exampleapp://payment/result?paymentstatus=success&orderid=7", taskRoot = true)
        assertEquals(LauncherActivity::class.java.name, next.component?.className)
        assertEquals("exampleapp://payment/result/success/7", next.getStringExtra("DEEPLINK_URL"))
    }

    @Test fun screenLinkBecomesRouteLink() {
        // This link uses a different scheme and the router is not task root. It goes straight to
        // MainActivity, the screen path is moved onto the app's own scheme, and IS_FROM_DEEPLINK
        // is set.
        val next = open("jeekoapp://open/pricing", taskRoot = false)
        assertEquals(MainActivity::class.java.name, next.component?.className)
        assertEquals("exampleapp://pricing", next.getStringExtra("DEEPLINK_URL"))
        assertTrue(next.getBooleanExtra("IS_FROM_DEEPLINK", false))
    }
}
