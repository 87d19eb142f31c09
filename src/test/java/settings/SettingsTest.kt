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
import org.junit.Test
import org.junit.runner.RunWith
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
class SettingsTest {
    private lateinit var server: StubServer
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val configRepo by lazy { UserSessionRepository(context.configLocalDataStore) }
    private val userRepo by lazy { UserSessionRepository(context.userLocalDataStore) }
    private val client by lazy { HttpClient(OkHttp, HttpClientConfigurer(LocalConfigRepository(configRepo), userRepo, EventBus())) }
    private val repository by lazy { EventRepository(EventDispatcher(client, ApiUrls(configRepo)), userRepo) }
    private val loader get() = ProfileLoader(repository, ModeConfigSource(userRepo, 1))

    @Before fun start() = runBlocking<Unit> {
        server = StubServer.start()
        context.configLocalDataStore.updateData { LocalConfigDTO() }
        ConfigInitializer(LocalConfigRepository(configRepo)).fetchConfig()
        val (access, refresh) = server.issueTokens("u-1001")
        context.userLocalDataStore.updateData { LocalUserDTO(accessToken = access, refreshToken = refresh, userId = "u-1001", isLogin = true) }
    }
    @After fun stop() = server.stop()

    private fun <T> await(read: () -> T?): T {
        repeat(200) { ShadowLooper.idleMainLooper(); read()?.let { return it }; Thread.sleep(25) }
        error("timed out")
    }

    @Test fun signedInUserAndPlanShownThenLogoutShowsSignedOut() = runBlocking {
        val quota = RequestQuotaRefresher(Interpreter(client, ApiUrls(configRepo)), LocalAssistanceRepository(context.subscriptionStateLocalDataStore))
        val auth = AuthSessionManager(shared.CompositeSource(client, SessionBinding(configRepo, 8)), userRepo)
        val vm = SearchViewModel(loader, SubscriptionStatusLoader(quota), SettingsStore(userRepo), ConfigProvider(auth, 6), EventBus())
        vm.load(SearchScreenEffects.ProfileLoadEffect)
        val shown = await { vm.uiState.value.data?.takeIf { it.isAdmin && !it.isLoading } }
        assertEquals("Sara Ahmadi" to "88", shown.roleName to shown.accessRole)
        assertTrue(shown.isCopyEnabled && shown.userId.startsWith("۱ "))

        vm.logout()
        await { vm.uiState.value.data?.takeIf { !it.isAdmin } }
        assertFalse(context.userLocalDataStore.data.first().isLogin)
    }

    @Test fun invalidProfileNotSavedValidOneSavedAndShown() {
        val vm = ProfileViewModel(CombinedSource(5, loader, TaggedAdapter(repository, 4)),
            UserSource(5, repository, FavoriteSource(repository, 3)), SavedStateHandle(mapOf("isEditingProfile" to true)), EventBus())
        await { vm.state.value.data?.takeIf { it.name.isNotEmpty() } }
        vm.onAgeChanged(5) // below the configured minimum of 7
        assertFalse(vm.state.value.data!!.dataIsValid)
        vm.onClickNext()
        vm.onAgeChanged(31)
        vm.onNameChanged("Sara A.")
        assertTrue(vm.state.value.data!!.dataIsValid)
        vm.onClickNext()
        val saved = await { vm.state.value.data?.takeIf { !it.isUpdatingProfile && it.age == 31 } }
        assertEquals("Sara A.", saved.name)
        assertEquals(1, server.requests.count { !it.startsWith("GET") && it.contains("/user/profile/") })
    }
}
