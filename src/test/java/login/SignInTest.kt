/*
 * Checks sign-in below the UI. LoginViewModel asks StubServer for a code only for an accepted
 * number, then emits one OtpUiEvent. A wrong code is refused with 400, and the right one stores
 * the signed-in user. OtpViewModel marks a typed wrong code, then signs in from an SMS handed to
 * its receiver. Before each test the config and user stores are reset and config is fetched.
 * Events are collected on the main dispatcher, so idleUntil must pump the main looper for them to
 * arrive.
 */
package login

import analytics.AnalyticsEvent
import android.content.Context
import android.content.Intent
import app.auth.viewmodel.OtpViewModel
import clock.Clock
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.Status
import events.RetryEvent
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.calratra.android.common.network.ApiResponse
import app.calratra.android.data.config.local.model.LocalConfigDTO
import app.calratra.android.data.user.model.LocalUserDTO
import app.coroutines.resume.EventBus
import app.coroutines.resume.UiEvent
import app.http.client.HttpClientConfigurer
import app.network.pipeline.ConfigInitializer
import app.subtitle.SubtitleSink
import app.user.local.UserLocalSerializer.userLocalDataStore
import appcontext.ContextBinding
import auth.AuthSessionManager
import binding.SessionBinding
import configdata.ConfigLocalSerializer.configLocalDataStore
import datasource.ConfigMapper
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import loginevent.OtpUiEvent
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
import tracker.AnalyticsTracker

@RunWith(AndroidJUnit4::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class SignInTest {
    private lateinit var server: StubServer
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val phone = "09120000001"

    @Before fun start() = runBlocking<Unit> {
        server = StubServer.start()
        context.configLocalDataStore.updateData { LocalConfigDTO() }
        context.userLocalDataStore.updateData { LocalUserDTO() }
        ConfigInitializer(LocalConfigRepository(UserSessionRepository(context.configLocalDataStore))).fetchConfig()
    }
    @After fun stop() = server.stop()

    /**
     * Each call builds a new client and manager over the shared stores, so the two tests do not
     * share one.
     */
    private fun authManager(): AuthSessionManager {
        val configRepo = UserSessionRepository(context.configLocalDataStore)
        val userRepo = UserSessionRepository(context.userLocalDataStore)
        val client = HttpClient(OkHttp, HttpClientConfigurer(LocalConfigRepository(configRepo), userRepo, EventBus()))
        return AuthSessionManager(shared.CompositeSource(client, SessionBinding(configRepo, 8)), userRepo)
    }

    private fun idleUntil(done: () -> Boolean) {
        // Returns after at most 100 rounds without failing; the assertions that follow catch a
        // timeout.
        for (i in 0 until 100) { shadowOf(Looper.getMainLooper()).idle(); if (done()) return; Thread.sleep(50) }
    }

    @Test fun codeRequestedThenWrongCodeRefusedThenRightCodeSignsIn() = runBlocking {
        val manager = authManager()
        val vm = LoginViewModel(EventBus(), ContextBinding(context, 4), AnalyticsEvent(), SubtitleSink(manager),
            SavedStateHandle(mapOf("planId" to 0)), ConfigMapper(Any(), 10))
        idleUntil { vm.state.value.data?.privacyPolicy?.isNotEmpty() == true }
        val events = mutableListOf<UiEvent>()
        // The collector runs on Dispatchers.Main, which here runs on the main looper. The looper
        // is idled next so the collector is subscribed before any event is sent.
        CoroutineScope(Dispatchers.Main).launch { vm.event.publicFlow.collect { events += it } }
        shadowOf(Looper.getMainLooper()).idle()

        vm.updatePhoneNumber("0912", false)
        vm.getOtpCode() // a number the field refused asks for no code
        shadowOf(Looper.getMainLooper()).idle()
        // No SMS recorded for any number means the refused number sent no request.
        assertTrue(server.sms.isEmpty())
        vm.updatePhoneNumber(phone, true)
        vm.getOtpCode()
        idleUntil { events.isNotEmpty() }
        // single fails unless exactly one event arrived, so the refused request must not have
        // emitted one.
        val sent = events.single() as OtpUiEvent
        assertEquals(phone, sent.phoneNumber)
        assertTrue(sent.profileCompleted && sent.otpRemainingTime > 0)

        val code = Regex("code: (\\d{4})").find(server.sms.getValue(phone))!!.groupValues[1]
        // The wrong code is 0000, or 1111 when the real code is itself 0000, so it always differs
        // from the real one.
        val wrong = AnalyticsTracker(manager).trackSubmit(phone, if (code == "0000") "1111" else "0000")
        assertEquals(400, (wrong as ApiResponse.Error).code)
        val right = AnalyticsTracker(manager).trackSubmit(phone, code) as ApiResponse.Success
        // After the right code, the signed-in user's id and login flag are read back from the
        // local store.
        assertTrue(right.data.userRegisteredBefore)
        val user = context.userLocalDataStore.data.first()
        assertEquals("u-1001", user.userId)
        assertTrue(user.isLogin)
    }

    @Test fun wrongCodeMarkedThenSmsCodeSignsInOnOtpScreen() = runBlocking {
        val manager = authManager()
        manager.requestOtpCode(phone, "hash")
        // The raw SMS text is kept so the same message can be handed to the receiver later.
        val sms = server.sms.getValue(phone)
        val route = mapOf("planId" to 0, "isProfileCompleted" to true, "phoneNumber" to phone, "remainingTime" to 120)
        val vm = OtpViewModel(EventBus(), SubtitleSink(manager), AnalyticsTracker(manager), Clock(Any(), 6),
            SavedStateHandle(route), ContextBinding(context, 4))
        val events = mutableListOf<UiEvent>()
        CoroutineScope(Dispatchers.Main).launch { vm.event.publicFlow.collect { events += it } }
        val code = Regex("code: (\\d{4})").find(sms)!!.groupValues[1]
        // Typing a full wrong code submits it. Afterwards the state shows isWrongOtp and is no
        // longer registering.
        vm.onOtpCodeChanged(if (code == "0000") "1111" else "0000")
        idleUntil { vm.state.value.data?.isWrongOtp == true }
        assertTrue(vm.state.value.data!!.isWrongOtp && !vm.state.value.data!!.isRegistering)

        // The retriever hands the SMS to the receiver, which submits the code it finds.
        vm.otpReceiver.onReceive(context, Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
            .putExtra(SmsRetriever.EXTRA_STATUS, Status(0)).putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, sms))
        // The receiver's submission signs in and emits RetryEvent as the only event. The code
        // found in the SMS replaces the wrong one in the state.
        idleUntil { events.isNotEmpty() }
        assertEquals(RetryEvent, events.single())
        assertEquals(code, vm.state.value.data!!.otpCode)
        assertTrue(context.userLocalDataStore.data.first().isLogin)
    }
}
