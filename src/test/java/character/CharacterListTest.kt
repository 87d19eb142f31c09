package character

import android.content.Context
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import api.ApiUrls
import app.bridge.TaggedAdapter
import app.calratra.android.data.config.local.model.LocalConfigDTO
import app.character.LorsaLiaViewState
import app.coroutines.resume.EventBus
import app.http.client.HttpClientConfigurer
import app.network.pipeline.ConfigInitializer
import app.state.LoadedState
import app.subtitle.SubtitleSink
import app.ui.layout.ParametersAdapter
import app.user.local.UserLocalSerializer.userLocalDataStore
import character.list.CharacterViewModel
import characterstate.CharacterViewState
import configdata.ConfigLocalSerializer.configLocalDataStore
import datasource.CombinedSource
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import kotlinx.coroutines.runBlocking
import lorsalia.LorsaLiaViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onRoot
import character.list.CharacterScreen
import lorsalia.LorsaLiaScreen
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import session.UserSessionRepository
import start.runUntil
import kotlin.math.abs
import stubserver.StubServer
import support.LocalConfigRepository

/**
 * Each test starts its own stub server and resets the stored config before fetching it, so no test
 * sees the server or config another test left.
 */
@RunWith(AndroidJUnit4::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class CharacterListTest {
    private lateinit var server: StubServer
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * This is a getter, so each use wraps the same config data store in a new repository.
     */
    private val configStore get() = UserSessionRepository(context.configLocalDataStore)

    @Before fun start() = runBlocking<Unit> {
        server = StubServer.start()
        // The reset comes first so fetchConfig starts from a blank config rather than whatever an
        // earlier test stored.
        context.configLocalDataStore.updateData { LocalConfigDTO() }
        ConfigInitializer(LocalConfigRepository(configStore)).fetchConfig()
    }
    @After fun stop() = server.stop()
    @get:Rule val compose = createComposeRule()

    // The CMS adapter exactly as SwitchingProvider branches 2 and 3 build it.
    private fun cms() = TaggedAdapter(CombinedSource(HttpClient(OkHttp, HttpClientConfigurer(LocalConfigRepository(configStore),
        UserSessionRepository(context.userLocalDataStore), EventBus())), ApiUrls(configStore)), 9)

    /**
     * Polls for up to 10 s and drains the main looper every 20 ms so work the view model posts
     * there can run. The final assert reports a timeout instead of returning quietly.
     */
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertTrue("timed out", done())
    }

    // Compose's clock moves only here, so a spinning indicator doesn't keep the test from idling.
    private fun until(done: () -> Boolean) { compose.mainClock.autoAdvance = false; runUntil(compose.mainClock, 400, done) }

    @Test fun charactersLoadThenLoadMoreAppends() {
        // Building the view model starts the first load. The assert expects the server's first
        // character to be ch-01.
        val vm = CharacterViewModel(EventBus(), SubtitleSink(cms()))
        await { vm._state.value is LoadedState }
        assertEquals("ch-01", vm._state.value.value!!.characterItems.first().publicId)
        // Pages of 4: the first page, then load-more appends the next one.
        vm._state.value = LoadedState(CharacterViewState(limit = 4))
        // State was replaced with an empty list capped at 4, so this call fetches the first page
        // again from the start.
        vm.getCharacters()
        // The wait also covers isLoadingMore, so the load-more call is not issued while the first
        // request still counts as in flight.
        await { vm._state.value.value!!.characterItems.size == 4 && !vm._state.value.value!!.isLoadingMore }
        vm.getCharacters(isLoadMore = true)
        await { vm._state.value.value!!.characterItems.size == 8 }
        // offset counts the items fetched so far: 4 + 4 = 8.
        assertEquals(8, vm._state.value.value!!.offset)
        // ch-05 at index 4 shows the second page was appended after the first four items.
        assertEquals(4, vm._state.value.value!!.characterItems.map { it.publicId }.indexOf("ch-05"))
    }

    @Test fun lorsaLiaLoadsTheCharactersContents() {
        // id and selectedIndex are read from the saved state, as route arguments would be.
        val vm = LorsaLiaViewModel(SavedStateHandle(mapOf("id" to "ch-01", "selectedIndex" to 0)), ParametersAdapter(cms()), EventBus())
        await { vm.state.value is LoadedState }
        val state = vm.state.value.value as LorsaLiaViewState
        assertTrue(state.contentsItems.isNotEmpty())
        assertEquals("ch-01", state.selectedItem)
    }

    /** The list screen shows the characters; tapping one opens its contents with its id and index. */
    @Test fun characterScreenOpensTheTappedCharacter() {
        val vm = CharacterViewModel(EventBus(), SubtitleSink(cms()))
        var opened: Pair<String, Int>? = null
        compose.setContent { CharacterScreen({ id, index -> opened = id to index }, viewModel = vm) }
        // Nine or more clickable nodes means the grid's cells have been composed, not just the
        // scaffold.
        until { compose.onAllNodes(hasClickAction()).fetchSemanticsNodes().size >= 9 }
        // Node 0 is the scaffold's tap-to-clear-focus box; the grid's cells follow.
        compose.onAllNodes(hasClickAction())[2].performClick()
        until { opened != null }
        // Node 2 is the second cell, so it reports ch-02 with its zero-based index 1.
        assertEquals("ch-02" to 1, opened)
    }

    /** Pages of 4: the grid asks for the next page once its last cell (not its first) is in view. */
    @Test fun characterScreenPagesInWhileItsEndIsShown() {
        val vm = CharacterViewModel(EventBus(), SubtitleSink(cms()))
        await { vm._state.value is LoadedState }
        vm._state.value = LoadedState(CharacterViewState(limit = 4))
        vm.getCharacters()
        // The screen is set only after the first page is requested. The test makes no second call,
        // so reaching 8 items depends on the grid's own load-more.
        compose.setContent { CharacterScreen({ _, _ -> }, viewModel = vm) }
        // The first page's last cell is in view (its first row is not the last one), so the next page is asked for.
        until { vm._state.value.value!!.characterItems.size == 8 }
    }

    /** The contents screen lists the character's items; tapping one opens its content page. */
    @Test fun lorsaLiaScreenOpensTheTappedContent() {
        val vm = LorsaLiaViewModel(SavedStateHandle(mapOf("id" to "ch-01", "selectedIndex" to 0)), ParametersAdapter(cms()), EventBus())
        val opened = mutableListOf<String>()
        compose.setContent {
            // Only the id and the source are recorded. Joining them as "id@source" lets one string
            // check both.
            LorsaLiaScreen({ id, _, _, _, _, _, _, _, source, _, _ -> opened += "$id@$source" }, {}, viewModel = vm,
                characterViewModel = CharacterViewModel(EventBus(), SubtitleSink(cms())))
        }
        // Both the load and a clickable node are waited for before the test reads the state or
        // clicks.
        until { vm.state.value is LoadedState && compose.onAllNodes(hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
        val first = (vm.state.value.value as LorsaLiaViewState).contentsItems.first()
        // Node 1 is taken as the first content item. The expected id comes from the loaded state,
        // not from a literal.
        compose.onAllNodes(hasClickAction())[1].performClick()
        assertEquals(listOf("${first.id}@ch-01"), opened)
    }

    /** A character without contents shows the row's retry, which asks again; an unknown one shows the error's "Try again". */
    @Test fun lorsaLiaScreenOffersRetryForAnEmptyOrFailedList() {
        // ch-10 is a character whose contents list comes back empty.
        val vm = LorsaLiaViewModel(SavedStateHandle(mapOf("id" to "ch-10", "selectedIndex" to 0)), ParametersAdapter(cms()), EventBus())
        compose.setContent { LorsaLiaScreen({ _, _, _, _, _, _, _, _, _, _, _ -> }, {}, viewModel = vm, characterViewModel = CharacterViewModel(EventBus(), SubtitleSink(cms()))) }
        // The initial load makes one request for ch-10, and the retry makes a second.
        val asked = { server.requests.count { it.endsWith("/characters/ch-10/") } }
        // The retry is the small button in the middle of the screen (the carousel is at the bottom, the back button at the top).
        val retry = { val middle = compose.onRoot().fetchSemanticsNode().size.height / 2f
            compose.onAllNodes(hasClickAction()).fetchSemanticsNodes().indexOfFirst { it.size.width < 100 && abs(it.boundsInRoot.center.y - middle) < 60 } }
        until { vm.state.value is LoadedState && retry() >= 0 }
        // The index is looked up again at click time because the node list can change between
        // frames.
        compose.onAllNodes(hasClickAction())[retry()].performClick()
        // Waiting for loading to end keeps the next selection from racing the retry.
        until { asked() == 2 && !(vm.state.value.value as LorsaLiaViewState).isLoadingMore }
        // "nobody" is an id the server has no character for, which leads to the error state.
        vm.selectCharacter(0, "nobody")
        until { compose.onAllNodes(hasText("Try again")).fetchSemanticsNodes().isNotEmpty() }
        // onLast picks the last node when more than one shows the text.
        compose.onAllNodesWithText("Try again").onLast().performClick()
        // Two requests are expected: one from the selection and one from "Try again".
        until { server.requests.count { it.endsWith("/characters/nobody/") } == 2 }
    }
}
