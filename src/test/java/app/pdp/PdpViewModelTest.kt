/*
 * Robolectric tests of PdpViewModel against a StubServer, covering the content's details and
 * related list, series and episode neighbours, recovery after a failed related page, and how a
 * player error is reported with and without a VPN. Before each test the stub is started, the local
 * config store is reset to a default LocalConfigDTO, and the config is fetched from the stub. vm()
 * then wires the view model to collaborators that all read the same config and user stores. It
 * pumps the main looper until loading ends or 10 seconds pass, so each test sees a loaded state.
 */
package app.pdp

import android.content.Context
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import analytics.AnalyticsEvent
import api.ApiUrls
import app.bridge.TaggedAdapter
import app.calratra.android.data.config.local.model.LocalConfigDTO
import app.calratra.android.domain.pdp.model.related.PaginationDirection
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
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.robolectric.shadows.ShadowNetworkCapabilities
import uievent.ToastByString
import uievent.VpnErrorEvent
import navigation.NavigationHandler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import related2.PdpRepository
import session.UserSessionRepository
import shared.CompositeSource
import stubserver.StubServer
import support.LocalConfigRepository

@OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
@RunWith(AndroidJUnit4::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@org.robolectric.annotation.Config(application = app.network.AnalyticsTestApp::class)
class PdpViewModelTest {
    /**
     * Started before each test and stopped after it; aFailedRelatedPageLetsTheNextOneTry also
     * stops it partway through to make later requests fail.
     */
    private lateinit var server: StubServer
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Each read builds a new repository, but every one wraps the same DataStore, so all
     * collaborators see the config that start() fetched.
     */
    private val configStore get() = UserSessionRepository(context.configLocalDataStore)
    private val userStore get() = UserSessionRepository(context.userLocalDataStore)

    /**
     * The order matters: the server must answer before fetchConfig runs, and the store is reset
     * first so values from an earlier test cannot leak in.
     */
    @Before fun start() = runBlocking<Unit> {
        server = StubServer.start()
        context.configLocalDataStore.updateData { LocalConfigDTO() }
        ConfigInitializer(LocalConfigRepository(configStore)).fetchConfig()
    }
    @After fun stop() = server.stop()

    // app.taggedAdapter() as ApplicationComponent builds it.
    private fun ta() = TaggedAdapter(CompositeSource(HttpClient(OkHttp, HttpClientConfigurer(LocalConfigRepository(configStore),
        userStore, EventBus())), ApiUrls(configStore), 0.toByte()), 22)

    // Built as SwitchingProvider branch 11; waits for the details and the related list.
    private fun vm(args: Map<String, String>): PdpViewModel {
        val vm = PdpViewModel(SavedStateHandle(args), PdpRepository(ta(), 0), TaggedAdapter(ta(), 2),
            PdpRepository(ta(), 2), Interpreter(context, 29), NavigationHandler(ta(), ConfigSourceAdapter(userStore, 0)),
            NavigationHandler(ta(), ConfigSourceAdapter(userStore, 0)), SubtitleSink(ta()), ParametersAdapter(ta()),
            PdpRepository(ta(), 1), Clock(ta(), 2), ErrorMapper(6), EventBus(), AnalyticsEvent().apply { this.context = this@PdpViewModelTest.context })
        val end = System.currentTimeMillis() + 10_000
        // The loop ends once both the loading flag and isInitialLoading are false, or after 10
        // seconds; the !! throws if the state holds no value yet.
        while ((vm.loading.value || vm.state.value.value!!.isInitialLoading) && System.currentTimeMillis() < end) {
            // idle() runs the tasks already posted to the main looper, and the short sleep gives
            // background network work time to finish.
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
        }
        return vm
    }

    @Test fun loadsTheContentAndItsRelatedList() {
        val vm = vm(mapOf("id" to "c-001"))
        val state = vm.state.value.value!!
        assertEquals("Video 1", state.title)
        // The related list must not be empty and must not contain the content itself; the list's
        // text becomes the failure message.
        assertTrue(state.items.toString(), state.items.isNotEmpty() && state.items.none { it.id == "c-001" })
        // The end roll starts at the content's end-roll time (590 s), not at 98% of the duration.
        assertEquals(590_000L, runBlocking { vm.endRollDelay(600_000) })
    }

    @Test fun seriesPlaysItsFirstEpisodeAndEpisodesKnowTheirNeighbours() {
        // Opening a series resolves to its first episode, so the state's id is c-021 and not
        // s-001.
        val series = vm(mapOf("id" to "s-001", "parentId" to "s-001", "hierarchyType" to "series")).state.value.value!!
        assertEquals("c-021", series.id)
        assertEquals(listOf("c-021", "c-022", "c-023", "c-024", "c-025"), series.items.map { it.id })
        val episode = vm(mapOf("id" to "c-022", "hierarchyType" to "episode")).state.value.value!!
        // Comparing one pair checks both neighbours in a single assertion: c-022 sits between
        // c-021 and c-023.
        assertEquals("c-023" to "c-021", episode.nextMediaContentItem?.id to episode.previousMediaContentItem?.id)
    }

    /** A related page that fails clears its loading flag, so a later page can be asked for. */
    @Test fun aFailedRelatedPageLetsTheNextOneTry() {
        val vm = vm(mapOf("id" to "c-001"))
        // With the server down, the next-page request made after the initial load can only fail.
        server.stop()
        vm.paginate(PaginationDirection.NEXT)
        val end = System.currentTimeMillis() + 10_000
        // != false keeps polling while the flag is true or the state is null.
        while (vm.state.value.value?.isLoadingNext != false && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
        }
        assertEquals(false, vm.state.value.value?.isLoadingNext)
    }

    @Test fun aPlayerErrorOverAVpnClosesThePageElseShowsAToast() {
        val vm = vm(mapOf("id" to "c-001"))
        val events = mutableListOf<Any>()
        // An Unconfined collector appends each event as it is emitted; the job is cancelled before
        // the list is checked.
        val job = GlobalScope.launch(Dispatchers.Unconfined) { vm.eventHandler.collectEvents { events += it } }
        // No VPN transport has been added yet, so this first error should come out as a toast
        // carrying the message.
        vm.onPlayerError(context, "Source error")
        shadowOf(Looper.getMainLooper()).idle()
        val cm = context.getSystemService(ConnectivityManager::class.java)!!
        // Marks the active network as having a VPN transport, so the second error takes the VPN
        // branch.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_VPN) })
        vm.onPlayerError(context, "Source error")
        shadowOf(Looper.getMainLooper()).idle()
        job.cancel()
        // The order is fixed: first the toast, then the VPN event.
        assertEquals(listOf(ToastByString("Source error"), VpnErrorEvent), events)
    }
}
