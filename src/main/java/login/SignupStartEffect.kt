/*
 * On first view, clears the first-time flag and broadcasts a signup_start analytics event carrying
 * the source page. In every case it then collects UI events with an OtpStateObserver. The flag is
 * cleared before the broadcast, so a later run skips it.
 */
package login

import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.State
import app.calratra.android.core.services.analytics.receiver.AnalyticsEventReceiver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import app.ui.space.PermissionDialogState
import app.state.LoadedState
import defaults.BooleanUtils
import app.coroutines.resume.UiEvent

class SignupStartEffect(
    private val viewModel: LoginViewModel,
    private val authState: PermissionDialogState,
    private val state: State<*>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The rationale value must be a String or null. Null gives an empty source page, and any
        // other type throws ClassCastException.
        val sourcePage = authState.rationale.value as String? ?: ""
        val isFirstTimeView = viewModel.state.value.data?.isFirstTimeView

        if (BooleanUtils.isTrue(isFirstTimeView)) {
            viewModel._state.update { LoadedState(it.data?.copy(isFirstTimeView = false)) }

            val params = mapOf(
                "source_page" to sourcePage,
            )
            val context = viewModel.analytics.context
            val intent = Intent(context, AnalyticsEventReceiver::class.java)
            intent.action = "analytics_event_action"
            intent.putExtra("analytics_event_name", "signup_start")
            val bundle = Bundle()
            // Each param becomes a string entry of the bundle sent under the
            // analytics_event_params extra.
            for ((key, value) in params) {
                bundle.putString(key, value)
            }
            intent.putExtra("analytics_event_params", bundle)
            context.sendBroadcast(intent)
        }

        viewModel.event.collectEvents(
            OtpStateObserver(state, null) as suspend (UiEvent) -> Unit,
        )
    }
}
