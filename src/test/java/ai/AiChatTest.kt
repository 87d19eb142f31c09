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
import app.calratra.android.data.config.local.model.LocalConfigDTO
import app.calratra.android.data.user.model.LocalUserDTO
import app.coroutine.state.LocalAssistanceRepository
import app.coroutines.resume.EventBus
import app.http.client.HttpClientConfigurer
import app.network.pipeline.ConfigInitializer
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
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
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

@RunWith(AndroidJUnit4::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = app.network.AnalyticsTestApp::class)
class AiChatTest {
    private lateinit var server: StubServer
    private val context: Context = ApplicationProvider.getApplicationContext()

    @get:Rule val compose = createComposeRule()

    @Before fun start() = runBlocking<Unit> {
        server = StubServer.start()
        context.configLocalDataStore.updateData { LocalConfigDTO() }
        ConfigInitializer(LocalConfigRepository(UserSessionRepository(context.configLocalDataStore))).fetchConfig()
        val (access, refresh) = server.issueTokens("u-1002")
        context.userLocalDataStore.updateData { LocalUserDTO(accessToken = access, refreshToken = refresh, isLogin = true) }
    }
    @After fun stop() = server.stop()

    /** The view model as the graph builds it (ServiceProvider 7, 9, 10, 11 and SwitchingProvider 0). */
    private fun viewModel(): AiViewModel {
        val configRepo = LocalConfigRepository(UserSessionRepository(context.configLocalDataStore))
        val users = UserSessionRepository(context.userLocalDataStore)
        val bus = EventBus()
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
        val recorder = AssistanceViewModel(AudioRecordingSession(context), chat, states, analytics, null, AiConfigFetcher(ai, 1), bus)
        return AiViewModel(SavedStateHandle(), recorder, chat, states, analytics, ResultLoader(ai, 0), bus)
    }

    private fun AiViewModel.ask(question: String, until: (AiViewState) -> Boolean): AiViewState {
        onQueryChanged(question)
        sendQuery()
        repeat(200) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            state.value.value?.takeIf(until)?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no answer: ${server.requests} ${state.value.value?.contentResultList}")
    }

    @Test fun askedQuestionIsAnswered() {
        val answered = viewModel().ask("tell me a story") { !it.isThinking && it.contentResultList.size == 2 }
        assertEquals(MessageType.QUERY, answered.contentResultList[0].type)
        assertTrue(answered.contentResultList[1].text.contains("little fox"))
        val videos = viewModel().ask("the brave dinosaur please") { it.contentResultList.size == 2 }.contentResultList[1]
        assertEquals(MessageType.VIDEO_RESULT, videos.type)
        assertEquals("The Brave Little Dinosaur", videos.videos.single().title)
        repeat(50) { if (server.events.none { it.get("event_name").asString == "conversation_started" }) Thread.sleep(100) }
        assertTrue(server.events.any { it.get("event_name").asString == "conversation_started" })
    }

    @Test fun usedUpRequestsShowTheCreditDialog() {
        val vm = viewModel()
        repeat(5) { vm.ask("a song $it") { it.contentResultList.size == 2 * (it.contentResultList.count { m -> m.type == MessageType.QUERY }) } }
        val state = vm.ask("one more song") { it.shouldShowRanOutOfRequestCreditStateDialog }
        assertTrue(!state.canConsumeRequest && !state.isThinking)
    }

    /** The screen: switch to typing, type, send; the stand-in's answer shows in the list. */
    @Test fun typedQuestionShowsTheAnswer() {
        val vm = viewModel()
        compose.setContent { AiScreen({}, {}, {}, {}, {}, ContentDetailNavigation(NavigationManager(), 0), aiViewModel = vm) }
        compose.onNodeWithText("Type").performClick()
        compose.onNode(hasSetTextAction()).performTextInput("tell me a story")
        compose.onNodeWithText("Send").performClick()
        compose.waitUntil(20_000) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); vm.state.value.value?.contentResultList?.size == 2 }
        compose.onNodeWithText("tell me a story").assertExists()
        compose.onNodeWithText("little fox", substring = true).assertExists()
    }
}
