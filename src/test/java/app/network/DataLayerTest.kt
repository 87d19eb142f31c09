/*
 * Exercises the HTTP client setup against the stub server through the real DataStore files.
 * Fetching the config stores the server's base URLs, and a first request with no stored config
 * fetches it. A 401 with a working refresh token gets new tokens, while a failing refresh logs the
 * user out. The AI config serializer must round-trip through its file. Each test starts a fresh
 * server, and repositories and clients are built anew on each use over the same context's stores.
 */
package app.network

import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import android.content.Context
import app.calratra.android.data.user.model.LocalUserDTO
import app.calratra.android.data.config.local.model.LocalConfigDTO
import app.coroutines.resume.EventBus
import app.http.client.HttpClientConfigurer
import app.network.pipeline.ConfigInitializer
import aiconfig.LocalAiConfigSerializer
import app.user.local.UserLocalSerializer.userLocalDataStore
import configdata.ConfigLocalSerializer.configLocalDataStore
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.request.get
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.plus
import androidx.datastore.core.DataStoreFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.ConscryptMode
import session.UserSessionRepository
import stubserver.StubServer
import support.LocalConfigRepository
import java.io.File

@RunWith(AndroidJUnit4::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class DataLayerTest {
    private lateinit var server: StubServer
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * A getter, so each use wraps the store in a new repository; only the store's data carries
     * over.
     */
    private val configRepo get() = LocalConfigRepository(UserSessionRepository(context.configLocalDataStore))
    private val userRepo get() = UserSessionRepository(context.userLocalDataStore)

    // The stores outlive a test; the config of an earlier test's server is cleared.
    @Before fun start() = runBlocking<Unit> {
        server = StubServer.start()
        context.configLocalDataStore.updateData { LocalConfigDTO() }
    }
    @After fun stop() = server.stop()

    /**
     * A new client on each call, built on the stored config and user, so a test sees the state it
     * just wrote.
     */
    private fun client() = HttpClient(OkHttp, HttpClientConfigurer(configRepo, userRepo, EventBus()))

    @Test fun configBootstrapSavesBaseUrls() = runBlocking {
        ConfigInitializer(configRepo).fetchConfig()
        val saved = context.configLocalDataStore.data.first()
        // Both URLs point at the stub server, with a trailing slash added to its base.
        assertEquals(server.base + "/", saved.authUrl)
        assertEquals(server.base + "/", saved.logsUrl)
        assertEquals(true, saved.inAppPayment)
    }

    // ProtocolDispatcher kind 13's request step: a request with no stored config fetches it first.
    @Test fun firstRequestFetchesConfig() = runBlocking {
        // The request's own outcome does not matter; only the config it triggers is checked.
        runCatching { client().get("https://backend.example/api/v1/user/profile/") }
        assertEquals(server.base + "/", context.configLocalDataStore.data.first().authUrl)
    }

    @Test fun refreshesTokenAfter401() = runBlocking {
        // The issued access token goes unused. The stored one stays "expired" so the first call
        // fails and the refresh token gets spent.
        val (_, refresh) = server.issueTokens("u-1001")
        context.userLocalDataStore.updateData { LocalUserDTO(accessToken = "expired", refreshToken = refresh, isLogin = true) }
        client().get("https://backend.example/api/v1/user/profile/")
        val user = context.userLocalDataStore.data.first()
        assertEquals("u-1001", user.userId)
        assertTrue(user.accessToken != "expired" && user.isLogin)
        // Requests are recorded as method, space, path, so matching the space and path finds the
        // refresh call.
        assertTrue(server.requests.any { it.endsWith(" /api/v1/auth/refresh-token/") })
    }

    @Test fun logsOutWhenRefreshFails() = runBlocking {
        context.userLocalDataStore.updateData { LocalUserDTO(accessToken = "expired", refreshToken = "revoked", isLogin = true) }
        // With a refresh token the server rejects, the request ends in a ClientRequestException, a
        // 4xx answer, and the stored session is cleared.
        val error = runCatching { client().get("https://backend.example/api/v1/user/profile/") }.exceptionOrNull()
        assertTrue(error is ClientRequestException)
        val user = context.userLocalDataStore.data.first()
        assertNull(user.accessToken)
        assertFalse(user.isLogin)
    }

    @Test fun aiConfigStoreFileIsWrittenAndReadBack() = runBlocking {
        val file = File(context.filesDir, "ai_config.json")
        // The store writes to ai_config.json in filesDir, the same file the serializer reads
        // directly below.
        val store = DataStoreFactory.create(LocalAiConfigSerializer, scope = this + Job()) { file }
        // updateData returns once the new data is written, so the file holds it when it is read.
        store.updateData { it.copy(silentUserDelay = 7000L, totalShownShortRecordingErrorCount = 2) }
        coroutineContext.cancelChildren()
        // Reading the file with the serializer itself checks the stored bytes rather than the
        // store's in-memory value.
        val read = file.inputStream().use { LocalAiConfigSerializer.readFrom(it) }
        assertEquals(7000L, read.silentUserDelay)
        assertEquals(2, read.totalShownShortRecordingErrorCount)
    }
}
