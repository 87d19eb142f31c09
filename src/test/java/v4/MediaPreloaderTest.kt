package v4

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.assistance.usecase.AssistanceStatesLoader
import app.audio.cache.PrefetchManager
import app.calratra.android.data.assistance.local.model.LocalAssistanceConfigDTO
import app.calratra.android.data.config.local.model.LocalConfigDTO
import app.calratra.android.data.user.model.LocalUserDTO
import app.config.ConfigSync
import app.coroutine.state.LocalAssistanceRepository
import app.coroutines.resume.EventBus
import app.flow.state.ConfigRemoteDataSource
import app.http.client.HttpClientConfigurer
import app.media.MediaItemClickAction
import app.subtitle.SubtitleSink
import coil3.ImageLoader
import config.ConfigProvider
import configdata.ConfigLocalSerializer.configLocalDataStore
import configsource.ModeConfigSource
import datasource.ConfigMapper
import flow.FlowMapper
import imagestate.AsyncImageState
import interpreter.Interpreter
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import mapping.FlowSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.ConscryptMode
import player2.MediaPlayerController
import session.UserSessionRepository
import stubserver.StubServer
import support.LocalConfigRepository
import java.io.File
import com.airbnb.lottie.Lottie
import com.airbnb.lottie.LottieConfig
import com.airbnb.lottie.network.DefaultLottieNetworkFetcher

@RunWith(AndroidJUnit4::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class MediaPreloaderTest {
    /**
     * This is an in-memory DataStore for stores the test does not need on disk: updateData applies
     * the transform to the current value and publishes the result.
     */
    private class Store<T>(value: T) : DataStore<T> {
        override val data = MutableStateFlow(value)
        override suspend fun updateData(transform: suspend (t: T) -> T): T = transform(data.value).also { data.value = it }
    }

    @Test fun preloadAllFetchesTheConfiguredImagesAndWaveForms() = runBlocking {
        val server = StubServer.start()
        // Everything below runs inside try, so stop() runs even when an assertion fails. That
        // closes the port and clears the calratra.server property that routes the client to this
        // server.
        try {
            val context: Context = ApplicationProvider.getApplicationContext()
            // Lottie keeps its network cache JVM-wide: after an earlier test's screen (a speaking
            // wave form) it would write to that test's cache folder.
            Lottie.initialize(LottieConfig.Builder().setNetworkFetcher(DefaultLottieNetworkFetcher())
                .setNetworkCacheDir(File(context.cacheDir, "lottie_network_cache").apply { mkdirs() }).build())
            // The test starts from an empty config, so values written by an earlier test do not
            // carry over.
            context.configLocalDataStore.updateData { LocalConfigDTO() }
            val configStore = UserSessionRepository(context.configLocalDataStore)
            // An empty user keeps the session signed out, and the request set expected below
            // depends on that.
            val users = UserSessionRepository(Store(LocalUserDTO()))
            val client = HttpClient(OkHttp, HttpClientConfigurer(LocalConfigRepository(configStore), users, EventBus()))
            val configSync = ConfigSync(ConfigRemoteDataSource(client), configStore)
            val loader = AssistanceStatesLoader(ConfigRemoteDataSource(client), LocalAssistanceRepository(Store(LocalAssistanceConfigDTO())))
            val prefetch = PrefetchManager(context)
            // Built as SwitchingProvider's branch 16 builds it.
            MediaPreloader(
                SubtitleSink(null as Any?), FlowSource(users, 1),
                MediaItemClickAction(loader, FlowMapper(FlowMapper(configSync, 1), 29), ModeConfigSource(users, 0), Interpreter(19, null, null), 27),
                ConfigMapper(FlowMapper(configSync, 1), 7),
                AsyncImageState().apply { this.context = context; imageLoader = ImageLoader.Builder(context).diskCache(null).build() },
                MediaPlayerController(prefetch, context), prefetch, ConfigProvider(FlowMapper(configSync, 1), 4)
            ).preloadAll()
            // Signed out: the state image and both wave forms; the Lottie state is left out here.
            // Coil fetches the image on its own dispatcher, so its request may come a little later;
            // the loader has no disk cache (Coil's default one is shared by the whole JVM, so an
            // earlier test's copy would answer).
            repeat(100) { if (server.requests.none { it == "GET /media/hello.png" }) Thread.sleep(50) }
            // Only /media/ requests are compared, and as a set: config and token calls vary, and
            // repeated fetches of one file count once.
            assertEquals(setOf("GET /media/hello.png", "GET /media/silent.gif", "GET /media/speak.json"),
                server.requests.filter { it.startsWith("GET /media/") }.toSet())
            // The Lottie wave form is kept in Lottie's network cache.
            assertTrue(File(context.cacheDir, "lottie_network_cache").list().orEmpty().any { "speak" in it })
        } finally {
            server.stop()
        }
    }
}
