package com.google.android.gms.internal.measurement

import app.calratra.android.common.network.ApiResponse
import callback.AdsTrackingScope
import callback.ApiCallHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object D1_2 {
    /** Index of the first target in array from start until end, or -1. */
    @JvmStatic
    fun o(array: IntArray, target: Int, start: Int, end: Int): Int {
        for (i in start until end) {
            if (array[i] == target) {
                return i
            }
        }
        return -1
    }

    /**
     * Launches one API call in [scope]: loading is switched on, then [call] runs and its result or
     * error goes to the callbacks [setup] wires.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun d(call: suspend () -> Any?, scope: CoroutineScope, setup: (AdsTrackingScope) -> Unit): Job {
        val callbacks = AdsTrackingScope(scope).also(setup)
        return scope.launch {
            callbacks.onLoading(true)
            ApiCallHandler({ call() as ApiResponse<Any> }, callbacks)()
        }
    }
}
