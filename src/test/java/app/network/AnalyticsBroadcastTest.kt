/*
 * Runs the analytics path end to end against the stub server. The test application hands out a
 * component whose HTTP client is built over the stored config and the stored user. The test
 * fetches the config, stores a user id and sends one event. The server must then receive exactly
 * one event carrying that user id, the event name and its parameters.
 */
package app.network

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import analytics.AnalyticsEvent
import app.calratra.android.data.user.model.LocalUserDTO
import app.coroutines.resume.EventBus
import app.http.client.HttpClientConfigurer
import app.user.local.UserLocalSerializer.userLocalDataStore
import components.ComponentHolder
import configdata.ConfigLocalSerializer.configLocalDataStore
import di.AppComponent
import entrypoint.AppEntryPoint
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import session.UserSessionRepository
import stubserver.StubServer
import support.LocalConfigRepository
import javax.inject.Provider

/**
 * Gives the tests an application whose generatedComponent is a hand-written object implementing
 * AppComponent and AppEntryPoint.
 */
class AnalyticsTestApp : Application(), ComponentHolder {
    override fun generatedComponent(): Any = object : AppComponent, AppEntryPoint, dagger.hilt.internal.GeneratedComponent {
        // Lazy, so the one client is built on first use and every get from clientProvider returns
        // that same client.
        val client by lazy {
            HttpClient(OkHttp, HttpClientConfigurer(LocalConfigRepository(configSessionRepository()), userSessionRepository(), EventBus()))
        }
        override val clientProvider = Provider { client }
        override fun configSessionRepository() = UserSessionRepository(configLocalDataStore)
        override fun userSessionRepository() = UserSessionRepository(userLocalDataStore)
    }
}

@RunWith(AndroidJUnit4::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = AnalyticsTestApp::class)
class AnalyticsBroadcastTest {
    @Test fun broadcastEventReachesLogsServer() = runBlocking {
        val server = StubServer.start()
        try {
            val app: Application = ApplicationProvider.getApplicationContext()
            start.fetchConfig(app)
            app.userLocalDataStore.updateData { LocalUserDTO(userId = "u-1002") }

            AnalyticsEvent().apply { context = app }.appEventRequestBuilder("space_entered", mapOf("space_name" to "music"))
            // Running the main looper's queued work lets anything the event posted there go out.
            shadowOf(Looper.getMainLooper()).idle()
            // Polls up to 50 times at 100 ms, about five seconds, and stops waiting once an event
            // has arrived.
            for (i in 0 until 50) if (server.events.isEmpty()) Thread.sleep(100)

            // single fails both when no event arrived and when more than one did.
            val event = server.events.single()
            assertEquals("u-1002", event.get("user_id").asString)
            assertEquals("space_entered", event.get("event_name").asString)
            assertEquals("music", event.getAsJsonObject("params").get("space_name").asString)
        } finally {
            server.stop()
        }
    }
}
