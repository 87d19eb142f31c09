/*
 * Exercises the plans flow against a StubServer under Robolectric: pricing, getting a plan signed
 * out and signed in, checkout, the payment result and start-up's session handling. Before each
 * test a fresh server starts, the default config is fetched from it and the user is blanked;
 * signIn then writes server-issued tokens into the user store. The repositories, the client and
 * the view models are rebuilt from the same app DataStores on every access, so state passes
 * between them only through the stores and the server. Compose tests set a screen around a view
 * model built here and poll with waitFor, while view-model tests poll with await.
 */
package plans

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import api.ApiUrls
import api.Interpreter
import app.calratra.android.data.config.local.model.LocalConfigDTO
import app.calratra.android.data.user.model.LocalUserDTO
import app.calratra.android.domain.subscription.model.PaymentStatus
import app.coroutine.state.LocalAssistanceRepository
import app.coroutines.resume.EventBus
import app.http.client.HttpClientConfigurer
import app.network.pipeline.ConfigInitializer
import app.payment.verification.PaymentVerifier
import app.state.LoadedState
import app.subscription.plan.PlanFetcher
import app.subscription.store.subscriptionStateLocalDataStore
import app.user.local.UserLocalSerializer.userLocalDataStore
import clock.Clock
import configdata.ConfigLocalSerializer.configLocalDataStore
import events.ForbiddenEvent
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import dispatch.EventDispatcher
import events.EventRepository
import flow.FlowMapper
import mapping.SettingsStore
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import model.PaymentViewState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.network.AnalyticsTestApp
import org.robolectric.annotation.Config
import payment.result.ui.PaymentResultScreen
import pricing.PricingScreen
import app.payment.PaymentLauncher
import app.payment.bank.BankPortalPayment
import app.payment.store.AppStorePayment
import app.subscription.plan.PlanRequester
import app.subscription.plan.SubscriptionStatusLoader
import app.tracking.AnalyticsTracker
import app.ui.provider.CheckoutScreen
import providerui.PaymentChannel
import providerui.ProviderViewModel
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowLooper
import payment.result.ui.PaymentResultViewModel
import plan.PlanRepository
import pricing.PricingViewModel
import pricingstate.PricingViewState
import session.UserSessionRepository
import stubserver.StubServer
import subscription.quota.RequestQuotaRefresher
import support.LocalConfigRepository

@RunWith(AndroidJUnit4::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = AnalyticsTestApp::class)
class PlansFlowTest {
    /**
     * Hosts the screens that the Compose tests set with setContent.
     */
    @get:Rule val compose = createComposeRule()
    private lateinit var server: StubServer
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * A getter, so each read builds a new repository over the app's config DataStore; userRepo
     * below works the same way over the user DataStore.
     */
    private val configRepo get() = LocalConfigRepository(UserSessionRepository(context.configLocalDataStore))
    private val userRepo get() = UserSessionRepository(context.userLocalDataStore)

    /**
     * Starts a fresh server, resets config to its default, fetches the server's config into it and
     * then resets the user to a blank LocalUserDTO.
     */
    @Before fun start() = runBlocking<Unit> {
        server = StubServer.start()
        context.configLocalDataStore.updateData { LocalConfigDTO() }
        ConfigInitializer(configRepo).fetchConfig()
        context.userLocalDataStore.updateData { LocalUserDTO() }
    }
    @After fun stop() = server.stop()

    private fun signIn() = runBlocking<Unit> {
        // Tokens are issued by the stub server itself for u-1001, so they match what it handed
        // out.
        val (access, refresh) = server.issueTokens("u-1001")
        context.userLocalDataStore.updateData { LocalUserDTO(accessToken = access, refreshToken = refresh, userId = "u-1001", isLogin = true) }
    }

    /**
     * Each access gives a new OkHttp client, configured from the config and user stores and a
     * fresh EventBus.
     */
    private val client get() = HttpClient(OkHttp, HttpClientConfigurer(configRepo, userRepo, EventBus()))
    private val urls get() = ApiUrls(UserSessionRepository(context.configLocalDataStore))
    /**
     * Reaches the server through Interpreter and keeps subscription state in the app's
     * subscription DataStore.
     */
    private val repository get() = RequestQuotaRefresher(
        Interpreter(client, urls),
        LocalAssistanceRepository(context.subscriptionStateLocalDataStore),
    )

    /**
     * Assembles the pricing view model; a test passes its own bus when it needs to observe the
     * events it emits.
     */
    private fun pricing(bus: EventBus = EventBus()) =
        PricingViewModel(PlanRepository(PlanFetcher(repository), FlowMapper(EventRepository(EventDispatcher(client, urls), userRepo), 4), SettingsStore(userRepo), 6), Clock(repository, 6), analytics.AnalyticsEvent().apply { context = this@PlansFlowTest.context }, bus)

    /**
     * Polls up to 200 times: it idles the main looper and returns the first non-null read,
     * otherwise it sleeps 25 ms, so it gives up with timed out after at least about five seconds.
     */
    private fun <T> await(read: () -> T?): T {
        repeat(200) { ShadowLooper.idleMainLooper(); read()?.let { return it }; Thread.sleep(25) }
        error("timed out")
    }

    @Test fun pricingLoadsPlansFromTheServer() {
        val vm = pricing()
        // Null until the state is a LoadedState; the cast then fixes the type.
        val state = await { vm.uiStateFlow.value.takeIf { it is LoadedState }?.value as PricingViewState? }
        assertEquals(listOf("monthly", "yearly"), state.products.map { it.name })
        // No signIn in this test, so the state reports signed out.
        assertEquals(false, state.isLogin)
        assertEquals(listOf("Can I cancel my plan?"), state.updatedProducts.map { it.question })
    }

    @Test fun signedOutGetPlanAsksForLogin() = runBlocking<Unit> {
        val bus = EventBus()
        val vm = pricing(bus)
        await { vm.uiStateFlow.value as? LoadedState }
        var event: Any? = null
        // Collecting unconfined in GlobalScope sees the event as soon as it is emitted; the job is
        // cancelled at the end.
        val job = kotlinx.coroutines.GlobalScope.launch(kotlinx.coroutines.Dispatchers.Unconfined) { bus.collectEvents { event = it } }
        vm.getPlan(2)
        // The ForbiddenEvent carries the plan id that was passed to getPlan, 2.
        assertEquals(2, (await { event } as ForbiddenEvent).value)
        // Asking while signed out creates no order on the server.
        assertTrue(server.orders.isEmpty())
        job.cancel()
    }

    @Test fun checkoutOrderStaysUnpaidUntilMarkedPaid() = runBlocking<Unit> {
        signIn()
        // Creates an order for plan 1 directly; the cast fails the test unless the server answered
        // with Success.
        val order = (Clock(repository, 6).purchase(1) as app.calratra.android.common.network.ApiResponse.Success).data
        assertEquals(1, order.plan.id)
        // Each call builds a new result view model, so verification runs again; the route says
        // success, but the status shown comes from the order's state on the server.
        fun result() = PaymentResultViewModel(SavedStateHandle(mapOf("orderId" to order.id.toString(), "paymentStatus" to "success")), PaymentVerifier(repository), EventBus())
        val first = result()
        val unpaid = await { (first.state.value as? LoadedState)?.value as PaymentViewState? }
        // The order is still unpaid, so the status is FAILED in spite of the success argument.
        assertEquals(PaymentStatus.FAILED, unpaid.status)
        assertEquals("Monthly plan", unpaid.planDescription)
        // From here the stub server reports the order as paid, and the next view model sees
        // SUCCESS.
        server.markPaid(order.id)
        val second = result()
        val paid = await { (second.state.value as? LoadedState)?.value as PaymentViewState? }
        assertEquals(PaymentStatus.SUCCESS, paid.status)
    }

    /**
     * A Compose wait of up to ten seconds that idles the main looper before each check.
     */
    private fun waitFor(done: () -> Boolean) = compose.waitUntil(10_000) { ShadowLooper.idleMainLooper(); done() }

    /** The pricing screen: both plans, the badge on the promoted one; signed out, "get plan" asks for login. */
    @Test fun pricingScreenSendsASignedOutUserToLogin() {
        var login = -1
        // The login callback records the plan id; the checkout callback ignores all eight of its
        // arguments.
        compose.setContent { PricingScreen({ login = it }, { _, _, _, _, _, _, _, _ -> }, viewModel = pricing()) }
        // Two Get plan buttons mean that both plans are on screen.
        waitFor { compose.onAllNodesWithText("Get plan").fetchSemanticsNodes().size == 2 }
        compose.onNodeWithText("Most economical").assertExists()
        // The monthly card: its requests per day, then its price beside the struck-through original.
        compose.onNodeWithText("300 per day").assertExists()
        // The second button belongs to plan 2, which the login callback receives.
        compose.onAllNodesWithText("Get plan")[1].performClick()
        waitFor { login != -1 }
        assertEquals(2, login)
        assertTrue(server.orders.isEmpty())
        // Waits until the stub server has received a plan_page_view event.
        waitFor { server.events.any { it.get("event_name").asString == "plan_page_view" } }
    }

    @Test fun pricingScreenSendsASignedInUserToCheckoutWithItsOrder() {
        signIn()
        var checkout: List<Any>? = null
        // Keeps the order id, the plan id and the price from the checkout callback.
        compose.setContent { PricingScreen({}, { order, plan, _, _, _, _, price, _ -> checkout = listOf(order, plan, price) }, viewModel = pricing()) }
        waitFor { compose.onAllNodesWithText("Get plan").fetchSemanticsNodes().size == 2 }
        compose.onAllNodesWithText("Get plan")[0].performClick()
        waitFor { checkout != null }
        // The callback's order is the one order the server created, and the first card is plan 1.
        assertEquals(server.orders.keys.single(), checkout!![0])
        assertEquals(1, checkout!![1])
    }

    /** The result screen: failure while the order is unpaid, success once a test has paid it. */
    @Test fun paymentResultScreenShowsSuccessOnlyForAPaidOrder() {
        signIn()
        val order = runBlocking { (Clock(repository, 6).purchase(1) as app.calratra.android.common.network.ApiResponse.Success).data }
        fun result() = PaymentResultViewModel(SavedStateHandle(mapOf("orderId" to order.id.toString(), "paymentStatus" to "success")), PaymentVerifier(repository), EventBus())
        // Held in Compose state, so assigning a new view model recomposes the screen with it.
        val vm = mutableStateOf(result())
        compose.setContent { PaymentResultScreen({}, {}, {}, viewModel = vm.value) }
        // For an unpaid order the screen shows the failure text and the option to choose another
        // plan.
        waitFor { compose.onAllNodesWithText("Payment failed").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Choose a different plan").assertExists()
        server.markPaid(order.id)
        // A new view model runs verification again after the order has been marked paid.
        vm.value = result()
        waitFor { compose.onAllNodesWithText("Payment successful").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Start Calratra").assertExists()
    }

    /** Checkout: the config says the app store pays; its billing answers unpaid and the result route gets "failed". */
    @Test fun checkoutPaysThroughTheAppStoreAndGoesToTheUnpaidResult() {
        signIn()
        val order = runBlocking { (Clock(repository, 6).purchase(1) as app.calratra.android.common.network.ApiResponse.Success).data }
        val launcher = PaymentLauncher(PlanRequester(repository), context)
        // The route arguments as the checkout destination receives them; the payment channel is
        // not among them.
        val vm = ProviderViewModel(SavedStateHandle(mapOf("orderId" to order.id, "planId" to 1, "duration" to "30", "availableGateways" to arrayOf("bank_portal"))),
            AnalyticsTracker(AppStorePayment(launcher), BankPortalPayment(launcher), SubscriptionStatusLoader(repository)), EventBus())
        var result: List<Any>? = null
        compose.setContent { CheckoutScreen({ id, status, _, _ -> result = listOf(id, status) }, checkoutViewModel = vm) }
        // Waits until the view model has settled on the app-store channel before paying.
        waitFor { vm.uiState.value.value?.channel == PaymentChannel.APP_STORE }
        compose.onNodeWithText("Pay now").performClick()
        waitFor { result != null }
        // The result callback receives the order id and the status string failed.
        assertEquals(listOf(order.id, "failed"), result)
    }

    /** Start-up's account step keeps a signed-in session, so a cold start (the portal's return through the launcher) stays signed in. */
    @Test fun startupKeepsASignedInSession() = runBlocking<Unit> {
        signIn()
        // The access token before start-up runs; it must be the same afterwards.
        val before = userRepo.getFirstSession().accessToken
        // The start-up sequence is built over the same user store that signIn wrote to.
        interpreter.Interpreter(24, auth.AuthSessionManager(shared.CompositeSource(client, binding.SessionBinding(UserSessionRepository(context.configLocalDataStore), 8)), userRepo), PlanFetcher(repository)).start(1)
        assertEquals(before, userRepo.getFirstSession().accessToken)
    }
}
