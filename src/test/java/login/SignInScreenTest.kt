/*
 * Drives LoginScreen and OTPScreen in compose. Their view models are wired to an
 * AuthSessionManager over a real HttpClient and StubServer. Before each test, the config and user
 * stores are reset and config is fetched. loginWith types a number, taps the code button and
 * returns the OTP callback's arguments, or null if it never ran. The server's recorded SMS show
 * whether a code was asked for. The OTP test asks for a code through the manager, reads it from
 * the recorded SMS and types it into the screen.
 */
package login

import analytics.AnalyticsEvent
import android.content.Context
import android.os.Looper
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.auth.viewmodel.OTPScreen
import app.auth.viewmodel.OtpViewModel
import app.calratra.android.data.config.local.model.LocalConfigDTO
import app.calratra.android.data.user.model.LocalUserDTO
import app.coroutines.resume.EventBus
import app.http.client.HttpClientConfigurer
import app.network.pipeline.ConfigInitializer
import app.subtitle.SubtitleSink
import app.user.local.UserLocalSerializer.userLocalDataStore
import appcontext.ContextBinding
import auth.AuthSessionManager
import binding.SessionBinding
import clock.Clock
import configdata.ConfigLocalSerializer.configLocalDataStore
import datasource.ConfigMapper
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import session.UserSessionRepository
import stubserver.StubServer
import support.LocalConfigRepository
import tracker.AnalyticsTracker

/** The sign-in screens with their real view models against the stand-in server. */
@RunWith(AndroidJUnit4::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = app.network.AnalyticsTestApp::class)
class SignInScreenTest {
    @get:Rule val compose = createComposeRule()
    /**
     * lateinit because start begins a fresh server before each test, and stop shuts it afterwards.
     */
    private lateinit var server: StubServer
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val phone = "09120000002"

    @Before fun start() = runBlocking<Unit> {
        server = StubServer.start()
        context.configLocalDataStore.updateData { LocalConfigDTO() }
        context.userLocalDataStore.updateData { LocalUserDTO() }
        ConfigInitializer(LocalConfigRepository(UserSessionRepository(context.configLocalDataStore))).fetchConfig()
    }
    @After fun stop() = server.stop()

    /**
     * Lazy, so it is first built inside a test body, after start has reset the stores and fetched
     * config. Within one test, loginWith and the OTP test share this one instance.
     */
    private val manager by lazy {
        val configRepo = UserSessionRepository(context.configLocalDataStore)
        val userRepo = UserSessionRepository(context.userLocalDataStore)
        val client = HttpClient(OkHttp, HttpClientConfigurer(LocalConfigRepository(configRepo), userRepo, EventBus()))
        AuthSessionManager(shared.CompositeSource(client, SessionBinding(configRepo, 8)), userRepo)
    }

    private fun waitFor(done: () -> Boolean) {
        // Each round lets compose settle and runs queued main-looper work before checking. After
        // 100 rounds it fails and lists the server's requests, to show which calls were made.
        for (i in 0 until 100) { compose.waitForIdle(); shadowOf(Looper.getMainLooper()).idle(); if (done()) return; Thread.sleep(50) }
        throw AssertionError("timed out; requests: ${server.requests}")
    }

    /** Login screen as SwitchingProvider 8 builds its view model; returns what reached the OTP route. */
    private fun loginWith(number: String): List<Any>? {
        val vm = LoginViewModel(EventBus(), ContextBinding(context, 4), AnalyticsEvent().apply { context = this@SignInScreenTest.context },
            SubtitleSink(manager), SavedStateHandle(mapOf("planId" to 0)), ConfigMapper(Any(), 10))
        var otp: List<Any>? = null
        compose.setContent { LoginScreen({ done, plan, number, time -> otp = listOf(done, plan, number, time) }, viewModel = vm) }
        // Typing starts only once the privacy policy text has loaded, which shows the view model's
        // state is ready.
        waitFor { vm.state.value.data?.privacyPolicy?.isNotEmpty() == true }
        compose.onNode(hasSetTextAction()).performTextInput(number)
        compose.onNodeWithText("Get code").performClick()
        // The pattern is 09 followed by nine more digits. A number such as 0912345 has only seven
        // digits, so the test just waits for idle instead of waiting for a callback that never
        // comes.
        if (number.matches(Regex("^09\\d{9}$"))) waitFor { otp != null } else compose.waitForIdle()
        return otp
    }

    @Test fun validNumberAsksForCodeAndOpensOtp() {
        val otp = loginWith(phone)!!
        // Index 2 holds the number argument of the OTP callback, in the order the lambda lists
        // them.
        assertEquals(phone, otp[2])
        // The server records each sent SMS under its number, and the text contains the code.
        assertTrue(server.sms.getValue(phone).contains("code:"))
    }

    @Test fun numberTheFieldRefusesAsksForNoCode() {
        assertNull(loginWith("0912345"))
        // An empty record means no request for a code reached the server.
        assertTrue(server.sms.isEmpty())
    }

    @Test fun typedCodeSignsInAndGoesOnToSettings() = runBlocking {
        // Asked through the manager directly, so a code exists on the server before the OTP screen
        // opens.
        manager.requestOtpCode(phone, "hash")
        // The four-digit code is taken from the recorded SMS text.
        val code = Regex("code: (\\d{4})").find(server.sms.getValue(phone))!!.groupValues[1]
        // The values the OTP view model reads from its SavedStateHandle, in the same form the
        // route would give them.
        val route = mapOf("planId" to 0, "isProfileCompleted" to true, "phoneNumber" to phone, "remainingTime" to 120)
        val vm = OtpViewModel(EventBus(), SubtitleSink(manager), AnalyticsTracker(manager), Clock(Any(), 6),
            SavedStateHandle(route), ContextBinding(context, 4))
        var went = ""
        // Each callback records which of the three routes was taken, so the assertion can tell
        // them apart.
        compose.setContent { OTPScreen({ went = "checkout" }, { went = "settings" }, { went = "profile" }, viewModel = vm) }
        compose.onNode(hasSetTextAction()).performTextInput(code)
        waitFor { went.isNotEmpty() }
        // With these route values and the right code, the screen takes the settings route and the
        // user is stored as logged in.
        assertEquals("settings", went)
        assertTrue(context.userLocalDataStore.data.first().isLogin)
    }
}
