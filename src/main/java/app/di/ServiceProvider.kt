/*
 * Serves as a javax.inject.Provider whose get() builds one of nineteen objects, chosen by the
 * index fixed at construction. Each branch builds its object from the component's other providers,
 * casting their Any results, and from new helper objects made on the spot with the component's
 * repository methods. Objects taken from other providers, such as the EventBus from clockProvider,
 * are whatever those providers return. Helpers built inline are new on every call. This class
 * keeps no cache of its own, so each get() call runs its branch again.
 */
package app.di

import app.account.AccountDataSource
import app.account.AccountTokenSource
import analytics.AnalyticsEvent
import app.assistant.AssistanceViewModel
import app.assistant.AssistantStateManager
import app.assistant.AssistantViewModel
import app.audio.cache.PrefetchManager
import app.coroutines.resume.EventBus
import search.AiChatRepository
import app.chat.ErrorComponents
import search.TextUploader
import app.config.ConfigProvider
import app.http.client.HttpClientConfigurer
import app.download.helper.DownloadHelper
import app.feed.FeedCacheSource
import app.listing.ListingRepository
import app.listing.ListingSource
import app.media.MediaItemClickAction
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import app.payment.PaymentLauncher
import app.payment.bank.BankPortalPayment
import app.payment.store.AppStorePayment
import app.payment.verification.PaymentVerifier
import app.payment.verify.VerifyPayment
import player2.MediaPlayerController
import app.policy.PolicyFlagSource
import app.policy.PolicyReader
import app.policy.PolicyUpdater
import app.policy.PolicyValueSource
import app.preferences.PreferenceReader
import app.preferences.PreferenceWriter
import app.push.PushTokenManager
import subscription.quota.RequestQuotaRefresher
import app.recording.AudioRecordingSession
import app.request.AccountRequestSource
import app.resources.ContextResources
import app.store.PreferenceStore
import app.subscription.plan.SubscriptionStatusLoader
import app.tracking.AnalyticsTracker
import app.upload.UploadClient
import app.work.WorkQueue
import support.LocalConfigRepository
import coil3.ImageLoader
import coil3.disk.DiskCache
import coil3.memory.MemoryCache
import coil3.request.crossfade
import com.google.firebase.messaging.FirebaseMessaging
import okio.Path.Companion.toOkioPath

/**
 * index picks the branch of get(); only 0 to 18 produce an object, and any other value reaches the
 * AssertionError.
 */
public class ServiceProvider(val component: ApplicationComponent, val index: Int) : javax.inject.Provider<Any> {
  /**
   * The result is typed Any, so every consumer, including the branches here, casts it; a provider
   * whose index maps to another type fails with ClassCastException at the cast.
   */
  override fun get(): Any {
    when(index) {
      0 -> {
        val context = component.applicationModule.context
        // Works only if settingsProvider yields a FirebaseMessaging; otherwise the cast throws
        // before anything is built.
        val messaging = component.settingsProvider.get() as FirebaseMessaging
        val flagSource = PolicyFlagSource(component.userSessionRepository(), 0)
        // DownloadHelper gets a new UploadClient that shares the HttpClient from clientProvider
        // but has its own WorkQueue built from configSessionRepository().
        val downloadHelper = DownloadHelper(PolicyValueSource(component.userSessionRepository()), PolicyUpdater(component.userSessionRepository(), 1), ListingRepository(UploadClient(component.clientProvider.get() as HttpClient, WorkQueue(component.configSessionRepository())), 18), 19)
        return PushTokenManager(context, messaging, downloadHelper, flagSource, PolicyReader(component.userSessionRepository()))
      }
      1 -> {
        // getInstance() returns the default Firebase Messaging instance, so repeated calls return
        // the same object.
        return FirebaseMessaging.getInstance()
      }
      2 -> {
        // The OkHttp engine's client is set up by HttpClientConfigurer, which gets local config,
        // the user session repository and the EventBus from clockProvider.
        return HttpClient(OkHttp, HttpClientConfigurer(LocalConfigRepository(component.configSessionRepository()), component.userSessionRepository(), component.clockProvider.get() as EventBus))
      }
      3 -> {
        return EventBus()
      }
      4 -> {
        val context = component.applicationModule.context
        // The prefetch manager comes from networkProvider and must be a PrefetchManager for the
        // cast to pass.
        return MediaPlayerController(component.networkProvider.get() as PrefetchManager, context)
      }
      5 -> {
        return PrefetchManager(component.applicationModule.context)
      }
      6 -> {
        val context = component.applicationModule.context
        // Images fade in over 200 ms, and the memory cache is sized by Coil as a share of the
        // memory the context reports.
        return ImageLoader.Builder(context)
          .crossfade(200)
          .memoryCache { MemoryCache.Builder().maxSizePercent(context).build() }
          .diskCache { DiskCache.Builder().directory(context.cacheDir.toOkioPath()).build() }
          .build()
      }
      7 -> {
        // Four arguments come from providers. MediaItemClickAction, PreferenceWriter and
        // PreferenceReader are new on each call, and each calls aiConfigSource() separately.
        return AssistanceViewModel(component.audioRecordingSessionProvider.get() as AudioRecordingSession, component.assistantViewModelProvider.get() as AssistantViewModel, component.assistantStateManagerProvider.get() as AssistantStateManager, component.analyticsEventProvider.get() as AnalyticsEvent, MediaItemClickAction(16, component.aiConfigSource(), PreferenceWriter(component.aiConfigSource(), 0)), PreferenceReader(component.aiConfigSource(), 1), component.clockProvider.get() as EventBus)
      }
      8 -> {
        return AudioRecordingSession(component.applicationModule.context)
      }
      9 -> {
        // aiConfigSource() and configProvider() are called separately for each argument
        // rather than built once and shared.
        return AssistantViewModel(		component.assistantStateManagerProvider.get() as AssistantStateManager,		ErrorComponents(PreferenceReader(component.aiConfigSource(), 0), AccountDataSource(component.requestQuotaRefresher()), component.aiConfigSource()),		TextUploader(PreferenceReader(component.aiConfigSource(), 0), AccountDataSource(component.requestQuotaRefresher()), component.aiConfigSource()),		AiChatRepository(PreferenceReader(component.aiConfigSource(), 0), AccountDataSource(component.requestQuotaRefresher()), AccountTokenSource(component.requestQuotaRefresher()), component.aiConfigSource()),		RequestQuotaRefresher(AccountDataSource(component.requestQuotaRefresher()), 27),		ConfigProvider(AccountDataSource(component.requestQuotaRefresher()), 3),		component.analyticsEventProvider.get() as AnalyticsEvent,		component.clockProvider.get() as EventBus)
      }
      10 -> {
        // The repository comes from assistantRepository(), while PolicyReader reads from
        // assistanceRepository(), a different component method.
        return AssistantStateManager(		component.assistantRepository(),		PolicyReader(component.assistanceRepository()),		component.clockProvider.get() as EventBus)
      }
      11 -> {
        // context is set inside apply, so the event is returned with its context already assigned.
        return AnalyticsEvent().apply {  context = component.applicationModule.context  }
      }
      12 -> {
        // The tracker gets both payment routes, each from its own provider, plus a new
        // SubscriptionStatusLoader.
        return AnalyticsTracker(component.appStorePaymentProvider.get() as AppStorePayment, component.bankPortalPaymentProvider.get() as BankPortalPayment, SubscriptionStatusLoader(component.requestQuotaRefresher()))
      }
      13 -> {
        // This branch and the bank portal branch both read paymentLauncherProvider, so whether
        // they share a launcher depends on that provider.
        return AppStorePayment(component.paymentLauncherProvider.get() as PaymentLauncher)
      }
      14 -> {
        val tokenSource = AccountTokenSource(component.requestQuotaRefresher())
        return PaymentLauncher(tokenSource, component.applicationModule.context)
      }
      15 -> {
        return BankPortalPayment(component.paymentLauncherProvider.get() as PaymentLauncher)
      }
      16 -> {
        // The listing repository is built new here, with a preference store over two listing
        // sources: one backed by the feed cache and one by requestQuotaRefresher().
        val listing = ListingRepository(5, PreferenceStore(9, ListingSource(FeedCacheSource(component.eventRepository(), 4)), ListingSource(component.requestQuotaRefresher())), AccountRequestSource(component.requestQuotaRefresher(), 23))
        return PaymentVerifier(listing, component.verifyPaymentProvider.get() as VerifyPayment)
      }
      17 -> {
        return VerifyPayment()
      }
      18 -> {
        return ContextResources(component.applicationModule.context)
      }
    }
    // Reached only when no branch matched; the error carries the bad index.
    throw AssertionError(index)
  }
}
