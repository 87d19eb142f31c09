package start

import android.app.Activity
import android.app.Application
import android.os.Looper
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.calratra.android.activities.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubserver.StubServer
import java.time.Duration

/** The start chain as the phone runs it: manifest launcher, splash, hello, main screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = StartApplication::class)
class StartChainTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    /** Moves the main looper's and Compose's clocks on until [done] holds. */
    private fun runUntil(done: () -> Boolean) = runUntil(compose.mainClock, 1200, done)

    @Test fun splashLoadsFromTheServerThenHelloSkipOpensTheMainScreen() {
        val server = StubServer.start()
        try {
            // runUntil alone moves the Compose clock, in step with the main looper.
            compose.mainClock.autoAdvance = false
            val launcher = ActivityScenario.launch<Activity>(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
            // The first start of the day plays the hello intro, whose only control is skip.
            runUntil { compose.onAllNodes(hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
            // The first clickable node; on the hello intro, skip is the only one.
            compose.onAllNodes(hasClickAction()).onFirst().performClick()
            // Peeks without consuming, so nextStartedActivity below still returns the intent.
            runUntil { shadowOf(app).peekNextStartedActivity() != null }
            val main = shadowOf(app).nextStartedActivity
            // The started intent must name its component; !! fails the test otherwise.
            assertEquals(MainActivity::class.java.name, main.component!!.className)
            // Closed while the looper runs: a store write the app hands to the main thread ends
            // here, not in a later test that shares the store.
            ActivityScenario.launch<MainActivity>(main).use { it.onActivity { activity ->
                runUntil { activity.navigationManager.navController.currentDestination != null }
                assertTrue(activity.navigationManager.navController.currentDestination!!.route!!.contains("Ai"))
            } }
            // Closed inside try, so the server stops only after both activities are gone.
            launcher.close()
        } finally {
            server.stop()
        }
    }
}
