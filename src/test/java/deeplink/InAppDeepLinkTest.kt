/*
 * Launches MainActivity on StartApplication with a DEEPLINK_URL extra and a stored user, then
 * checks where its navigation controller lands. Signed in, it lands on pricing or a space. Not
 * logged in, it lands on login. With a default user, MainActivity finishes and starts
 * LauncherActivity with the same link. One StubServer serves every test in the class. openMain
 * fetches config and stores a token and the user before launching. waitFor pumps the main looper
 * until its check passes or its 400 rounds end.
 */
package deeplink

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.calratra.android.activities.launcher.LauncherActivity
import app.calratra.android.activities.main.MainActivity
import app.calratra.android.data.user.model.LocalUserDTO
import app.user.local.UserLocalSerializer.userLocalDataStore
import kotlinx.coroutines.runBlocking
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import org.junit.After
import org.junit.AfterClass
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.annotation.GraphicsMode
import stubserver.StubServer

/** The router's DEEPLINK_URL as MainActivity handles it, on the started application. */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = start.StartApplication::class)
class InAppDeepLinkTest {
    companion object {
        /**
         * Lives in the companion so it is started once before the whole class and stopped after
         * it, not per test.
         */
        lateinit var server: StubServer
        @JvmStatic @BeforeClass fun up() { server = StubServer.start() }
        @JvmStatic @AfterClass fun down() = server.stop()
    }

    // Drives the screens' frames (their endless animations never let the looper go idle otherwise).
    @get:Rule val compose = createEmptyComposeRule()

    /**
     * Null until openMain launches an activity; close then ends it after each test.
     */
    private var scenario: ActivityScenario<MainActivity>? = null
    // Closed while the looper runs, so no store write the app hands to the main thread outlives the test.
    @After fun close() { scenario?.close() }

    /**
     * Config, token and user are written before the launch. runBlocking makes each write finish
     * first, so the activity starts with all of them already stored.
     */
    private fun openMain(link: String, user: LocalUserDTO): MainActivity = runBlocking {
        val app: Application = ApplicationProvider.getApplicationContext()
        start.fetchConfig(app)
        // A token Firebase Messaging already holds, so the started push sync needs no Google server.
        start.storeFirebaseToken(app, "t")
        app.userLocalDataStore.updateData { user }
        val intent = Intent(app, MainActivity::class.java).putExtra("DEEPLINK_URL", link).putExtra("IS_FROM_DEEPLINK", true)
        var main: MainActivity? = null
        // onActivity runs its block before launch returns, so main is set by the time it is
        // unwrapped below.
        scenario = ActivityScenario.launch<MainActivity>(intent).onActivity { main = it }
        main!!
    }

    private fun waitFor(check: () -> Boolean) {
        // Up to 400 rounds of idle, check and 50 ms sleep, about twenty seconds. On timeout it
        // returns without failing, which leaves the assertion after it to report the miss.
        for (i in 0 until 400) { shadowOf(Looper.getMainLooper()).idle(); if (check()) return; Thread.sleep(50) }
    }

    @Test fun paywallLinkLandsOnPricingWhenSignedIn() {
        val main = openMain("exampleapp://pricing", LocalUserDTO(userId = "u-3", accessToken = "a.b.c", isLogin = true))
        // A lambda, so each call reads the current destination as the link is handled. It gives an
        // empty string while no destination is set.
        val route = { main.navigationManager.navController.currentDestination?.route.orEmpty() }
        waitFor { route().endsWith("Pricing") }
        assertEquals(true, route().endsWith("Pricing"))
    }

    @Test fun settingsLinkAsksForLoginWhenTermsNotAccepted() {
        // A token is present but isLogin is false; the link to settings then ends on a Login
        // route.
        val main = openMain("exampleapp://settings", LocalUserDTO(userId = "u-4", accessToken = "a.b.c", isLogin = false))
        val route = { main.navigationManager.navController.currentDestination?.route.orEmpty() }
        waitFor { route().contains("Login") }
        assertEquals(true, route().contains("Login"))
    }

    @Test fun newChatLinkOpensItsSpace() {
        val main = openMain("exampleapp://spaces/general", LocalUserDTO(userId = "u-5", accessToken = "a.b.c", isLogin = true))
        // Read from the current back-stack entry's arguments, so it stays null until the space
        // destination is on top.
        val space = { main.navigationManager.navController.currentBackStackEntry?.arguments?.getString("spaceKey") }
        waitFor { space() == "general" }
        assertEquals("general", space())
    }

    @Test fun signedOutLinkGoesToLauncherWithIt() {
        // A default LocalUserDTO holds no signed-in user, so MainActivity finishes and hands the
        // link on instead of navigating.
        val main = openMain("exampleapp://pricing", LocalUserDTO())
        waitFor { main.isFinishing }
        // The notification permission request may be started too, before or after it.
        val next = generateSequence { shadowOf(main).nextStartedActivity }.first { it.component != null }
        assertEquals(LauncherActivity::class.java.name, next.component?.className)
        assertEquals("exampleapp://pricing", next.getStringExtra("DEEPLINK_URL"))
    }
}
