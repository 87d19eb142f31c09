package callback

import kotlinx.coroutines.CoroutineScope

/** The callbacks of one API call launched in [scope]: loading on and off, its result, or an error message and code. */
class AdsTrackingScope(val scope: CoroutineScope) {
    var onLoading: (Boolean) -> Any? = {}
    var onSuccess: (Any?) -> Any? = {}
    var onError: (String, Int) -> Any? = { _, _ -> }
}
