/*
 * Robolectric tests of the VOD home, run against the loopback StubServer. Each test starts the
 * server, resets the stored config to a default LocalConfigDTO and fetches it. It then builds view
 * models, or a CombinedSource over a Ktor client, and checks what they load from the server's
 * data. The view models launch on the main dispatcher, so the tests move work along by idling
 * Robolectric's main looper in polling loops rather than by sleeping alone. The two Compose tests
 * put VODScreen under its route in a NavHost and read results through the screen's callbacks or
 * through the players found in the view tree.
 */
package vod

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.calratra.android.data.config.local.model.LocalConfigDTO
import app.calratra.android.common.network.ApiResponse
import app.coroutines.resume.EventBus
import app.http.client.HttpClientConfigurer
import app.network.pipeline.ConfigInitializer
import app.state.LoadedState
import app.state.SuccessResult
import app.user.local.UserLocalSerializer.userLocalDataStore
import clock.Clock
import configdata.ConfigLocalSerializer.configLocalDataStore
import datasource.CombinedSource
import datasource.ConfigMapper
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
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
import vod.screens.VodViewModel
import vod.screens.VODScreen
import api.ApiUrls
import app.bridge.TaggedAdapter
import app.subtitle.SubtitleSink
import character.list.CharacterViewModel
import route.vod.ContentRouteObject
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.click
import org.junit.Rule
import android.view.View
import android.view.ViewGroup
import androidx.media3.ui.PlayerView

@RunWith(AndroidJUnit4::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class VodTest {
    private lateinit var server: StubServer
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * A getter, so each use builds a new UserSessionRepository over the same config data store.
     */
    private val configStore get() = UserSessionRepository(context.configLocalDataStore)

    /**
     * runBlocking<Unit> fixes the return type to Unit, so JUnit sees a void method. Overwriting
     * the store with a default LocalConfigDTO before fetchConfig means no stored config from an
     * earlier test is read.
     */
    @Before fun start() = runBlocking<Unit> {
        // Starting the server also sets its calratra.server system property, before any client
        // below is built.
        server = StubServer.start()
        context.configLocalDataStore.updateData { LocalConfigDTO() }
        ConfigInitializer(LocalConfigRepository(configStore)).fetchConfig()
    }
    /**
     * StubServer.stop shuts the server down with no delay and clears the calratra.server property.
     */
    @After fun stop() = server.stop()
    @get:Rule val compose = createComposeRule()

    /**
     * Each call builds a new client with new repositories and a new EventBus, so tests share no
     * client state.
     */
    private fun client() = HttpClient(OkHttp, HttpClientConfigurer(LocalConfigRepository(configStore), UserSessionRepository(context.userLocalDataStore), EventBus()))

    /** Runs the main looper until [done] holds (the ViewModels launch on Dispatchers.Main). */
    private fun await(done: () -> Boolean) {
        // Polls for at most 10 s of wall time, draining the main looper and sleeping 20 ms each
        // round.
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        // Checked once more after the loop, so a condition still false at the deadline fails the
        // test with "timed out".
        assertTrue("timed out", done())
    }

    @Test fun vodHomeLoadsSlides() {
        // The view model starts loading without being asked, so the test only waits for a
        // LoadedState.
        val vm = VodViewModel(ConfigMapper(Clock(CombinedSource(client(), Clock(configStore, 16)), 17), 11), EventBus())
        await { vm.uiState.value is LoadedState }
        val slider = vm.uiState.value.value!!
        // The server's slider endpoint returns data.json's slides in their listed order, and the
        // last of them, s-001, is the series.
        assertEquals(listOf("c-001", "c-002", "c-003", "s-001"), slider.sliderItems.map { it.id })
        assertTrue(slider.sliderItems.last().isSeries)
        // The pager repeats the slides three times and starts in the middle.
        assertEquals(12, slider.pageCount)
        // 12 is 4 slides times 3. Page 6 shows slide 6 mod 4 = 2, the third slide.
        assertEquals(6, slider.initialPage)
    }

    @Test fun charactersAndTheirContentsComeInPages() = runBlocking {
        val source = CombinedSource(client(), Clock(configStore, 16))
        // The server's page cut fits a limit-then-offset order: (6, 0) gives items 0 to 5, and (6,
        // 18) gives items 18 to 23, which are ch-19 to ch-24.
        val first = (source.getCharacters(6, 0) as ApiResponse.Success).data
        val second = (source.getCharacters(6, 18) as ApiResponse.Success).data
        assertEquals(24, first.count)
        assertEquals(listOf("ch-01", "ch-02", "ch-03", "ch-04", "ch-05", "ch-06"), first.characters!!.map { it.publicId })
        assertEquals((19..24).map { "ch-$it" }, second.characters!!.map { it.publicId })
        // With a count of 24, the first page has a next link because 0 + 6 < 24, and the second
        // has none because 18 + 6 is not below 24.
        assertTrue(first.next != null && second.next == null)
        val contents = (source.getCharacterContents("ch-01", 20, 0) as ApiResponse.Success).data
        // The server lists each content whose characters include ch-01. The check accepts s-001
        // and any c-N whose N is even or leaves 1 modulo 9, such as c-002, c-010 or c-019.
        assertTrue(contents.items!!.all { it.publicId == "s-001" || it.publicId!!.removePrefix("c-").toInt().let { n -> n % 2 == 0 || n % 9 == 1 } })
        // An unknown character id matches none of the server's characters and gets a 404, which
        // the Error carries as its code.
        assertEquals(404, (source.getCharacterContents("nobody", 20, 0) as ApiResponse.Error).code)
    }

    @Test fun vodHomeStaysLoadingWhenServerFails() {
        // Stopping the server before the view model exists means its requests cannot reach the
        // server.
        server.stop()
        val vm = VodViewModel(ConfigMapper(Clock(CombinedSource(client(), Clock(configStore, 16)), 17), 11), EventBus())
        // There is no await here: after a fixed half second, the main looper is drained once and
        // the state is read as it then stands.
        Thread.sleep(500); shadowOf(Looper.getMainLooper()).idle()
        // A failed load is expected to leave a SuccessResult with an empty slide list, not a
        // LoadedState.
        assertTrue(vm.uiState.value is SuccessResult)
        assertTrue(vm.uiState.value.value!!.sliderItems.isEmpty())
    }

    /** The VOD home under its route: the centred slide opens its content page, a character its contents. */
    @Test fun vodScreenOpensSlidesAndCharacters() {
        val vm = VodViewModel(ConfigMapper(Clock(CombinedSource(client(), Clock(configStore, 16)), 17), 11), EventBus())
        // The characters row has its own CombinedSource, built over ApiUrls, and its own client.
        val characters = CharacterViewModel(EventBus(), SubtitleSink(TaggedAdapter(CombinedSource(client(), ApiUrls(configStore)), 9)))
        val opened = mutableListOf<String>()
        compose.setContent {
            NavHost(rememberNavController(), ContentRouteObject.INSTANCE) {
                composable<ContentRouteObject> {
                    // Each callback records what it was asked to open. The character callback
                    // records "id/index", the content callback only its id, and all other
                    // parameters are ignored.
                    VODScreen(it, {}, { id, index -> opened += "$id/$index" }, { id, _, _, _, _, _, _, _, _, _ -> opened += id },
                        viewModel = vm, characterViewModel = characters)
                }
            }
        }
        // Waits until both loads are in, the slides and six visible characters, so the taps below
        // land on filled rows.
        await { vm.uiState.value is LoadedState && characters.state.value.value!!.visibleCharacterItems.size == 6 }
        // Lets Compose finish layout before the semantics tree is read for the row's bounds.
        compose.waitForIdle()
        // The pager starts in the middle of its rounds: page 6 is the third slide.
        compose.onRoot().performTouchInput { click(center) }
        // The characters row is the longest row of square tappable nodes.
        val row = compose.onAllNodes(hasClickAction()).fetchSemanticsNodes().map { it.boundsInRoot }
            .filter { it.width == it.height }.groupBy { it.top }.maxBy { it.value.size }.value.sortedBy { it.left }
        // Taps the leftmost square of that row, the first character, which the callback records as
        // ch-01 at index 0.
        compose.onRoot().performTouchInput { click(row.first().center) }
        // Drains the looper for up to 100 rounds of 20 ms, about 2 s, until both opens are
        // recorded. Their order in opened follows the two taps.
        repeat(100) { if (opened.size < 2) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        assertEquals(listOf("c-003", "ch-01/0"), opened)
    }

    /**
     * Walks the view tree depth first and collects the player of each PlayerView. A PlayerView
     * with no player is searched as the ViewGroup it is, and any other non-group view adds
     * nothing.
     */
    private fun View.players(): List<androidx.media3.common.Player> = (this as? PlayerView)?.player?.let { listOf(it) }
        ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).players() } }.orEmpty()

    /** The settled slide plays its muted trailer; when it ends the pager moves on to the next slide, whose trailer plays. */
    @Test fun slideMovesOnAtItsTrailersEnd() {
        val vm = VodViewModel(ConfigMapper(Clock(CombinedSource(client(), Clock(configStore, 16)), 17), 11), EventBus())
        val characters = CharacterViewModel(EventBus(), SubtitleSink(TaggedAdapter(CombinedSource(client(), ApiUrls(configStore)), 9)))
        lateinit var root: View
        compose.setContent {
            // LocalView is the Android view hosting the composition, and its rootView is the tree
            // searched for players.
            root = androidx.compose.ui.platform.LocalView.current
            NavHost(rememberNavController(), ContentRouteObject.INSTANCE) {
                composable<ContentRouteObject> {
                    VODScreen(it, {}, { _, _ -> }, { _, _, _, _, _, _, _, _, _, _ -> }, viewModel = vm, characterViewModel = characters)
                }
            }
        }
        // Lists only players set to play when ready, each as the last path segment of its media
        // URI paired with its volume, where 0f means muted.
        val playing = { root.rootView.players().filter { it.playWhenReady }
            .map { it.currentMediaItem?.localConfiguration?.uri.toString().substringAfterLast('/') to it.volume } }
        // The player's and Compose's clocks move on, so the stand-in's 4 s trailer plays to its end.
        fun play(until: () -> Boolean) = repeat(400) { if (!until()) {
            // Each round moves Compose's clock and the looper by 50 ms, so 400 rounds cover at
            // most 20 s of simulated time. Time stops advancing once until holds.
            compose.mainClock.advanceTimeBy(50); shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); Thread.sleep(20) } }
        // The centred slide, c-003, must be the only player set to play, and muted.
        play { playing() == listOf("c-003-preview.mp4" to 0f) }
        assertEquals(listOf("c-003-preview.mp4" to 0f), playing())
        // Once c-003's trailer has ended, c-002's trailer is expected to be the only one playing,
        // still muted.
        play { playing() == listOf("c-002-preview.mp4" to 0f) }
        assertEquals(listOf("c-002-preview.mp4" to 0f), playing())
    }
}
