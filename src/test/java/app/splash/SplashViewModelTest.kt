/*
 * Robolectric tests of SplashViewModel's start-up against a StubServer. The config store is reset
 * before each test. splash() builds the view model with an Unconfined collector on its event bus,
 * and with an analytics context that records broadcasts instead of sending them. runUntil pumps
 * the main looper until a condition holds or 10 seconds pass. The first test checks the intro
 * event, the saved config, the version request, the app_open event and the intro video download;
 * the second checks that a stopped server leads home with nothing logged.
 */
package app.splash

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import analytics.AnalyticsEvent
import app.calratra.android.data.config.local.model.LocalConfigDTO
import app.config.ConfigSync
import app.coroutines.resume.EventBus
import app.coroutines.resume.UiEvent
import app.download.helper.DownloadHelper
import app.flow.state.ConfigRemoteDataSource
import app.http.client.HttpClientConfigurer
import app.user.local.UserLocalSerializer.userLocalDataStore
import configdata.ConfigLocalSerializer.configLocalDataStore
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import session.UserSessionRepository
import stubserver.StubServer
import support.LocalConfigRepository
import java.time.Duration

@RunWith(AndroidJUnit4::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class SplashViewModelTest {
    private lateinit var server: StubServer
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val events = mutableListOf<UiEvent>()
    /**
     * Broadcast intents captured by the ContextWrapper in splash(); their extras carry the
     * analytics event name.
     */
    private val logged = mutableListOf<Intent>()

    @Before fun start() = runBlocking<Unit> {
        server = StubServer.start()
        // Resetting to defaults makes the authUrl checked later one that this run saved.
        context.configLocalDataStore.updateData { LocalConfigDTO() }
    }
    @After fun stop() = server.stop()

    private fun splash(): SplashViewModel {
        val configStore = UserSessionRepository(context.configLocalDataStore)
        val client = HttpClient(OkHttp, HttpClientConfigurer(LocalConfigRepository(configStore), UserSessionRepository(context.userLocalDataStore), EventBus()))
        val bus = EventBus()
        // Started before the view model is built, so an event emitted during init is not missed.
        CoroutineScope(Dispatchers.Unconfined).launch { bus.collectEvents { events += it } }
        return SplashViewModel(bus, DownloadHelper(context, ConfigSync(ConfigRemoteDataSource(client), configStore), 16),
            AnalyticsEvent().also { it.context = object : ContextWrapper(context) { override fun sendBroadcast(i: Intent) { logged += i } } }, { true }, SavedStateHandle(mapOf("isFromDeeplink" to false)))
    }

    private fun runUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(20)
        }
    }

    @Test fun initSavesConfigThenGoesToHelloOnFirstOpen() = runBlocking {
        splash()
        // Both the navigation event and the analytics broadcast must arrive before any assertion
        // runs.
        runUntil { events.isNotEmpty() && logged.isNotEmpty() }
        assertEquals(listOf<UiEvent>(SplashActionEvent.GoToIntro), events)
        // The saved config's authUrl points at the stub's root.
        assertEquals(server.base + "/", context.configLocalDataStore.data.first().authUrl)
        assertTrue(server.requests.any { it.endsWith("/api/v1/version/get_version/") })
        assertEquals("app_open", logged.single().getStringExtra("analytics_event_name"))
        // The stand-in's hello-screen list is downloaded for the intro (kind 5 lists it).
        assertEquals(listOf("placeholder.mp4"), DownloadHelper(context, Any()).listVideoFiles().map { java.io.File(it.path).name })
    }

    @Test fun serverDownGoesStraightHome() {
        server.stop()
        // The stopped server's base is put in StubServer.PROPERTY before the view model is built.
        System.setProperty(StubServer.PROPERTY, server.base)
        splash()
        runUntil { events.isNotEmpty() }
        // With no server answering, init goes straight home and sends no app_open broadcast.
        assertEquals(listOf<UiEvent>(SplashActionEvent.GoHome), events)
        assertTrue(logged.isEmpty())
    }
}
