/*
 * Submits the content page's form on a PdpViewModel from untyped arguments, and in every variant
 * but 1 also reports completion. The arguments arrive as Any?, so each branch casts them to an id,
 * two floats and a flag. A mismatched argument throws before anything is launched. Both branches
 * turn loading on before the launch and pass an ApiCallHandler built on the same state into
 * launch's context. The analytics broadcast is sent straight after the launch, without waiting for
 * the submission to end.
 */
package routes

import callback.ApiCallBlock
import callback.ApiCallHandler
import callback.ApiCallState
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.calratra.android.core.services.analytics.receiver.AnalyticsEventReceiver
import app.calratra.android.feature.purchase.screen.pricing.route.Pricing
import app.calratra.android.feature.purchase.screen.result.route.PaymentResult
import navigation.NavigationManager
import app.pdp.PdpViewModel
import app.pdp.SubmitFormContinuation
import kotlinx.coroutines.launch

/** Variants 1 and 2 of [PaymentFlowReference]: the content page's form submission, moved verbatim. */
internal fun PaymentFlowReference.invokeContentForm(variant: Int, receiver: Any, p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        // Variant 1 only submits. Every other value, not just 2, takes the else branch and also
        // broadcasts the event.
        when(variant) {
            1 -> {
                val id = p1 as String
                // Casting to Number before toFloat accepts any boxed numeric argument, so an Int 3
                // arrives as 3.0f.
                val firstValue = (p2 as Number).toFloat()
                val secondValue = (p3 as Number).toFloat()
                val flag = p4 as Boolean

                val viewModel = receiver as PdpViewModel
                val request = SubmitFormContinuation(viewModel, id, firstValue, secondValue, flag, null)
                val scope = viewModel.viewModelScope
                val state = ApiCallState()
                val handler = ApiCallHandler(state, 0)
                // Loading is set here, before launch, so the state already reports loading while
                // the coroutine is still only scheduled.
                state.onLoadingChanged.invoke(true)
                scope.launch(handler, block = ApiCallBlock(request, state, null))
            }

            else -> {

                    val id = p1 as String
                    val firstValue = (p2 as Number).toFloat()
                    val secondValue = (p3 as Number).toFloat()
                    val flag = p4 as Boolean

                    val viewModel = receiver as PdpViewModel
                    val request = SubmitFormContinuation(viewModel, id, firstValue, secondValue, flag, null)
                    val scope = viewModel.viewModelScope
                    val state = ApiCallState()
                    val handler = ApiCallHandler(state, 0)
                    state.onLoadingChanged.invoke(true)
                    scope.launch(handler, block = ApiCallBlock(request, state, null))

                    // These values are read from the view model after the launch, not from the
                    // submitted arguments.
                    val contentId = viewModel.contentId()
                    val contentType = viewModel.contentType()
                    val hierarchyType = viewModel.hierarchyType()

                    // Analytics event parameters
                    val params = buildMap<String, String?> {
                        put("content_id", contentId)
                        put("content_type", contentType)
                        put("hierarchy_type", hierarchyType)
                    }

                    // Broadcast analytics event
                    val context = viewModel.analyticsEvent.context
                    // The intent names AnalyticsEventReceiver explicitly, so only that receiver
                    // class gets the broadcast.
                    val intent = Intent(context, AnalyticsEventReceiver::class.java)
                    intent.action = "analytics_event_action"
                    intent.putExtra("analytics_event_name", "content_complete")
                    val bundle = Bundle()
                    // A null value is still put under its key, so the receiver sees the key with a
                    // null string.
                    for ((key, value) in params) {
                        bundle.putString(key, value)
                    }
                    intent.putExtra("analytics_event_params", bundle)
                    // sendBroadcast returns at once, and the receiver handles the event after this
                    // function has returned.
                    context.sendBroadcast(intent)
                }
        }
}
