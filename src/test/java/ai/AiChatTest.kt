/*
 * Robolectric tests of the AI screen and its view model against a local StubServer. Before each
 * test, start() launches the server, fetches config, and stores tokens for user "u-1002" as logged
 * in. The view model built by viewModel() reads these through its data stores. Tests either drive
 * the view model directly and poll its state with ask or until, or compose AiScreen and click
 * nodes by their text. stop() lets pending work finish, then shuts the server down.
 */
package ai

import aiconfig.LocalAiConfigSerializer.aiConfigLocalDataStore
import analytics.AnalyticsEvent
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import api.ApiUrls
import api.Interpreter
import app.account.AccountDataSource
import app.account.AccountTokenSource
import app.assistant.AssistanceViewModel
import app.assistant.AssistantStateManager
import app.assistant.AssistantViewModel
import app.calratra.android.data.user.model.LocalUserDTO
import app.coroutine.state.LocalAssistanceRepository
import app.coroutines.resume.EventBus
import app.http.client.HttpClientConfigurer
import app.policy.PolicyReader
import app.recording.AudioRecordingSession
import assistance.local.state.LocalAssistanceStateSerializer.assistanceStateLocalDataStore
import assistant.AssistantRepository
import assistant.model.AiViewState
import assistant.model.MessageType
import configdata.ConfigLocalSerializer.configLocalDataStore
import configuration.ConfigProvider
import holders.ConfigHolder
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import app.calratra.android.domain.common.model.model.AppSpaceAiType
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.hasSetTextAction
import ai.screen.content.AiScreen
import navigation.NavigationManager
import routes.ContentDetailNavigation
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowLooper
import ai2.AiConfigFetcher
import app.assistance.usecase.AssistanceStatesLoader
import app.flow.state.ConfigRemoteDataSource
import ai2.AiRepositoryHolder
import adapters.ChainedSource
import app.chat.ErrorComponents
import search.AiChatRepository
import search.ResultLoader
import search.TextUploader
import session.UserSessionRepository
import shared.CompositeSource
import shared.ModeAdapter
import stubserver.StubServer
import support.LocalConfigRepository
import subscription.quota.RequestQuotaRefresher
import app.user.local.UserLocalSerializer.userLocalDataStore
import java.util.concurrent.TimeUnit
import android.Manifest
import android.app.Application
import androidx.activity.compose.LocalActivityResultRegistryOwner
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.ActivityResultRegistryOwner
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.core.app.ActivityOptionsCompat
import app.calratra.android.core.utils.model.AssistantStateType
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import nativeflac.ShadowFlacEncoder
import org.jflac.FLACDecoder
import org.jflac.PCMProcessor
import org.jflac.metadata.StreamInfo
import org.jflac.util.ByteData
import org.junit.Assert.assertArrayEquals
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowAudioTrack
import androidx.compose.material3.Text
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import app.calratra.android.feature.pdp.route.PDP

/**
 * Runs with Conscrypt switched off and with the test application class.
 */
@RunWith(AndroidJUnit4::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = app.network.AnalyticsTestApp::class)
class AiChatTest {
    /**
     * Assigned in start(), which runs before every test.
     */
    private lateinit var server: StubServer
    private val context: Context = ApplicationProvider.getApplicationContext()

    @get:Rule val compose = createComposeRule()

    @Before fun start() = runBlocking<Unit> {
        server = StubServer.start()
        start.fetchConfig(context)
        // The same user id is what usedUpRequestsShowTheDialogOnScreen passes to useUpRequests.
        val (access, refresh) = server.issueTokens("u-1002")
        // The tokens must be stored before viewModel() builds the repositories that read this
        // store.
        context.userLocalDataStore.updateData { LocalUserDTO(accessToken = access, refreshToken = refresh, isLogin = true) }
    }
    /** Requests still in flight (logged events, images) end before the server stops. */
    @After fun stop() {
        // Ten rounds each advance the main looper 100 ms and sleep 50 ms of real time. That gives
        // background requests about half a second to end before the server stops.
        repeat(10) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); Thread.sleep(50) }
        server.stop()
    }

    /** The view model as the graph builds it (ServiceProvider 7, 9, 10, 11 and SwitchingProvider 0). */
    private fun viewModel(route: SavedStateHandle = SavedStateHandle()): AiViewModel {
        // Built on the same data stores that start() filled, so config and tokens are already
        // there.
        val configRepo = LocalConfigRepository(UserSessionRepository(context.configLocalDataStore))
        val users = UserSessionRepository(context.userLocalDataStore)
        val bus = EventBus()
        // One HttpClient, with the session repositories and event bus, is shared by every remote
        // source below.
        val client = HttpClient(OkHttp, HttpClientConfigurer(configRepo, users, bus))
        val ai = CompositeSource(3, CompositeSource(client, configRepo), LocalAssistanceRepository(context.aiConfigLocalDataStore))
        val assistance = LocalAssistanceRepository(context.assistanceStateLocalDataStore)
        val account = AccountDataSource(ConfigProvider(users, 1))
        val analytics = AnalyticsEvent().apply { this.context = this@AiChatTest.context }
        val repo = AssistantRepository(ModeAdapter(assistance, 7), ChainedSource(ChainedSource(assistance, 1), 29), ConfigHolder(ConfigProvider(users, 1), 0),
            AiConfigFetcher(ai, 0), AiRepositoryHolder(ai, 0), ConfigProvider(ChainedSource(assistance, 1), 4))
        val states = AssistantStateManager(repo, PolicyReader(assistance), bus)
        val chat = AssistantViewModel(states, ErrorComponents(AiConfigFetcher(ai, 0), account, ai), TextUploader(AiConfigFetcher(ai, 0), account, ai),
            AiChatRepository(AiConfigFetcher(ai, 0), account, AccountTokenSource(ConfigProvider(users, 1)), ai),
            RequestQuotaRefresher(Interpreter(client, ApiUrls(UserSessionRepository(context.configLocalDataStore))), assistance), app.config.ConfigProvider(account, 3), analytics, bus)
        // The assistant's states and spaces, as the start-up job stores them.
        runBlocking { AssistanceStatesLoader(ConfigRemoteDataSource(client), assistance).loadAssistanceStates(true) }
        // Records through AudioRecordingSession with the application context, and shares chat,
        // states, analytics and bus with the screen's view model.
        val recorder = AssistanceViewModel(AudioRecordingSession(context), chat, states, analytics, null, AiConfigFetcher(ai, 1), bus)
        // The route handle is where a test passes "spaceKey", as the VOD test does.
        return AiViewModel(route, recorder, chat, states, analytics, ResultLoader(ai, 0), bus)
    }

    /**
     * Sets the query, sends it, then polls up to 200 times. Each poll advances the looper 100 ms
     * and sleeps 20 ms of real time. It returns the first state that satisfies until, or fails
     * with the server's request log and the current results.
     */
    private fun AiViewModel.ask(question: String, until: (AiViewState) -> Boolean): AiViewState {
        onQueryChanged(question)
        sendQuery()
        repeat(200) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            // A non-local return: the first matching state leaves ask straight from inside repeat.
            state.value.value?.takeIf(until)?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no answer: ${server.requests} ${state.value.value?.contentResultList}")
    }

    @Test fun askedQuestionIsAnswered() {
        // Two results means the query plus its answer.
        val answered = viewModel().ask("tell me a story") { !it.isThinking && it.contentResultList.size == 2 }
        assertEquals(MessageType.QUERY, answered.contentResultList[0].type)
        assertTrue(answered.contentResultList[1].text.contains("little fox"))
        // A fresh view model, so its list starts empty and size 2 again means one question with
        // one answer.
        val videos = viewModel().ask("the brave dinosaur please") { it.contentResultList.size == 2 }.contentResultList[1]
        assertEquals(MessageType.VIDEO_RESULT, videos.type)
        assertEquals("The Brave Little Dinosaur", videos.videos.single().title)
        // The analytics event reaches the server asynchronously, so this waits up to 50 × 100 ms.
        repeat(50) { if (server.events.none { it.get("event_name").asString == "conversation_started" }) Thread.sleep(100) }
        assertTrue(server.events.any { it.get("event_name").asString == "conversation_started" })
    }

    @Test fun usedUpRequestsShowTheCreditDialog() {
        val vm = viewModel()
        // Each of the five waits until every query has its answer: after the third question, 3
        // queries give 6 entries.
        repeat(5) { vm.ask("a song $it") { it.contentResultList.size == 2 * (it.contentResultList.count { m -> m.type == MessageType.QUERY }) } }
        // The sixth question is expected to bring up the credit dialog.
        val state = vm.ask("one more song") { it.shouldShowRanOutOfRequestCreditStateDialog }
        assertTrue(!state.canConsumeRequest && !state.isThinking)
    }

    /** The screen: switch to typing, type, send; the stand-in's answer shows in the list. */
    @Test fun typedQuestionShowsTheAnswer() {
        val vm = viewModel()
        // The navigation lambdas are no-ops, and detail navigation uses a fresh NavigationManager.
        compose.setContent { AiScreen({}, {}, {}, {}, {}, ContentDetailNavigation(NavigationManager(), 0), aiViewModel = vm) }
        compose.onNodeWithText("Type").performClick()
        compose.onNode(hasSetTextAction()).performTextInput("tell me a story")
        compose.onNodeWithText("Send").performClick()
        // Each check also advances the main looper 100 ms so the answer can arrive. It gives up
        // after 20 s.
        compose.waitUntil(20_000) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); vm.state.value.value?.contentResultList?.size == 2 }
        compose.onNodeWithText("tell me a story").assertExists()
        compose.onNodeWithText("little fox", substring = true).assertExists()
    }

    /**
     * Advances the main looper 100 ms of shadow time.
     */
    private fun idle() = ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)

    /**
     * Polls up to 300 times. Each poll idles the looper, moves the compose clock one frame and
     * sleeps 20 ms. It returns as soon as done holds and otherwise fails with the requests and the
     * state.
     */
    private fun AiViewModel.until(what: String, done: (AiViewState) -> Boolean) {
        repeat(300) { if (state.value.value?.let(done) == true) return; idle(); compose.mainClock.advanceTimeByFrame(); Thread.sleep(20) }
        throw AssertionError("no $what: ${server.requests} ${state.value.value}")
    }

    /** The screen with the system's permission answer [granted] (a registry that answers at once). */
    private fun screen(vm: AiViewModel, granted: Boolean = true, onPricing: () -> Unit = {}) = compose.setContent {
        // Every launch is answered at once with the granted flag, so a permission request
        // completes without any system dialog.
        val owner = object : ActivityResultRegistryOwner {
            override val activityResultRegistry = object : ActivityResultRegistry() {
                override fun <I, O> onLaunch(requestCode: Int, contract: ActivityResultContract<I, O>, input: I, options: ActivityOptionsCompat?) {
                    dispatchResult(requestCode, granted)
                }
            }
        }
        // The screen's launchers are registered with this owner instead of an activity's registry.
        CompositionLocalProvider(LocalActivityResultRegistryOwner provides owner) {
            AiScreen({}, {}, onPricing, {}, {}, ContentDetailNavigation(NavigationManager(), 0), aiViewModel = vm)
        }
    }

    /** INIT on opening; an empty question is not sent; after the silence delay the silent-user state shows its message. */
    @Test fun silentUserComesAfterItsDelay() {
        val vm = viewModel()
        // The view model starts in INIT before the screen is shown.
        assertEquals(AssistantStateType.INIT, vm.state.value.value!!.assistantStateType)
        screen(vm)
        compose.onNodeWithText("Type").performClick()
        // With an empty field, the Send button is disabled.
        compose.onNodeWithText("Send").assertIsNotEnabled()
        // Calls sendQuery directly, past the disabled button. The last assertion checks that no
        // chat POST went out.
        vm.sendQuery()
        // Moves the looper 8 s ahead so the delayed silent-user step can run.
        ShadowLooper.idleMainLooper(8, TimeUnit.SECONDS)
        vm.until("silent user") { it.assistantStateType == AssistantStateType.SILENT_USER }
        compose.onNodeWithText("Are you still there?").assertExists()
        assertTrue(server.requests.none { it.startsWith("POST /api/v1/contents/chat") })
    }

    /** A question shows THINKING; with the requests used up the answer is the credit dialog, whose button leads to the plans. */
    @Test fun usedUpRequestsShowTheDialogOnScreen() {
        // Done before the view model is built, so its first request already meets the used-up
        // account.
        server.useUpRequests("u-1002")
        val vm = viewModel()
        var pricing = false
        // The trailing lambda is onPricing and only records that it was called.
        screen(vm) { pricing = true }
        // Waits for the assistant's states to load before typing.
        vm.until("states") { it.allAssistanceState.isNotEmpty() }
        compose.onNodeWithText("Type").performClick()
        compose.onNode(hasSetTextAction()).performTextInput("a song")
        compose.onNodeWithText("Send").performClick()
        // THINKING is already set in the same frame as the click, before any answer.
        assertEquals(AssistantStateType.THINKING, vm.state.value.value!!.assistantStateType)
        compose.waitUntil(20_000) { idle(); vm.state.value.value?.shouldShowRanOutOfRequestCreditStateDialog == true }
        // The dialog's button must lead to the onPricing callback.
        compose.onNodeWithText("Manage plans").performClick()
        assertTrue(pricing)
    }

    /** Refused microphone: the app's permission dialog. */
    @Test fun refusedMicrophoneShowsTheDialog() {
        val vm = viewModel()
        // The registry refuses at once, which takes the refusal path into the app's own dialog.
        screen(vm, granted = false)
        compose.onNodeWithText("Talk").performClick()
        compose.waitUntil(5_000) { idle(); vm.state.value.value?.shouldShowCustomPermissionDialog == true }
        // Looks for a node whose text is exactly "Microphone".
        compose.onNodeWithText("Microphone").assertExists()
    }

    /** A spoken answer plays its sound through the screen's AssistanceEventHandler, and the clip's end ends its answering state. */
    @Test fun spokenAnswerEndsItsAnsweringState() {
        var played = 0
        // Sums the sizes of all data written to any AudioTrack, to prove that sound was played.
        ShadowAudioTrack.addAudioDataListener { _, data, _ -> played += data.size }
        val vm = viewModel()
        screen(vm)
        vm.until("states") { it.allAssistanceState.isNotEmpty() }
        vm.onQueryChanged("the biggest animal")
        vm.sendQuery()
        // Waits for the answer to be both answering and speaking, then for both to clear and the
        // state to return to INIT.
        vm.until("spoken answer") { it.isAnswering && it.isSpeaking }
        vm.until("its end") { !it.isAnswering && !it.isSpeaking && it.assistantStateType == AssistantStateType.INIT }
        assertTrue(played > 0)
    }

    /** The fed microphone samples go into a FLAC file that decodes back to them; at 30 s the recording stops and is answered. */
    @Test @Config(shadows = [ShadowFlacEncoder::class], instrumentedPackages = ["app.calratra.android.core.services.voiceRecorder.recorder.flac"])
    fun recordedQuestionIsAnswered() {
        // Granted up front through the shadow application, so Talk starts recording without a
        // request.
        shadowOf(context as Application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // 10_000 samples of a sine with amplitude 8000, changing by 1/8 radian per sample.
        val fed = ShortArray(10_000) { (kotlin.math.sin(it / 8.0) * 8000).toInt().toShort() }
        var at = 0
        // Hands the fed samples out in order. Once all 10_000 have been read, every call returns
        // 0.
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInShortArray(a: ShortArray, off: Int, size: Int, blocking: Boolean): Int {
                // Copies no more than what remains: with 9_600 read and 1_024 asked, only 400 are
                // copied.
                val n = minOf(size, fed.size - at)
                fed.copyInto(a, off, at, at + n)
                at += n
                return n
            }
        })
        val vm = viewModel()
        screen(vm)
        // Waits until the view model knows that the permission is granted.
        compose.waitUntil(5_000) { idle(); vm.state.value.value?.isGrantedVoiceRecordPermission == true }
        // The compose clock now moves only when the test moves it, so delays in the screen's
        // coroutines wait for the advances below.
        compose.mainClock.autoAdvance = false
        compose.onNodeWithText("Talk").performClick()
        // One frame to handle the tap.
        compose.mainClock.advanceTimeByFrame()
        // Waits up to 2 s of real time for the recorder to read all the fed samples.
        repeat(100) { if (at < fed.size) Thread.sleep(20) }
        Thread.sleep(200)
        // At 29 s the recording must still be running and must have levels to show.
        compose.mainClock.advanceTimeBy(29_000)
        idle()
        assertTrue(vm.state.value.value!!.isListening && vm.state.value.value!!.amplitudes.isNotEmpty())
        // This moves past the 30 s limit, so the recording ends and is uploaded.
        compose.mainClock.advanceTimeBy(1_100)
        vm.until("answer") { it.contentResultList.isNotEmpty() }
        assertTrue(vm.state.value.value!!.contentResultList.single().text.contains("little fox"))
        val pcm = ByteArrayOutputStream()
        // Exactly one upload is expected. jflac decodes it, and its PCM bytes are collected.
        FLACDecoder(ByteArrayInputStream(server.voiceUploads.single())).apply {
            addPCMProcessor(object : PCMProcessor {
                // The stream must be encoded at 16000 Hz.
                override fun processStreamInfo(info: StreamInfo) = assertEquals(16000, info.sampleRate)
                override fun processPCM(data: ByteData) = pcm.write(data.data, 0, data.len)
            })
        }.decode()
        // Reads the PCM bytes as little-endian 16-bit samples, so 20_000 bytes give 10_000
        // samples.
        val decoded = ShortArray(pcm.size() / 2).also { ByteBuffer.wrap(pcm.toByteArray()).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(it) }
        // FLAC is lossless, so the decoded samples must equal the fed ones exactly.
        assertArrayEquals(fed, decoded)
    }

    /** A video answer's item opens its content page. */
    @Test fun videoResultOpensItsContentPage() {
        val vm = viewModel()
        val manager = NavigationManager()
        // A real NavHost that starts at "ai". Its PDP destination prints the route's title, which
        // shows where a tap has led.
        compose.setContent {
            // The manager drives the host's own controller, so ContentDetailNavigation(manager, 0)
            // navigates inside this NavHost.
            manager.navController = rememberNavController()
            NavHost(manager.navController, "ai") {
                composable("ai") { AiScreen({}, {}, {}, {}, {}, ContentDetailNavigation(manager, 0), aiViewModel = vm) }
                composable<PDP> { Text("page of " + it.toRoute<PDP>().title) }
            }
        }
        compose.onNodeWithText("Type").performClick()
        compose.onNode(hasSetTextAction()).performTextInput("the brave dinosaur please")
        compose.onNodeWithText("Send").performClick()
        compose.waitUntil(20_000) { idle(); vm.state.value.value?.contentResultList?.size == 2 }
        // The video row draws the content's poster card (a tap opens it, a long press is its menu).
        compose.onNode(hasClickAction() and SemanticsMatcher.keyIsDefined(SemanticsActions.OnLongClick) and !hasSetTextAction()).performClick()
        compose.onNodeWithText("page of The Brave Little Dinosaur").assertExists()
    }

    /** Back in the VOD space opens the VOD home (not the previous screen). */
    @Test fun backInTheVodSpaceOpensTheVodHome() {
        // The saved state names the VOD space, as the route would.
        val vm = viewModel(SavedStateHandle(mapOf("spaceKey" to "VOD")))
        val opened = mutableListOf<String>()
        // The first callback records "vod" and the fifth records "back". Only "vod" is expected.
        compose.setContent { AiScreen({ opened += "vod" }, {}, {}, {}, { opened += "back" }, ContentDetailNavigation(NavigationManager(), 0), aiViewModel = vm) }
        vm.until("VOD space") { it.currentAppSpace?.aiType == AppSpaceAiType.VOD }
        // Presses back on the activity's dispatcher, on the UI thread. The cast gives access to
        // the rule's activity.
        compose.runOnUiThread { (compose as AndroidComposeTestRule<*, *>).activity.onBackPressedDispatcher.onBackPressed() }
        assertEquals(listOf("vod"), opened)
    }
}
