/*
 * Drives the started application's MainActivity under Robolectric against one stub server shared
 * by the whole class, covering the spaces switcher, phone sign-in, the greeting's two exits and
 * the forced-logout event. Each test first calls openMain, which loads config and spaces config,
 * pauses the Compose clock and launches the activity. waitFor then runs the app until a condition
 * holds, and the after hook closes the scenario. Nodes are found by click action, scroll action,
 * text field or text. Results are read from the navigation controller's routes, the recorded
 * broadcast intents or the started activities.
 */
package mainscreen

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextInput
import app.calratra.android.feature.navigation.graph.navigateToGreeting
import app.calratra.android.feature.navigation.graph.navigateToLogin
import app.calratra.android.feature.profile.screens.settings.route.Settings
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.calratra.android.activities.launcher.LauncherActivity
import app.calratra.android.activities.main.MainActivity
import app.coroutines.resume.NoneEventObject
import app.di.ApplicationComponent
import app.di.BaseApplication
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.annotation.GraphicsMode
import stubserver.StubServer
import java.time.Duration

/** The main screen's spaces switcher, sign-in and app-wide events, on the started application. */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = start.StartApplication::class)
class MainSwitcherTest {
    /**
     * One StubServer serves every test in the class: it is started before the first test and
     * stopped after the last.
     */
    companion object {
        lateinit var server: StubServer
        @JvmStatic @BeforeClass fun up() { server = StubServer.start() }
        @JvmStatic @AfterClass fun down() = server.stop()
    }

    /**
     * An empty rule launches no activity, so the activity launched in openMain is the one the
     * tests query.
     */
    @get:Rule val compose = createEmptyComposeRule()

    /**
     * Set by openMain and left null in any test that never opens the main screen, which the after
     * hook allows for.
     */
    private var scenario: ActivityScenario<MainActivity>? = null
    // Closed while the looper runs, so no store write the app hands to the main thread outlives the test.
    @After fun close() { scenario?.close() }

    /** Config and spaces config loaded as the splash does, then MainActivity started. */
    private fun openMain(): MainActivity = runBlocking {
        // With auto-advance off, Compose time moves only when a test moves it, as the switcher
        // test does in 600 ms steps.
        compose.mainClock.autoAdvance = false
        val app: Application = ApplicationProvider.getApplicationContext()
        start.fetchConfig(app)
        ((app as BaseApplication).generatedComponent() as ApplicationComponent).assistanceStatesLoader().loadAssistanceStates(false)
        var main: MainActivity? = null
        // onActivity runs before launch returns here, so main is set before the next line reads
        // it; the scenario is kept for the after hook.
        scenario = ActivityScenario.launch<MainActivity>(Intent(app, MainActivity::class.java)).onActivity { main = it }
        main!!
    }

    /**
     * Every wait in this class goes through start.runUntil with the paused Compose clock and the
     * same 400 argument.
     */
    private fun waitFor(check: () -> Boolean) = start.runUntil(compose.mainClock, 400, check)

    /**
     * Clicks by semantics id: the id's position in a fresh list of clickable nodes picks the
     * matching interaction, so the id must belong to a node that is still clickable at that
     * moment.
     */
    private fun click(id: Int) {
        val all = compose.onAllNodes(hasClickAction())
        all[all.fetchSemanticsNodes().indexOfFirst { it.id == id }].performClick()
    }

    /**
     * Re-queried on each call, because the node tree changes as screens load.
     */
    private fun buttons(): List<SemanticsNode> = compose.onAllNodes(hasClickAction()).fetchSemanticsNodes()

    @Test fun switcherOpensTheChosenSettingsSpace() {
        val main = openMain()
        // Empty string while no destination is set, so every contains check fails until navigation
        // has started.
        val route = { main.navigationManager.navController.currentDestination?.route.orEmpty() }
        // The switcher's box is the lowest control without text (Type and Talk have theirs), shown once the spaces are loaded.
        val fab = { buttons().filter { SemanticsProperties.Text !in it.config && it.boundsInRoot.bottom > 380 } }
        // Waits for both the AI start route and the switcher box before touching anything.
        waitFor { route().contains("Ai") && fab().isNotEmpty() }
        compose.mainClock.advanceTimeBy(600)
        // Of the textless controls, the one with the largest bottom edge is the switcher box.
        click(fab().maxBy { it.boundsInRoot.bottom }.id)
        // The spaces open in a list above it (General, VOD, AOD, Settings), Settings lowest.
        val list = { compose.onAllNodes(hasScrollAction()).fetchSemanticsNodes().firstOrNull()?.boundsInRoot }
        // Items are clickable nodes whose centre falls inside the scrollable list's bounds, not
        // counting the list node itself; the list is empty while no scrollable list is on screen.
        val items = { list()?.let { l -> buttons().filter { it.boundsInRoot != l && l.contains(it.boundsInRoot.center) } }.orEmpty() }
        waitFor { items().size >= 3 }
        compose.mainClock.advanceTimeBy(600)
        // Moves both the Compose clock and the Android main looper on by 600 ms, so Compose
        // animation and main-thread work posted for the open list have both run before the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        // Settings is the lowest item, so the largest bottom edge picks it.
        click(items().maxBy { it.boundsInRoot.bottom }.id)
        // Settings, or login while the user holds no token.
        waitFor { route().contains("Login") || route().contains("Settings") }
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The space choice is reported as an analytics broadcast; this scans every broadcast the
        // shadow application recorded for one named space_entered whose params give Settings as
        // space_name.
        assertEquals(true, shadowOf(app).broadcastIntents.any {
            it.getStringExtra("analytics_event_name") == "space_entered" &&
                it.getBundleExtra("analytics_event_params")?.getString("space_name") == "Settings"
        })
    }

    @Test fun signInGoesOnToSettingsInPlaceOfTheAuthGraph() {
        val main = openMain()
        val nav = main.navigationManager
        // Routes of the whole back stack, not just the top one, so the final check can see whether
        // auth screens were left underneath.
        val routes = { nav.navController.currentBackStack.value.mapNotNull { it.destination.route } }
        waitFor { nav.navController.currentDestination != null }
        // Settings goes on the stack first and login on top of it, so a successful sign-in is
        // expected to go on to Settings.
        nav.navigate(Settings, null)
        nav.navigateToLogin()
        waitFor { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        // The login screen's only text field takes the phone number.
        compose.onNode(hasSetTextAction()).performTextInput("09120000001")
        compose.onNodeWithText("Get code").performClick()
        // The code screen, once the login screen's field has gone.
        waitFor { compose.onAllNodesWithText("Check").fetchSemanticsNodes().isNotEmpty() && compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().size == 1 }
        // Reads the four-digit code the stub server recorded as sent to that number; getValue
        // throws if no SMS went to it, and the !! fails the test if the text lacks the pattern.
        val code = Regex("code: (\\d{4})").find(server.sms.getValue("09120000001"))!!.groupValues[1]
        compose.onNode(hasSetTextAction()).performTextInput(code)
        // An existing user with a complete profile: settings, signed in, and no login or code screen to go back to.
        waitFor { routes().last().contains("Settings") && compose.onAllNodesWithText("Sara Ahmadi").fetchSemanticsNodes().isNotEmpty() }
        // Only Login and Otp routes are kept, so an empty list means both were removed from the
        // stack.
        assertEquals(emptyList<String>(), routes().filter { it.contains("Login") || it.contains("Otp") })
    }

    @Test fun greetingGoesOnToThePlansOrTheSpace() {
        val main = openMain()
        val nav = main.navigationManager
        val last = { nav.navController.currentDestination?.route.orEmpty() }
        // navigateToGreeting needs a graph in place, hence the wait for any current destination.
        waitFor { nav.navController.currentDestination != null }
        nav.navigateToGreeting()
        waitFor { compose.onAllNodesWithText("Continue without account").fetchSemanticsNodes().isNotEmpty() }
        // Continuing without an account lands on the AI space route.
        compose.onNodeWithText("Continue without account").performClick()
        waitFor { last().contains("Ai") }
        // The greeting is shown a second time on the same controller to test its other exit.
        nav.navigateToGreeting()
        waitFor { compose.onAllNodesWithText("Create account").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Create account").performClick()
        // Creating an account leads to the Pricing route.
        waitFor { last().contains("Pricing") }
    }

    @Test fun logoutEventGoesToTheLauncher() {
        val main = openMain()
        waitFor { main.navigationManager.navController.currentDestination != null }
        // What the token refresher sends when the session cannot be renewed.
        main.viewModel.eventHandler.emitEventAsync(NoneEventObject)
        // The activity finishing is the first sign that the event was handled.
        waitFor { main.isFinishing }
        // Drains the shadow's queue of started intents: generateSequence stops at the first null,
        // and intents without a component are dropped.
        val started = generateSequence { shadowOf(main).nextStartedActivity }.mapNotNull { it.component?.className }
        // Only the last started activity must be the launcher, whatever was started before it.
        assertEquals(LauncherActivity::class.java.name, started.last())
    }
}
