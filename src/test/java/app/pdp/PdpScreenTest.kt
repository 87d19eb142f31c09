/*
 * Drives the product page, PDPScreen with a PdpViewModel built from real repositories, in a
 * Compose test activity against the stub server. Each test first empties the stored config and
 * fetches it from the server. It then builds a view model for a content id and uses await to poll
 * until the view model's state or the server's records change. The tests cover the item and its
 * related list, liking, playing, pausing, seeking and moving to the next item, full screen and
 * voting, muting, resuming from a watch log, an ad before the content, a lost network and a
 * missing id. find looks up the page's player views in the activity's view tree.
 */
package app.pdp

import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.performClick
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
import kotlinx.coroutines.launch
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
import player3.PlaybackScrubber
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
    /**
     * Getters build a new repository over the same store on each use.
     */
    private val configStore get() = UserSessionRepository(context.configLocalDataStore)
    private val userStore get() = UserSessionRepository(context.userLocalDataStore)
    /**
     * The rule starts a ComponentActivity for each test, and setContent puts the page in it.
     */
    @get:Rule val compose = createAndroidComposeRule<ComponentActivity>()

    @Before fun start() = runBlocking<Unit> {
        server = StubServer.start()
        context.configLocalDataStore.updateData { LocalConfigDTO() }
        // Fetched before any view model is built, so the stored base URLs are this test's server's
        // before the page makes requests.
        ConfigInitializer(LocalConfigRepository(configStore)).fetchConfig()
    }
    @After fun stop() = server.stop()

    /**
     * Each call builds a new chain from HTTP client to adapter over the stored config and user.
     */
    private fun ta() = TaggedAdapter(CompositeSource(HttpClient(OkHttp, HttpClientConfigurer(LocalConfigRepository(configStore),
        userStore, EventBus())), ApiUrls(configStore), 0.toByte()), 22)

    // Built as SwitchingProvider branch 11.
    private fun vm(args: Map<String, Any>) = PdpViewModel(SavedStateHandle(args), PdpRepository(ta(), 0), TaggedAdapter(ta(), 2),
        PdpRepository(ta(), 2), Interpreter(context, 29), NavigationHandler(ta(), ConfigSourceAdapter(userStore, 0)),
        NavigationHandler(ta(), ConfigSourceAdapter(userStore, 0)), SubtitleSink(ta()), ParametersAdapter(ta()),
        PdpRepository(ta(), 1), Clock(ta(), 2), ErrorMapper(6), EventBus(), AnalyticsEvent().apply { context = this@PdpScreenTest.context })

    /**
     * Waits up to 10 seconds. Each poll first runs the main looper's queued work, so posted
     * callbacks are handled before done() is checked.
     */
    private fun await(done: () -> Boolean) = compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); done() }

    /**
     * Depth-first: returns the view itself if it has the type, otherwise the first match among its
     * children in order, or null.
     */
    private fun <T : View> find(type: Class<T>, v: View = compose.activity.window.decorView): T? =
        if (type.isInstance(v)) type.cast(v) else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(type, g.getChildAt(it)) } }

    /** A deep link's id alone: the item, its related list, like kept by the stand-in, the player on its stream. */
    @Test fun showsTheItemAndDrivesThePlayer() {
        val vm = vm(mapOf("id" to "c-001"))
        // Setting this to false later drops the page from composition, after which the player must
        // be released.
        val shown = mutableStateOf(true)
        val opened = mutableListOf<String>()
        // The first callback takes eleven arguments; only the first, an item id, is recorded.
        compose.setContent { if (shown.value) PDPScreen({ id, _, _, _, _, _, _, _, _, _, _ -> opened += id }, {}, viewModel = vm) }
        await { vm.state.value.value?.items?.isNotEmpty() == true }
        val state = vm.state.value.value!!
        compose.onNodeWithText("Video 1").assertExists()
        compose.onNodeWithText(state.items.first().title).assertExists()

        // The first tap likes and must reach the server as a POST for c-001; the second tap takes
        // the like back.
        compose.onNodeWithText("Like").performClick()
        await { vm.state.value.value?.isLiked == LikeState.LIKED }
        assertTrue(server.requests.contains("POST /api/v1/like/like/c-001/"))
        compose.onNodeWithText("Like").performClick()
        await { vm.state.value.value?.isLiked == LikeState.NONE }

        val player = find(PlayerView::class.java)!!.player as ExoPlayer
        // The player's item points at the stub server's media path for this id, with the base read
        // from the calratra.server system property.
        assertEquals("${System.getProperty("calratra.server")}/media/c-001.mp4", player.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertTrue(player.playWhenReady)
        compose.onNodeWithContentDescription("Pause").performClick()
        await { !player.playWhenReady }
        // The seek bar (the page's media3 time bar, not PlayerView's own) dragged from a quarter to its middle seeks the player there.
        val bar = find(PlaybackScrubber::class.java)!!
        // Down at a quarter of the width, then move and up at the middle. The check allows
        // positions from 200,000 to 400,000 and prints the position and bar width on failure.
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 4, MotionEvent.ACTION_MOVE to 2, MotionEvent.ACTION_UP to 2))
            bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, bar.width / x.toFloat(), bar.height / 2f, 0))
        assertTrue("${player.currentPosition} ${bar.width}", player.currentPosition in 200_000L..400_000L)
        // Next: the one unlabelled square button (the centre controller's), onto the first related item.
        compose.onAllNodes(hasClickAction() and SemanticsMatcher("unlabelled") { SemanticsProperties.ContentDescription !in it.config &&
            SemanticsProperties.Text !in it.config && it.size.width <= it.size.height }).onFirst().performClick()
        // The next button opens the first related item through the callback, so its id is the only
        // one recorded.
        assertEquals(listOf(state.items.first().id), opened)

        shown.value = false
        await { player.isReleased }
    }

    /** Full screen leaves the player with the related row in its controls (a phone turns to landscape); a card opens its item;
     * the vote dialog sets the vote; back leaves full screen. */
    @Test fun fullScreenAndVoteDialog() {
        val vm = vm(mapOf("id" to "c-001"))
        val opened = mutableListOf<String>()
        compose.setContent { PDPScreen({ id, _, _, _, _, _, _, _, _, _, _ -> opened += id }, {}, viewModel = vm) }
        await { vm.state.value.value?.items?.isNotEmpty() == true }
        compose.onNodeWithContentDescription("Full screen").performClick()
        compose.onNodeWithText("Related").assertDoesNotExist()
        val first = vm.state.value.value!!.items.first()
        // A card is found by its single text: the first item's duration times 1000, formatted by
        // formatTime.
        compose.onAllNodes(hasClickAction() and SemanticsMatcher("card") { it.config.getOrNull(SemanticsProperties.Text)?.map { t -> t.text } ==
            listOf(player3.formatTime(first.duration * 1000)) }).onFirst().performClick()
        assertEquals(listOf(first.id), opened)
        // Opening the card leaves the landscape request in place.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, compose.activity.requestedOrientation)
        compose.onNodeWithContentDescription("Vote").performClick()
        // Skip in the vote dialog sets the vote to DISLIKED and closes the dialog.
        compose.onNodeWithText("Skip").performClick()
        await { vm.state.value.value?.isLiked == LikeState.DISLIKED }
        compose.onNodeWithText("Skip").assertDoesNotExist()
        // Back is pressed on the UI thread. It must leave full screen, bring back Related and
        // clear the orientation request.
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        compose.onNodeWithText("Related").assertExists()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, compose.activity.requestedOrientation)
    }

    /** Mute through the mobile controller's button silences the player, and a second tap gives its sound back. */
    @Test fun muteThroughTheController() {
        val vm = vm(mapOf("id" to "c-001"))
        compose.setContent { PDPScreen({ _, _, _, _, _, _, _, _, _, _, _ -> }, {}, viewModel = vm) }
        await { vm.state.value.value?.items?.isNotEmpty() == true }
        val player = find(PlayerView::class.java)!!.player as ExoPlayer
        // One tap silences the player, and the second restores full volume.
        compose.onNodeWithContentDescription("Mute").performClick()
        await { player.volume == 0f }
        compose.onNodeWithContentDescription("Mute").performClick()
        await { player.volume == 1f }
    }

    /** The stand-in keeps the watch log: the page opened again resumes from it, viewed before. */
    @Test fun resumesFromTheLastWatchLog() {
        val first = vm(mapOf("id" to "c-002"))
        // No content is set: the view model loads on its own, and the watch log is sent only after
        // loading is done.
        await { !first.loading.value && first.state.value.value?.isInitialLoading == false }
        // The server keeps this log, so the next view model for c-002 must read 42_000 back as its
        // last watch time.
        first.watchLog(42_000, 600_000, false)
        await { server.watchLogs.isNotEmpty() }
        val again = vm(mapOf("id" to "c-002"))
        await { again.state.value.value?.lastWatchTime == 42_000L }
        assertTrue(again.state.value.value!!.isViewBefore)
        // Both pages' page_view events reach the stand-in before it stops.
        await { server.events.count { "page_view" in it.toString() } == 2 }
    }

    /** A content with an ad (the stand-in's c-003): the ad plays, then the content; the ad's event and watch logs reach the stand-in. */
    @Test fun adThenContent() {
        val vm = vm(mapOf("id" to "c-003"))
        compose.setContent { PDPScreen({ _, _, _, _, _, _, _, _, _, _, _ -> }, {}, viewModel = vm) }
        // Waits until the player holds the item with media id "ad", which comes before the
        // content.
        await { find(PlayerView::class.java)?.player?.currentMediaItem?.mediaId == "ad" }
        val player = find(PlayerView::class.java)!!.player as ExoPlayer
        assertEquals("${System.getProperty("calratra.server")}/media/c-003-ad.mp4", player.currentMediaItem!!.localConfiguration!!.uri.toString())
        // Then the content's own file must be playing.
        await { player.currentMediaItem!!.localConfiguration!!.uri.toString().endsWith("/media/c-003.mp4") && player.isPlaying }
        await { listOf("ad_start", "ad_complete").all { name -> server.events.any { name in it.toString() } } }
        // The ad logs for c-003 must include the entry marked last.
        await { server.adLogs.any { it.get("object_id").asString == "c-003" && it.get("is_last").asBoolean } }
    }

    /** The device losing its network while the content plays: the player's network observer tells the page, which says so. */
    @Test fun lostConnectionDuringPlayback() {
        val vm = vm(mapOf("id" to "c-001"))
        val events = mutableListOf<Any>()
        // Collected on the Unconfined dispatcher so each event lands in the list as soon as it is
        // sent. The job is cancelled once the check is done.
        val job = kotlinx.coroutines.GlobalScope.launch(kotlinx.coroutines.Dispatchers.Unconfined) { vm.eventHandler.collectEvents { events += it } }
        compose.setContent { PDPScreen({ _, _, _, _, _, _, _, _, _, _, _ -> }, {}, viewModel = vm) }
        // Waits until the content plays and its position has moved past zero.
        await { find(PlayerView::class.java)?.player?.let { it.isPlaying && it.currentPosition > 0 } == true }
        compose.mainClock.advanceTimeBy(1_000)
        // The page's analytics events reach the stand-in before it stops.
        await { server.events.any { "content_view" in it.toString() } && server.events.any { "page_view" in it.toString() } }
        server.stop()
        val connectivity = shadowOf(context.getSystemService(android.net.ConnectivityManager::class.java))
        // Every registered network callback is told that its network was lost.
        connectivity.networkCallbacks.forEach { it.onLost(org.robolectric.shadows.ShadowNetwork.newInstance(0)) }
        await { events.isNotEmpty() }
        job.cancel()
        // Exactly one event is expected: the connection-lost toast of kind Error.
        assertEquals(listOf(uievent.ToastByRes(app.calratra.android.R.string.pdp_connection_lost, toast.ToastKind.Error)), events)
    }

    @Test fun missingIdShowsTheError() {
        // With no id in the arguments, the page shows its error with Try again and has no Like
        // button.
        compose.setContent { PDPScreen({ _, _, _, _, _, _, _, _, _, _, _ -> }, {}, viewModel = vm(emptyMap())) }
        await { compose.onAllNodes(androidx.compose.ui.test.hasText("Try again")).fetchSemanticsNodes().isNotEmpty() }
        assertFalse(compose.onAllNodes(androidx.compose.ui.test.hasText("Like")).fetchSemanticsNodes().isNotEmpty())
    }
}
