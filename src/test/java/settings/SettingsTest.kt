/*
 * Drives the settings and profile view models and their Compose screens against a local stub
 * server under Robolectric. Each test starts with a fresh server, a default config and a signed-in
 * user whose tokens that server issued. The view models are built from real repositories, data
 * stores and an HTTP client. Results are awaited by polling: await idles the main looper until a
 * read returns non-null, and waitFor waits until some node shows the given text. The server's
 * request and event logs let tests count what was actually sent.
 */
package settings

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import api.ApiUrls
import app.bridge.TaggedAdapter
import app.calratra.android.data.config.local.model.LocalConfigDTO
import app.calratra.android.data.user.model.LocalUserDTO
import app.coroutine.state.LocalAssistanceRepository
import app.coroutines.resume.EventBus
import app.http.client.HttpClientConfigurer
import app.network.pipeline.ConfigInitializer
import app.search.SearchScreenEffects
import app.search.SearchViewModel
import app.subscription.plan.SubscriptionStatusLoader
import app.subscription.store.subscriptionStateLocalDataStore
import app.user.local.UserLocalSerializer.userLocalDataStore
import auth.AuthSessionManager
import binding.SessionBinding
import config.ConfigProvider
import configdata.ConfigLocalSerializer.configLocalDataStore
import configsource.ModeConfigSource
import datasource.CombinedSource
import dispatch.EventDispatcher
import events.EventRepository
import favorite.FavoriteSource
import api.Interpreter
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import mapping.SettingsStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import app.search.SettingsScreen
import profile2.ProfileScreen
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowLooper
import profile.ProfileLoader
import profile2.ProfileViewModel
import session.UserSessionRepository
import stubserver.StubServer
import subscription.quota.RequestQuotaRefresher
import support.LocalConfigRepository
import user.UserSource

@RunWith(AndroidJUnit4::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = app.network.AnalyticsTestApp::class)
class SettingsTest {
    private lateinit var server: StubServer
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * These are lazy, so within one test instance every view model shares one repository per data
     * store and one HTTP client.
     */
    private val configRepo by lazy { UserSessionRepository(context.configLocalDataStore) }
    private val userRepo by lazy { UserSessionRepository(context.userLocalDataStore) }
    private val client by lazy { HttpClient(OkHttp, HttpClientConfigurer(LocalConfigRepository(configRepo), userRepo, EventBus())) }
    private val repository by lazy { EventRepository(EventDispatcher(client, ApiUrls(configRepo)), userRepo) }
    /**
     * This is a getter rather than lazy, so each access builds a new loader over the same
     * repository.
     */
    private val loader get() = ProfileLoader(repository, ModeConfigSource(userRepo, 1))

    /**
     * Config is reset and fetched before the user is written, so later requests find both a
     * configuration and tokens. The failed-load test calls this again to restart the server.
     */
    @Before fun start() = runBlocking<Unit> {
        server = StubServer.start()
        context.configLocalDataStore.updateData { LocalConfigDTO() }
        ConfigInitializer(LocalConfigRepository(configRepo)).fetchConfig()
        // The running server issues the tokens for this user id, and they are stored as a
        // signed-in user.
        val (access, refresh) = server.issueTokens("u-1001")
        context.userLocalDataStore.updateData { LocalUserDTO(accessToken = access, refreshToken = refresh, userId = "u-1001", isLogin = true) }
    }
    @After fun stop() = server.stop()
    @get:Rule val compose = createComposeRule()

    private fun <T> await(read: () -> T?): T {
        // Makes up to 200 tries, 25 ms apart, which is about five seconds of sleeping. Because
        // repeat is inline, the return exits await itself.
        repeat(200) { ShadowLooper.idleMainLooper(); read()?.let { return it }; Thread.sleep(25) }
        error("timed out")
    }

    private fun settingsViewModel(): SearchViewModel {
        val quota = RequestQuotaRefresher(Interpreter(client, ApiUrls(configRepo)), LocalAssistanceRepository(context.subscriptionStateLocalDataStore))
        val auth = AuthSessionManager(shared.CompositeSource(client, SessionBinding(configRepo, 8)), userRepo)
        return SearchViewModel(loader, SubscriptionStatusLoader(quota), SettingsStore(userRepo), ConfigProvider(auth, 6), EventBus())
    }

    /**
     * The saved-state entry opens the profile view model already in editing mode.
     */
    private fun profileViewModel() = ProfileViewModel(CombinedSource(5, loader, TaggedAdapter(repository, 4)),
        UserSource(5, repository, FavoriteSource(repository, 3)), SavedStateHandle(mapOf("isEditingProfile" to true)), EventBus())

    /**
     * Matches text by substring and fails after ten seconds without a matching node.
     */
    private fun waitFor(text: String) = compose.waitUntil(10_000) {
        ShadowLooper.idleMainLooper(); compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
    }

    @Test fun signedInUserAndPlanShownThenLogoutShowsSignedOut() = runBlocking {
        val vm = settingsViewModel()
        vm.load(SearchScreenEffects.ProfileLoadEffect)
        // Waits until loading has finished and the signed-in admin user is shown.
        val shown = await { vm.uiState.value.data?.takeIf { it.isAdmin && !it.isLoading } }
        assertEquals("Sara Ahmadi" to "88", shown.roleName to shown.accessRole)
        // Checks that copying is enabled and that the user id is shown with its formatted prefix.
        assertTrue(shown.isCopyEnabled && shown.userId.startsWith("۱ "))

        vm.logout()
        await { vm.uiState.value.data?.takeIf { !it.isAdmin } }
        // Logout must also clear the login flag in the persisted user store, not only in the UI
        // state.
        assertFalse(context.userLocalDataStore.data.first().isLogin)
    }

    @Test fun invalidProfileNotSavedValidOneSavedAndShown() {
        val vm = profileViewModel()
        await { vm.state.value.data?.takeIf { it.name.isNotEmpty() } }
        vm.onAgeChanged(5) // below the configured minimum of 7
        // Age 5 marks the data invalid, so the click that follows must not send a save.
        assertFalse(vm.state.value.data!!.dataIsValid)
        vm.onClickNext()
        vm.onAgeChanged(31)
        vm.onNameChanged("Sara A.")
        assertTrue(vm.state.value.data!!.dataIsValid)
        vm.onClickNext()
        val saved = await { vm.state.value.data?.takeIf { !it.isUpdatingProfile && it.age == 31 } }
        assertEquals("Sara A.", saved.name)
        // Exactly one non-GET profile request shows that the earlier click with invalid data sent
        // nothing.
        assertEquals(1, server.requests.count { !it.startsWith("GET") && it.contains("/user/profile/") })
    }

    /** Editing, a load that fails and its retry keep the editing flag, so a save stays on the profile (no greeting). */
    @Test fun failedLoadRetriedThenSavedStaysEditing() {
        // Stopping the server before the view model exists makes its first profile load fail.
        server.stop()
        val vm = profileViewModel()
        await { vm.state.value.takeIf { it is app.state.Error } }
        // Restarts the server and reseeds config and tokens. The server field now refers to the
        // new instance, which the @After stop closes.
        start()
        vm.getProfile()
        await { vm.state.value.data?.takeIf { it.name.isNotEmpty() && !it.isUpdatingConfig } }
        assertTrue(vm.state.value.data!!.isEditingProfile)
        vm.onClickNext()
        await { vm.state.value.data?.takeIf { !it.isUpdatingProfile && server.requests.any { r -> !r.startsWith("GET") && r.contains("/user/profile/") } } }
        // An empty navigation channel makes tryReceive fail, so the save emitted no navigation
        // event.
        assertTrue(vm.navigation.tryReceive().isFailure)
    }

    /** The settings screen: the stand-in's user, premium badge and requests left; logout after confirming. */
    @Test fun settingsScreenShowsUserAndPlanAndLogsOut() {
        // The three callbacks are no-ops here; only the view model's data drives the screen.
        compose.setContent { SettingsScreen({}, {}, {}, viewModel = settingsViewModel()) }
        waitFor("Sara Ahmadi")
        compose.onNodeWithText("Premium").assertExists()
        compose.onNodeWithText("88 requests left").assertExists()
        // Logout goes through a confirmation dialog, so nothing changes until Submit is clicked.
        compose.onNodeWithText("Log out").performClick()
        compose.onNodeWithText("Submit").performClick()
        waitFor("Anonymous user")
        // The dialog's buttons report their events to the logs server; let them land before it stops.
        compose.waitUntil(10_000) { ShadowLooper.idleMainLooper(); server.events.size >= 2 } // dialog_shown, dialog_button_clicked
    }

    /** Signed out: the anonymous card, whose login button leads to the login screen. */
    @Test fun signedOutShowsAnonymousCard() {
        // Overwrites the user seeded in start with a default, signed-out one before the screen is
        // composed.
        runBlocking { context.userLocalDataStore.updateData { LocalUserDTO() } }
        var login = 0
        compose.setContent { SettingsScreen({}, {}, { login++ }, viewModel = settingsViewModel()) }
        waitFor("Anonymous user")
        compose.onNodeWithText("Log in").performClick()
        // The third callback is the login action, and one click must call it exactly once.
        assertEquals(1, login)
    }

    /** The profile screen: an age out of range keeps Next disabled; a valid edit is sent and shown. */
    @Test fun profileScreenSavesOnlyValidEdits() {
        val vm = profileViewModel()
        compose.setContent { ProfileScreen({}, {}, viewModel = vm) }
        waitFor("Sara Ahmadi")
        compose.onNodeWithText("Boy").assertExists()
        // The age field is found by the text it currently shows, which is taken from the view
        // model.
        compose.onNodeWithText(vm.state.value.data!!.ageValue).performTextReplacement("5")
        compose.onNodeWithText("Next").assertIsNotEnabled()
        // After the first replacement the field shows 5, so it is found by that text.
        compose.onNodeWithText("5").performTextReplacement("31")
        compose.onNodeWithText("Sara Ahmadi").performTextReplacement("Sara A.")
        compose.onNodeWithText("Next").performClick()
        // Waits for the save request to reach the server before checking that the new name is
        // shown.
        compose.waitUntil(10_000) { ShadowLooper.idleMainLooper(); server.requests.any { !it.startsWith("GET") && it.contains("/user/profile/") } }
        waitFor("Sara A.")
        assertEquals(31, vm.state.value.data!!.age)
    }
}
