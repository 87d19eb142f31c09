/*
 * Compose UI tests of SplashScreen, whose SplashViewModel talks to a StubServer over an OkHttp
 * client. Each test edits the server's version answer before calling show(). show() builds the
 * view model, sets the screen with callbacks that record exits and hello navigations, and pumps
 * the main looper until the given text appears. opened() then drains the activities that were
 * started and keeps the data URIs of the VIEW intents.
 */
package app.splash

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import androidx.test.espresso.Espresso
import androidx.test.ext.junit.runners.AndroidJUnit4
import analytics.AnalyticsEvent
import app.config.ConfigSync
import app.coroutines.resume.EventBus
import app.download.helper.DownloadHelper
import app.flow.state.ConfigRemoteDataSource
import app.http.client.HttpClientConfigurer
import app.user.local.UserLocalSerializer.userLocalDataStore
import configdata.ConfigLocalSerializer.configLocalDataStore
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import session.UserSessionRepository
import stubserver.StubServer
import support.LocalConfigRepository
import java.time.Duration

/** The splash screen on the stand-in's version answer: FORCE offers only the update, OPTIONAL a dismissible dialog. */
@RunWith(AndroidJUnit4::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class SplashUpdateTest {
    @get:Rule val compose = createComposeRule()
    private lateinit var server: StubServer
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Records the first argument of each hello navigation; exited counts calls to the exit
     * callback.
     */
    private val hello = mutableListOf<Boolean>()
    private var exited = 0

    @Before fun start() {
        server = StubServer.start()
        // The analytics receiver needs the app's component; this test runs on a plain Application.
        shadowOf(context as Application).registeredReceivers.forEach { context.unregisterReceiver(it.broadcastReceiver) }
    }
    @After fun stop() = server.stop()

    private fun show(text: String) {
        val store = UserSessionRepository(context.configLocalDataStore)
        val client = HttpClient(OkHttp, HttpClientConfigurer(LocalConfigRepository(store), UserSessionRepository(context.userLocalDataStore), EventBus()))
        val vm = SplashViewModel(EventBus(), DownloadHelper(context, ConfigSync(ConfigRemoteDataSource(client), store), 16),
            AnalyticsEvent().also { it.context = context }, { true }, SavedStateHandle(mapOf("isFromDeeplink" to false)))
        // The callbacks are positional: the first counts exits, and the third records hello
        // navigations.
        compose.setContent { SplashScreen({ exited++ }, {}, { iran, _ -> hello += iran }, {}, viewModel = vm) }
        val end = System.currentTimeMillis() + 10_000
        // Polls until at least one node shows the text, or until 10 seconds pass. idleFor moves
        // the main looper's clock on by 200 ms, so delayed posts also run.
        while (compose.onAllNodesWithText(text).fetchSemanticsNodes().isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(20)
        }
    }

    /**
     * Each read of nextStartedActivity takes one intent off the queue, so the sequence ends at
     * null and a later call sees only newer intents.
     */
    private fun opened(): List<String> = generateSequence { shadowOf(context as Application).nextStartedActivity }
        .filter { it.action == Intent.ACTION_VIEW }.map { it.dataString!! }.toList()

    @Test fun forceUpdateOffersOnlyTheUpdate() {
        // A minimum supported version above the app's puts the screen into forced update.
        server.version.addProperty("min_supported", "v1.2.0")
        show("Update now")
        Espresso.pressBack()
        compose.onNodeWithText("Update now").performClick()
        // The back press and the click together give two identical download intents. The screen
        // exits once and never reaches hello.
        assertEquals(List(2) { server.base + "/download/app.apk" }, opened())
        assertEquals(1, exited)
        assertEquals(emptyList<Boolean>(), hello)
    }

    @Test fun optionalUpdateIsDismissedToHello() {
        // Only a newer latest version is set, so the update is optional.
        server.version.addProperty("latest", "v1.2.0")
        show("Update")
        Espresso.pressBack()
        compose.waitForIdle()
        // Back dismisses the dialog and leads to hello exactly once, with nothing opened and no
        // exit.
        assertEquals(1, hello.size)
        assertEquals(emptyList<String>(), opened())
        assertEquals(0, exited)
    }
}
