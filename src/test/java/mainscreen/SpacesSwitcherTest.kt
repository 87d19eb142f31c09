/*
 * Builds AssistantSpaceViewModel by hand against a stub server and checks the switcher state that
 * a user with an empty session sees. Config and user data live in DataStores.
 * AssistanceStatesLoader fetches the spaces config over a real OkHttp client into an in-memory
 * repository, and the view model reads it through ModeConfigSource once the main looper has idled.
 */
package mainscreen

import android.content.Context
import android.os.Looper
import androidx.datastore.core.DataStore
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.assistance.usecase.AssistanceStatesLoader
import app.calratra.android.data.assistance.local.model.LocalAssistanceConfigDTO
import app.flow.state.ConfigRemoteDataSource
import app.calratra.android.data.config.local.model.LocalConfigDTO
import app.calratra.android.data.user.model.LocalUserDTO
import app.calratra.android.domain.common.model.model.AppSpaceAiType
import app.calratra.android.domain.common.model.model.AppSpaceRouteType
import app.coroutine.state.LocalAssistanceRepository
import app.coroutines.resume.EventBus
import app.http.client.HttpClientConfigurer
import assistant.AssistantRepository
import config.ConfigProvider
import configdata.ConfigLocalSerializer.configLocalDataStore
import configsource.ModeConfigSource
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import session.UserSessionRepository
import stubserver.StubServer
import support.LocalConfigRepository

@RunWith(AndroidJUnit4::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class SpacesSwitcherTest {
    /**
     * In-memory DataStore: data is a MutableStateFlow, and updateData applies the transform to the
     * current value and then publishes the result; nothing serialises concurrent updates.
     */
    private class Store<T>(value: T) : DataStore<T> {
        override val data = MutableStateFlow(value)
        override suspend fun updateData(transform: suspend (t: T) -> T): T = transform(data.value).also { data.value = it }
    }

    @Test fun signedOutSwitcherListsLoadedSpacesWithLoginForSettings() {
        val server = StubServer.start()
        try {
            val context: Context = ApplicationProvider.getApplicationContext()
            // Resets the app's config store to a default LocalConfigDTO, so each run starts from
            // the same config.
            runBlocking { context.configLocalDataStore.updateData { LocalConfigDTO() } }
            val configRepo = LocalConfigRepository(UserSessionRepository(context.configLocalDataStore))
            // The user session is a default LocalUserDTO held in memory, with no token ever
            // written to it.
            val users = UserSessionRepository(Store(LocalUserDTO()))
            val client = HttpClient(OkHttp, HttpClientConfigurer(configRepo, users, EventBus()))
            // The spaces config as the server answers it, stored by the loader the app starts with.
            val store = LocalAssistanceRepository(Store(LocalAssistanceConfigDTO()))
            // The loader runs to completion before the view model exists, so the spaces are
            // already stored when it starts reading.
            runBlocking { AssistanceStatesLoader(ConfigRemoteDataSource(client), store).loadAssistanceStates(false) }
            val vm = AssistantSpaceViewModel(EventBus(), ModeConfigSource(store, 1),
                ConfigProvider(configRepo, 9), AssistantRepository(users))
            // Lets the view model's main-thread start-up work run before its state is read.
            shadowOf(Looper.getMainLooper()).idle()
            // The !! fails the test if the state holds no value yet.
            val state = vm.state.value.value!!
            // Spaces keep the loaded order, General, VOD, AOD and then Settings; Settings must
            // route to LOGIN for this user.
            assertEquals(listOf("General", "VOD", "AOD", "Settings"), state.spaces.map { it.key })
            assertEquals(AppSpaceRouteType.LOGIN, state.spaces.last().routeType)
            assertEquals(AppSpaceAiType.HOME, state.defaultSpace.aiType)
            // With no choice made yet, the current space is the default one.
            assertEquals(state.defaultSpace, state.currentSpace)
        } finally {
            // Stops the server even when an assertion throws.
            server.stop()
        }
    }
}
