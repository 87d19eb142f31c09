package callback

import kotlinx.coroutines.CoroutineScope

/** The callbacks of one API call launched in [scope]: loading on and off, its result, or an error message and code. */
class AdsTrackingScope(val scope: CoroutineScope) {
    /**
     * The defaults do nothing, so a caller sets only the callbacks it needs.
     */
    var onLoading: (Boolean) -> Any? = {}
    var onSuccess: (Any?) -> Any? = {}
    var onError: (String, Int) -> Any? = { _, _ -> }

    /** The callbacks under the names the first commit's handlers (FirstFlowHandler, ApiCallHandler) call them by. */
    val loadingCallback get() = onLoading
    /**
     * Each read returns the current onSuccess, so later assignments are seen.
     */
    val successCallback get() = onSuccess
}
