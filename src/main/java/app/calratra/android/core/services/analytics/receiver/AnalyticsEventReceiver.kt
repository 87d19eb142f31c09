/*
 * Turns an analytics broadcast into a posted log event. onReceive reads the event name and
 * parameter bundle, gets the app component through the Hilt entry point, builds
 * PostLogEventUseCase from its providers, and launches the post on an IO coroutine, so onReceive
 * returns before the request finishes.
 */
package app.calratra.android.core.services.analytics.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import api.ApiUrls
import io.ktor.client.HttpClient
import dagger.hilt.android.EntryPointAccessors
import di.AppComponent
import entrypoint.AppEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import logapi.LogApiClient
import logs.GetUserIdUseCase
import logs.PostLogEventUseCase

class AnalyticsEventReceiver : BroadcastReceiver() {

    override fun onReceive( context: Context , intent: Intent ) {
        // A missing name becomes an empty string, not null.
        val eventName = intent.getStringExtra( "analytics_event_name" ).orEmpty()

        val paramsBundle = intent.getBundleExtra( "analytics_event_params" )
        // Only string values are read, so a key holding another type maps to an empty string, and
        // a missing bundle gives an empty map.
        val params = paramsBundle
            ?.keySet()
            ?.associate { key -> key to paramsBundle.getString(key).orEmpty() }
            .orEmpty()

        val appComponent = EntryPointAccessors.fromApplication( context.applicationContext , AppEntryPoint::class.java ) as AppComponent

        val postLogEventUseCase = PostLogEventUseCase(
            LogApiClient(
                appComponent.clientProvider.get() as HttpClient,
                ApiUrls( appComponent.configSessionRepository() ),
            ),
            GetUserIdUseCase( appComponent.userSessionRepository() ),
        )

        // The job is handed to the coroutine so it can be cancelled once the event is posted
        val job = SupervisorJob()
        CoroutineScope( Dispatchers.IO + job ).launch {
            try {
                postLogEventUseCase( eventName , params )
            } finally {
                // Cancelling in finally ends the job whether posting succeeds or throws.
                job.cancel()
            }
        }
    }
}
