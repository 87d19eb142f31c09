package app.pdp

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.SemanticsMatcher
import androidx.lifecycle.SavedStateHandle
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import analytics.AnalyticsEvent
import api.ApiUrls
import app.bridge.TaggedAdapter
import app.calratra.android.data.config.local.model.LocalConfigDTO
import app.calratra.android.domain.pdp.model.like.LikeState
import app.coroutines.resume.EventBus
import app.http.client.HttpClientConfigurer
import app.network.pipeline.ConfigInitializer
import app.subtitle.SubtitleSink
import app.ui.layout.ParametersAdapter
import app.user.local.UserLocalSerializer.userLocalDataStore
import clock.Clock
import configdata.ConfigLocalSerializer.configLocalDataStore
import configsource.ConfigSourceAdapter
import error.ErrorMapper
import interpreter.Interpreter
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import kotlinx.coroutines.runBlocking
import navigation.NavigationHandler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import related2.PdpRepository
import session.UserSessionRepository
import shared.CompositeSource
import stubserver.StubServer
import support.LocalConfigRepository

@RunWith(AndroidJUnit4::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@org.robolectric.annotation.Config(application = app.network.AnalyticsTestApp::class)
class PdpScreenTest {
    private lateinit var server: StubServer
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val configStore get() = UserSessionRepository(context.configLocalDataStore)
    private val userStore get() = UserSessionRepository(context.userLocalDataStore)
    @get:Rule val compose = createAndroidComposeRule<ComponentActivity>()

    @Before fun start() = runBlocking<Unit> {
        server = StubServer.start()
        context.configLocalDataStore.updateData { LocalConfigDTO() }
        ConfigInitializer(LocalConfigRepository(configStore)).fetchConfig()
    }
    @After fun stop() = server.stop()

    private fun ta() = TaggedAdapter(CompositeSource(HttpClient(OkHttp, HttpClientConfigurer(LocalConfigRepository(configStore),
        userStore, EventBus())), ApiUrls(configStore), 0.toByte()), 22)

    // Built as SwitchingProvider branch 11.
    private fun vm(args: Map<String, Any>) = PdpViewModel(SavedStateHandle(args), PdpRepository(ta(), 0), TaggedAdapter(ta(), 2),
        PdpRepository(ta(), 2), Interpreter(context, 29), NavigationHandler(ta(), ConfigSourceAdapter(userStore, 0)),
        NavigationHandler(ta(), ConfigSourceAdapter(userStore, 0)), SubtitleSink(ta()), ParametersAdapter(ta()),
        PdpRepository(ta(), 1), Clock(ta(), 2), ErrorMapper(6), EventBus(), AnalyticsEvent().apply { context = this@PdpScreenTest.context })

    private fun await(done: () -> Boolean) = compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); done() }

    private fun playerView(v: View = compose.activity.window.decorView): PlayerView? =
        v as? PlayerView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { playerView(g.getChildAt(it)) } }

    /** A deep link's id alone: the item, its related list, like kept by the stand-in, the player on its stream. */
    @Test fun showsTheItemAndDrivesThePlayer() {
        val vm = vm(mapOf("id" to "c-001"))
        val shown = mutableStateOf(true)
        val opened = mutableListOf<String>()
        compose.setContent { if (shown.value) PDPScreen({ id, _, _, _, _, _, _, _, _, _, _ -> opened += id }, {}, viewModel = vm) }
        await { vm.state.value.value?.items?.isNotEmpty() == true }
        val state = vm.state.value.value!!
        compose.onNodeWithText("Video 1").assertExists()
        compose.onNodeWithText(state.items.first().title).assertExists()

        compose.onNodeWithText("Like").performClick()
        await { vm.state.value.value?.isLiked == LikeState.LIKED }
        assertTrue(server.requests.contains("POST /api/v1/like/like/c-001/"))
        compose.onNodeWithText("Like").performClick()
        await { vm.state.value.value?.isLiked == LikeState.NONE }

        val player = playerView()!!.player as ExoPlayer
        assertEquals("${System.getProperty("calratra.server")}/media/c-001.mp4", player.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertTrue(player.playWhenReady)
        compose.onNodeWithText("Pause").performClick()
        await { !player.playWhenReady }
        compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress)).performSemanticsAction(SemanticsActions.SetProgress) { it(0.5f) }
        assertEquals(300_000L, player.currentPosition)
        compose.onNodeWithText("Next").performClick()
        assertEquals(listOf(state.items.first().id), opened)

        shown.value = false
        await { player.isReleased }
    }

    /** The stand-in keeps the watch log: the page opened again resumes from it, viewed before. */
    @Test fun resumesFromTheLastWatchLog() {
        val first = vm(mapOf("id" to "c-002"))
        await { !first.loading.value && first.state.value.value?.isInitialLoading == false }
        first.watchLog(42_000, 600_000, false)
        await { server.watchLogs.isNotEmpty() }
        val again = vm(mapOf("id" to "c-002"))
        await { again.state.value.value?.lastWatchTime == 42_000L }
        assertTrue(again.state.value.value!!.isViewBefore)
        // Both pages' page_view events reach the stand-in before it stops.
        await { server.events.count { "page_view" in it.toString() } == 2 }
    }

    @Test fun missingIdShowsTheError() {
        compose.setContent { PDPScreen({ _, _, _, _, _, _, _, _, _, _, _ -> }, {}, viewModel = vm(emptyMap())) }
        await { compose.onAllNodes(androidx.compose.ui.test.hasText("Try again")).fetchSemanticsNodes().isNotEmpty() }
        assertFalse(compose.onAllNodes(androidx.compose.ui.test.hasText("Like")).fetchSemanticsNodes().isNotEmpty())
    }
}
