package app.calratra.android

import app.di.BaseApplication
import app.download.helper.DownloadHelper
import app.imaging.AppComponent
import app.push.PushTokenManager
import app.push.initCoroutine
import app.ui.spaces.AdTraceActivityCallbacks
import io.sentry.NoOpTransportFactory
import io.sentry.android.core.SentryAndroid
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/** The app's Application: BaseApplication builds its component and sets these on create. */
open class CalratraApplication : BaseApplication() {
    lateinit var pushTokenManager: PushTokenManager
    lateinit var downloadHelper: DownloadHelper

    override fun onCreate() {
        // Must come first: pushTokenManager is lateinit and set in BaseApplication's onCreate, and
        // reading it earlier throws.
        super.onCreate()
        SentryAndroid.init(this) { options ->
            AppComponent(0).configure(options)
            // No Sentry server is reachable from here: events are kept from the network, so the
            // DSN is never contacted.
            options.setTransportFactory(NoOpTransportFactory.getInstance())
        }
        // AdTrace measures every activity's foreground time.
        registerActivityLifecycleCallbacks(AdTraceActivityCallbacks())
        // Fetches the FCM token for the signed-in user, hands it to AdTrace and the server, and
        // syncs it again whenever the stored login flag changes.
        val scope = MainScope()
        // MainScope runs on the main thread. The scope is passed along so the coroutine can start
        // further jobs in it. Nothing here cancels it.
        scope.launch { initCoroutine(scope, pushTokenManager) }
    }
}
