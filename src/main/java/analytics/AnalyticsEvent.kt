package analytics

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.calratra.android.core.services.analytics.receiver.AnalyticsEventReceiver

/** Sends an app event as a broadcast to [AnalyticsEventReceiver], which posts it to the logs server. */
class AnalyticsEvent {
    /**
     * Must be set before the first event, or the call throws UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    fun appEventRequestBuilder(eventName: String, params: Map<String, String>) {
        // The receiver is named by class, so the broadcast is delivered to it alone.
        val intent = Intent(context, AnalyticsEventReceiver::class.java)
        intent.action = "analytics_event_action"
        intent.putExtra("analytics_event_name", eventName)
        val bundle = Bundle()
        for ((key, value) in params) {
            // Every value travels as a string; an empty map still sends an empty bundle.
            bundle.putString(key, value)
        }
        intent.putExtra("analytics_event_params", bundle)
        context.sendBroadcast(intent)
    }

    /**
     * Four fixed parameters; empty strings are sent as they are.
     */
    fun trackPageView(contentId: String, contentType: String, playerAction: String, sourcePage: String) =
        appEventRequestBuilder(
            "page_view",
            mapOf("content_id" to contentId, "content_type" to contentType, "player_action" to playerAction, "source_page" to sourcePage)
        )

    /** An ad's event ([adType], e.g. ad_start) under [category], with the content it plays before. */
    fun logAdEvent(adType: String, category: String, contentType: String, title: String, id: String,
                   searchQuery: String, searchId: String, videoTrack: Any?) =
        appEventRequestBuilder(adType, mapOf("category" to category, "content_type" to contentType, "content_title" to title, "content_id" to id))
}
