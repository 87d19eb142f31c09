/*
 * Runs EventRepository against StubServer through a real HttpClient, using tokens the server
 * issued. It checks loading the profile, the server's 400 refusals of bad edits, and saving a
 * valid edit. Setup order matters: the config store is reset and fetched first, then the tokens
 * and user are stored, and only then are the client and repository built over the same stores.
 * After the save, a second load and the local user store both show the new values.
 */
package events

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import api.ApiUrls
import app.calratra.android.common.network.ApiResponse
import app.calratra.android.data.config.local.model.LocalConfigDTO
import app.calratra.android.data.user.model.LocalUserDTO
import app.coroutines.resume.EventBus
import app.http.client.HttpClientConfigurer
import app.network.pipeline.ConfigInitializer
import app.user.local.UserLocalSerializer.userLocalDataStore
import configdata.ConfigLocalSerializer.configLocalDataStore
import dispatch.EventDispatcher
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.ConscryptMode
import session.UserSessionRepository
import stubserver.StubServer
import support.LocalConfigRepository

@RunWith(AndroidJUnit4::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class ProfileRepositoryTest {
    /**
     * Built with each test instance, so each test gets its own server; stop shuts it after the
     * test.
     */
    private val server = StubServer.start()
    private val context: Context = ApplicationProvider.getApplicationContext()

    @After fun stop() = server.stop()

    @Test fun invalidEditsRefusedValidEditSavedAndShownAgain() = runBlocking {
        context.configLocalDataStore.updateData { LocalConfigDTO() }
        val configRepo = UserSessionRepository(context.configLocalDataStore)
        ConfigInitializer(LocalConfigRepository(configRepo)).fetchConfig()
        // Tokens are issued for the same user id that is stored alongside them below.
        val (access, refresh) = server.issueTokens("u-1001")
        context.userLocalDataStore.updateData { LocalUserDTO(accessToken = access, refreshToken = refresh, userId = "u-1001", isLogin = true) }
        val userRepo = UserSessionRepository(context.userLocalDataStore)
        val client = HttpClient(OkHttp, HttpClientConfigurer(LocalConfigRepository(configRepo), userRepo, EventBus()))
        val repository = EventRepository(EventDispatcher(client, ApiUrls(configRepo)), userRepo)

        val loaded = (repository.loadProfile() as ApiResponse.Success).data
        assertEquals("Sara Ahmadi", loaded.profile.fullName)
        // The age bounds come with the loaded profile. The second edit's age of 5 lies below the
        // minimum of 7, which is why it is refused.
        assertEquals(7 to 99, loaded.minAge to loaded.maxAge)

        // A name that is only a space is refused with 400, the same as an out-of-range age.
        assertEquals(400, (repository.updateProfile(" ", 30, "female") as ApiResponse.Error).code)
        assertEquals(400, (repository.updateProfile("Sara", 5, "female") as ApiResponse.Error).code)
        // The cast fails the test if the save answers with anything but Success.
        repository.updateProfile("Sara A.", 31, "male") as ApiResponse.Success
        val again = (repository.loadProfile() as ApiResponse.Success).data.profile
        assertEquals("Sara A." to 31, again.fullName to again.age)
        // The saved gender is also written to the local user store, not only sent to the server.
        assertEquals("male", context.userLocalDataStore.data.first().gender)
    }
}
