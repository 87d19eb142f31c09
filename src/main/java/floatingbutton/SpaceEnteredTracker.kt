/*
 * Handles a tap on a space. It starts hiding the list, waits for the hide when it began from rest,
 * hands the space to the caller, then broadcasts a space_entered analytics event.
 */
package floatingbutton

import android.content.Intent
import android.os.Bundle
import androidx.compose.animation.core.MutableTransitionState
import analytics.AnalyticsEvent
import app.calratra.android.core.services.analytics.receiver.AnalyticsEventReceiver
import app.calratra.android.domain.common.model.model.AppSpace
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal suspend fun CoroutineScope.enterSpace(
    transitionState: MutableTransitionState<Boolean>,
    onSpaceSelected: (AppSpace) -> Unit,
    space: AppSpace,
    analytics: AnalyticsEvent,
) {
    val wasIdle = transitionState.isIdle
    transitionState.targetState = false
    // Only wait when the hide transition starts from a settled state.
    if (wasIdle) {
        delay(250L)
    }
    // The selection callback runs before the broadcast, so if it throws, no event is sent.
    onSpaceSelected(space)
    val spaceKey = space.key
    val params = mapOf("space_name" to spaceKey)
    val context = (analytics as AnalyticsEvent).context
    // This is an explicit intent for that receiver class, carrying the space key under space_name
    // inside a bundle.
    val intent = Intent(context, AnalyticsEventReceiver::class.java)
    intent.action = "analytics_event_action"
    intent.putExtra("analytics_event_name", "space_entered")
    val bundle = Bundle()
    for ((key, value) in params) {
        bundle.putString(key, value)
    }
    intent.putExtra("analytics_event_params", bundle)
    context.sendBroadcast(intent)
}
