/*
 * Creates the object for one binding slot each time get() is called, choosing it by the integer
 * providerId fixed at construction. A when expression maps ids 0 through 17 to view models and one
 * state holder. Each is assembled from two component handles: the ApplicationComponent passed in,
 * and the appComponent reached through the ViewModelFactory. Some dependencies are read from
 * Provider fields and cast, while adapters, mappers and loaders are built inline, so those inline
 * helpers are new objects on every call.
 */
package app.di

import app.search.SearchViewModel
import dagger.internal.Preconditions
import app.bridge.TaggedAdapter
import ai.AiViewModel
import analytics.AnalyticsEvent
import api.ApiUrls
import appcontext.ContextBinding
import app.assistant.AssistanceViewModel
import app.assistant.AssistantStateManager
import app.assistant.AssistantViewModel
import mainscreen.AssistantSpaceViewModel
import coil3.ImageLoader as m_2
import character.list.CharacterViewModel
import lorsalia.LorsaLiaViewModel
import io.ktor.client.HttpClient
import clock.Clock
import config.ConfigProvider
import configsource.ConfigSnapshotSource
import configsource.ConfigSourceAdapter
import mapping.FlowSource
import configsource.ModeConfigSource
import mapping.SettingsStore
import javax.inject.Provider
import datasource.CombinedSource
import datasource.ConfigMapper
import dispatch.EventDispatcher
import app.download.helper.DownloadHelper
import error.ErrorMapper
import app.viewmodel.EventViewModel
import app.coroutines.resume.EventBus
import app.launcher.ui.EventStateHolder
import player2.MediaPlayerController as Exporter
import favorite.FavoriteSource
import floatingbutton.FloatingButtonViewModel
import flow.FlowMapper
import hello.HelloViewModel
import imagestate.AsyncImageState
import interpreter.Interpreter
import support.LocalConfigRepository
import login.LoginViewModel
import app.media.MediaItemClickAction
import navigation.NavigationHandler
import app.auth.viewmodel.OtpViewModel
import app.ui.layout.ParametersAdapter
import payment.result.ui.PaymentResultViewModel
import app.pdp.PdpViewModel
import related2.PdpRepository
import plan.PlanRepository
import app.audio.cache.PrefetchManager
import v4.MediaPreloader
import pricing.PricingViewModel
import profile2.ProfileViewModel
import profile.ProfileLoader
import providerui.ProviderViewModel
import recorder.AnalyticsRecorder
import ai2.AiRepositoryHolder
import ai2.RepositoryHolder
import search.ResultLoader
import app.splash.SplashViewModel
import app.subscription.plan.PlanFetcher
import app.subscription.plan.SubscriptionStatusLoader
import app.subtitle.SubtitleSink
import tracker.AnalyticsTracker
import user.UserSource
import vod.screens.VodViewModel
import work.WorkScheduler

// SwitchingProvider: builds a new instance of the binding selected by providerId on every get().
// The application context is null-checked as a provided value before use.
class SwitchingProvider(
    val component: ApplicationComponent,
    val viewModelImpl: ViewModelFactory,
    val providerId: Int
) : Provider<Any> {
    /**
     * Both components are read into locals once, and the when then runs exactly one branch. Every
     * `as` after a provider's get() is a checked cast, so an instance of another type throws
     * ClassCastException here in get(), before the target constructor runs.
     */
    override fun get(): Any {
        val c = component
        val vm = viewModelImpl
        val app = vm.appComponent
        return when (providerId) {
            // ResultLoader is built fresh over appComponent's aiConfigSource(). savedStateHandle
            // is read from the factory at the moment get() runs, so the view model receives
            // whatever handle the factory holds then.
            0 -> AiViewModel(
                vm.savedStateHandle,
                c.loggerProvider.get() as AssistanceViewModel,
                c.assistantViewModelProvider.get() as AssistantViewModel,
                c.assistantStateManagerProvider.get() as AssistantStateManager,
                c.analyticsEventProvider.get() as AnalyticsEvent,
                ResultLoader(app.aiConfigSource(), 0),
                c.clockProvider.get() as EventBus
            )

            // This branch needs only the EventBus from clockProvider. Every branch from 0 to 17
            // reads that same provider once.
            1 -> EventViewModel(c.clockProvider.get() as EventBus)
            // The network chain is built inside out: HttpClient plus ApiUrls over
            // configSessionRepository go into CombinedSource, then into TaggedAdapter with 9, then
            // into ParametersAdapter. Case 3 builds the same inner chain as separate objects and
            // wraps it in SubtitleSink instead.
            2 -> LorsaLiaViewModel(
                vm.savedStateHandle,
                ParametersAdapter(TaggedAdapter(CombinedSource(app.clientProvider.get() as HttpClient, ApiUrls(app.configSessionRepository())), 9)),
                c.clockProvider.get() as EventBus
            )

            3 -> CharacterViewModel(
                c.clockProvider.get() as EventBus,
                SubtitleSink(TaggedAdapter(CombinedSource(app.clientProvider.get() as HttpClient, ApiUrls(app.configSessionRepository())), 9))
            )

            // Analytics come from analyticsProvider cast to AnalyticsRecorder here. Cases 0, 8,
            // 11, 13 and 16 use analyticsEventProvider instead.
            4 -> ProviderViewModel(vm.savedStateHandle, c.analyticsProvider.get() as AnalyticsRecorder, c.clockProvider.get() as EventBus)
            // The two handles are mixed in this branch. DownloadHelper takes the context and
            // assistanceStatesLoader() from c, while ConfigProvider with 5 gets
            // assistanceStatesLoader() from appComponent, so these are two distinct accessor
            // calls.
            5 -> HelloViewModel(
                c.clockProvider.get() as EventBus,
                vm.savedStateHandle,
                DownloadHelper(c.applicationModule.context.also { Preconditions.checkNotNullFromProvides(it) }, ParametersAdapter(c.assistanceStatesLoader())),
                ConfigProvider(app.assistanceStatesLoader(), 5)
            )

            // Three sources are built over userSessionRepository. ModeConfigSource with 0 uses the
            // one from c, while ConfigSnapshotSource and FlowSource with 2 use the one from
            // appComponent.
            6 -> FloatingButtonViewModel(
                ModeConfigSource(c.userSessionRepository(), 0),
                ConfigSnapshotSource(app.userSessionRepository()),
                FlowSource(app.userSessionRepository(), 2),
                c.clockProvider.get() as EventBus
            )

            // LocalConfigRepository wraps configSessionRepository and is itself wrapped by
            // ConfigProvider with 9. Case 9 repeats this exact pair but builds its own copy.
            7 -> EventStateHolder(
                c.clockProvider.get() as EventBus,
                ConfigProvider(LocalConfigRepository(app.configSessionRepository()), 9)
            )

            // ContextBinding with 4 receives the context only after the check, so a null context
            // throws NullPointerException before LoginViewModel is constructed. ConfigMapper with
            // 10 wraps requestQuotaRefresher(), the accessor case 10 also passes to Clock.
            8 -> LoginViewModel(
                c.clockProvider.get() as EventBus,
                ContextBinding(app.applicationModule.context.also { Preconditions.checkNotNullFromProvides(it) }, 4),
                c.analyticsEventProvider.get() as AnalyticsEvent,
                SubtitleSink(app.authSessionManager()),
                vm.savedStateHandle,
                ConfigMapper(app.requestQuotaRefresher(), 10)
            )

            // assistantRepository() is taken from c, while assistanceRepository() feeds
            // ModeConfigSource with 1 from appComponent.
            9 -> AssistantSpaceViewModel(
                c.clockProvider.get() as EventBus,
                ModeConfigSource(app.assistanceRepository(), 1),
                ConfigProvider(LocalConfigRepository(app.configSessionRepository()), 9),
                c.assistantRepository()
            )

            // authSessionManager() is called twice, once for SubtitleSink and once for
            // AnalyticsTracker. Each wrapper holds whatever its own call returns; no single
            // reference is chosen here.
            10 -> OtpViewModel(
                c.clockProvider.get() as EventBus,
                SubtitleSink(app.authSessionManager()),
                AnalyticsTracker(app.authSessionManager()),
                Clock(app.requestQuotaRefresher(), 6),
                vm.savedStateHandle,
                ContextBinding(app.applicationModule.context.also { Preconditions.checkNotNullFromProvides(it) }, 4)
            )

            // Each app.taggedAdapter() call is separate and yields its own argument. The two
            // NavigationHandler arguments are built identically but still as two objects, so
            // PdpViewModel must not rely on them being the same instance.
            11 -> PdpViewModel(
                vm.savedStateHandle,
                PdpRepository(app.taggedAdapter(), 0),
                TaggedAdapter(app.taggedAdapter(), 2),
                PdpRepository(app.taggedAdapter(), 2),
                Interpreter(app.applicationModule.context.also { Preconditions.checkNotNullFromProvides(it) }, 29),
                NavigationHandler(app.taggedAdapter(), ConfigSourceAdapter(app.userSessionRepository(), 0)),
                NavigationHandler(app.taggedAdapter(), ConfigSourceAdapter(app.userSessionRepository(), 0)),
                SubtitleSink(app.taggedAdapter()),
                ParametersAdapter(app.taggedAdapter()),
                PdpRepository(app.taggedAdapter(), 1),
                Clock(app.taggedAdapter(), 2),
                ErrorMapper(6),
                c.clockProvider.get() as EventBus,
                c.analyticsEventProvider.get() as AnalyticsEvent
            )

            // The WorkScheduler comes from workerProvider. As with every provider read, it is
            // fetched on each get(), so whether it is shared is decided by that provider.
            12 -> PaymentResultViewModel(vm.savedStateHandle, c.workerProvider.get() as WorkScheduler, c.clockProvider.get() as EventBus)
            // PlanRepository is assembled from a plan fetcher, a FlowMapper over a tagged
            // eventRepository adapter, a SettingsStore and 6. requestQuotaRefresher() is called
            // again for the separate Clock with 6.
            13 -> PricingViewModel(
                PlanRepository(
                    PlanFetcher(app.requestQuotaRefresher()),
                    FlowMapper(TaggedAdapter(app.eventRepository(), 4), 4),
                    SettingsStore(app.userSessionRepository()),
                    6
                ),
                Clock(app.requestQuotaRefresher(), 6),
                c.analyticsEventProvider.get() as AnalyticsEvent,
                c.clockProvider.get() as EventBus
            )

            // CombinedSource and UserSource take the form with 5 leading here, unlike case 2.
            // eventRepository() is called four times across this branch, and each wrapper gets its
            // own call's result.
            14 -> ProfileViewModel(
                CombinedSource(5, ProfileLoader(app.eventRepository(), ModeConfigSource(app.userSessionRepository(), 1)), TaggedAdapter(app.eventRepository(), 4)),
                UserSource(5, app.eventRepository(), FavoriteSource(app.eventRepository(), 3)),
                vm.savedStateHandle,
                c.clockProvider.get() as EventBus
            )

            // ProfileLoader over eventRepository and ModeConfigSource with 1 is the same pairing
            // case 14 nests inside CombinedSource. SubscriptionStatusLoader and SettingsStore read
            // from c; the remaining sources read from appComponent.
            15 -> SearchViewModel(
                ProfileLoader(app.eventRepository(), ModeConfigSource(app.userSessionRepository(), 1)),
                SubscriptionStatusLoader(c.requestQuotaRefresher()),
                SettingsStore(c.userSessionRepository()),
                ConfigProvider(app.authSessionManager(), 6),
                c.clockProvider.get() as EventBus
            )

            // This is the deepest graph. DownloadHelper's first argument is an EventDispatcher
            // holding an Interpreter and a MediaPreloader. FlowMapper(configSync(), 1) is built
            // three times inside the preloader: under the FlowMapper with 29, under ConfigMapper
            // with 7 and under ConfigProvider with 4. AsyncImageState is created with no
            // arguments, and apply sets its context and imageLoader before MediaPreloader receives
            // it.
            16 -> SplashViewModel(
                c.clockProvider.get() as EventBus,
                DownloadHelper(
                    EventDispatcher(
                        25,
                        Interpreter(24, app.authSessionManager(), PlanFetcher(app.requestQuotaRefresher())),
                        MediaPreloader(
                            SubtitleSink(app.requestQuotaRefresher()),
                            FlowSource(app.userSessionRepository(), 1),
                            MediaItemClickAction(
                                app.assistanceStatesLoader(),
                                FlowMapper(FlowMapper(app.configSync(), 1), 29),
                                ModeConfigSource(app.userSessionRepository(), 0),
                                Interpreter(19, ResultLoader(app.aiConfigSource(), 1), RepositoryHolder(app.aiConfigSource(), 1)),
                                27
                            ),
                            ConfigMapper(FlowMapper(app.configSync(), 1), 7),
                            AsyncImageState().apply { context = app.applicationModule.context.also { Preconditions.checkNotNullFromProvides(it) }; imageLoader = app.encryptionProvider.get() as m_2 },
                            app.exportProvider.get() as Exporter,
                            app.networkProvider.get() as PrefetchManager,
                            ConfigProvider(FlowMapper(app.configSync(), 1), 4)
                        )
                    ),
                    SubtitleSink(app.assistanceStatesLoader()),
                    AiRepositoryHolder(app.aiConfigSource(), 1),
                    16
                ),
                c.analyticsEventProvider.get() as AnalyticsEvent,
                ModeConfigSource(c.userSessionRepository(), 0),
                vm.savedStateHandle
            )

            // Two Clock wrappers are nested here. The inner Clock with 16 wraps
            // configSessionRepository and sits beside the HttpClient in CombinedSource. The outer
            // Clock with 17 wraps that source, and ConfigMapper with 11 wraps the result. Any
            // unmatched providerId reaches else, which throws AssertionError carrying the id.
            17 -> VodViewModel(
                ConfigMapper(Clock(CombinedSource(app.clientProvider.get() as HttpClient, Clock(app.configSessionRepository(), 16)), 17), 11),
                c.clockProvider.get() as EventBus
            )

            else -> throw AssertionError(providerId)
        }
    }
}
