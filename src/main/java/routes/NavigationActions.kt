/*
 * Packs many small no-argument callbacks into one function type: each instance holds an untyped
 * receiver and an integer that picks what invoke does. The receiver is cast to the type each case
 * expects (NavigationManager, PdpViewModel, LoginViewModel, ToastState, OtpViewModel or
 * ProfileViewModel), so a mismatched pair fails with ClassCastException when invoked, not when
 * built. The network cases follow one pattern: an ApiCallHelper on the view model's scope gets a
 * success handler, loading is set to true, and the call runs in a launched coroutine under an
 * ApiExceptionHandler.
 */
package routes

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import callback.ApiCallHandler
import apicall.ApiCallHelper
import apicall.ApiExceptionHandler
import app.calratra.android.core.services.analytics.receiver.AnalyticsEventReceiver
import app.calratra.android.feature.character.list.route.Character
import com.google.android.gms.internal.measurement.D1_2
import uievent.ToastByRes
import uievent.VpnErrorEvent
import kotlinx.coroutines.launch
import login.LoginViewModel
import login.state.LoginViewState
import navigation.NavigationManager
import app.network.pipeline.NavOptionsAction
import app.auth.viewmodel.ApiLambda
import app.auth.viewmodel.LoadCodeAction
import app.auth.viewmodel.OtpInfoHandler
import app.auth.viewmodel.OtpViewModel
import pdp.ContentViewCall
import pdp.ContentViewCallback
import pdp.PdpViewModel
import profile2.LoadProfileContinuation
import profile2.ProfileStateLambda
import profile2.ProfileViewModel
import profile2.SaveProfileContinuation
import toast.ToastKind
import toast.ToastState
import transitions.AnimationSpecs
import app.state.LoadedState
import app.state.StateWrapper

// Runs one of several bound actions on [receiver], chosen by [actionId].
class NavigationActions(
    private val receiver: Any,
    private val actionId: Int,
) : () -> Unit {
    override fun invoke() {
        when (actionId) {
            0 ->
                (receiver as NavigationManager).navigate(
                    Character,
                    AnimationSpecs.buildNavOptions(NavOptionsAction(8)),
                )
            1 -> (receiver as PdpViewModel).syncPdpState()
            2 -> {
                val pdpViewModel = receiver as PdpViewModel
                val currentPdpState = pdpViewModel.uiState.value.value
                // The content_view event and its API call go out only when there is no PDP state
                // yet or the state says the content was not viewed before.
                if (currentPdpState == null || !currentPdpState.isViewBefore) {
                    val contentId = pdpViewModel.getId()
                    val contentType = pdpViewModel.getLowercaseLabel()
                    val hierarchyType = pdpViewModel.getHierarchyType()
                    val analyticsData =
                        buildMap {
                            put("content_id", contentId)
                            put("content_type", contentType)
                            put("hierarchy_type", hierarchyType)
                        }
                    // The event reaches AnalyticsEventReceiver as a broadcast, with the three
                    // fields copied as strings into a Bundle under the analytics_event_params
                    // extra.
                    val context = pdpViewModel.analytics.context
                    val intent = Intent(context, AnalyticsEventReceiver::class.java)
                    intent.action = "analytics_event_action"
                    intent.putExtra("analytics_event_name", "content_view")
                    val bundle = Bundle()
                    for ((key, value) in analyticsData) {
                        bundle.putString(key, value)
                    }
                    intent.putExtra("analytics_event_params", bundle)
                    context.sendBroadcast(intent)
                    val apiCall = ContentViewCall(pdpViewModel, null)
                    val scope = pdpViewModel.viewModelScope
                    val helper = ApiCallHelper(scope)
                    helper.onSuccess = ContentViewCallback(pdpViewModel, null)
                    val exceptionHandler = ApiExceptionHandler(helper, 0)
                    // Loading is switched on before the launch, so it is already set while
                    // ApiCallHandler runs the call; uncaught exceptions in that coroutine go to
                    // ApiExceptionHandler, which holds the same helper.
                    helper.onLoading.invoke(true)
                    scope.launch(exceptionHandler, block = ApiCallHandler(apiCall, helper, null))
                }
            }
            3 -> (receiver as PdpViewModel).messages.send(VpnErrorEvent)
            4 -> {
                val pdpViewModel = receiver as PdpViewModel
                val scope = pdpViewModel.viewModelScope
                val event =
                    ToastByRes(
                        // string resource id
                        2131820857,
                        ToastKind.Error,
                        12,
                    )
                // Unlike case 3, this shows an error toast from a string resource, using the view
                // model's scope for the show call.
                pdpViewModel.messages.show(scope, event)
            }
            // Ids 5 and 6 run the same action, as do ids 10 and 12.
            5, 6 -> (receiver as LoginViewModel).getOtpCode()
            7 -> {
                val vm = receiver as LoginViewModel
                // This is a compare-and-set loop that rereads the state and retries until no other
                // writer changed it between the read and the write. If the wrapped LoginViewState
                // is null, the new LoadedState also wraps null.
                while (true) {
                    val flow = vm.state
                    val currentState = flow.value
                    val currentUiState = (currentState as StateWrapper<*>).value as LoginViewState?
                    val stateUpdate = currentUiState?.copy(isFirstTimeView = true)
                    val loadedState = LoadedState(stateUpdate)
                    if (flow.compareAndSet(currentState, loadedState)) break
                }
            }
            // This is the same retry loop as case 7, but it sets isFirstTimeView to false instead
            // of true.
            8 -> {
                val vm = receiver as LoginViewModel
                while (true) {
                    val flow = vm.state
                    val currentState = flow.value
                    val currentUiState = (currentState as StateWrapper<*>).value as LoginViewState?
                    val stateUpdate = currentUiState?.copy(isFirstTimeView = false)
                    val loadedState = LoadedState(stateUpdate)
                    if (flow.compareAndSet(currentState, loadedState)) break
                }
            }
            9 -> (receiver as ToastState).dismissToast()
            10 -> (receiver as OtpViewModel).requestOtp()
            11 -> {
                val vm = receiver as OtpViewModel
                val currentState = vm.state.value.value
                // A null state counts as valid, so the code request goes ahead unless
                // phoneNumberIsValid is explicitly false.
                if (currentState?.phoneNumberIsValid != false) {
                    vm.startSmsRetriever()
                    val phoneNumber = vm.smsContext.phoneNumber()
                    val apiCall = LoadCodeAction(vm, phoneNumber, null)
                    val scope = vm.viewModelScope
                    val helper = ApiCallHelper(scope)
                    helper.onSuccess = OtpInfoHandler(vm, null)
                    // Unlike case 2, the helper's onLoading is replaced with a lambda bound to the
                    // view model before it is switched on.
                    helper.onLoading = ApiLambda(vm, 1)
                    val exceptionHandler = ApiExceptionHandler(helper, 0)
                    helper.onLoading.invoke(true)
                    scope.launch(exceptionHandler, block = ApiCallHandler(apiCall, helper, null))
                }
            }
            12 -> (receiver as OtpViewModel).requestOtp()
            13 -> {
                val vm = receiver as ProfileViewModel
                val apiCall = LoadProfileContinuation(vm)
                // Profile load and save both go through D1_2.d on the view model's scope. Only the
                // continuation and the ProfileStateLambda selector differ: 1 for load, 0 for save.
                D1_2.d(apiCall, vm.viewModelScope) { ProfileStateLambda(vm, 1)(it) }
            }
            else -> {
                // Every id not matched above, including negatives and values above 13, lands here
                // and runs a profile save.
                val vm = receiver as ProfileViewModel
                val apiCall = SaveProfileContinuation(vm)
                D1_2.d(apiCall, vm.viewModelScope) { ProfileStateLambda(vm, 0)(it) }
            }
        }
    }
}
