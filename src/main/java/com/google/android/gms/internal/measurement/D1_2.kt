package com.google.android.gms.internal.measurement

import android.content.Context
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.ExoPlayer
import app.calratra.android.common.network.ApiResponse
import app.holder.Player
import app.holder.PlayerAudioController
import callback.AdsTrackingScope
import callback.ApiCallHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object D1_2 {
    /** A player (the VOD slide's) on an ExoPlayer that buffers between [minBufferMs] and [maxBufferMs]. */
    @JvmStatic
    fun f(context: Context, minBufferMs: Int, maxBufferMs: Int): Player {
        // The builder rejects a max below the min; the playback-start thresholds keep media3's
        // defaults.
        val loadControl = DefaultLoadControl.Builder()
            .setBufferDurationsMs(minBufferMs, maxBufferMs, DefaultLoadControl.DEFAULT_BUFFER_FOR_PLAYBACK_MS,
                DefaultLoadControl.DEFAULT_BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS)
            .build()
        return PlayerAudioController(ExoPlayer.Builder(context).setLoadControl(loadControl).build(), context)
    }

    /** Index of the first target in array from start until end, or -1. */
    @JvmStatic
    fun o(array: IntArray, target: Int, start: Int, end: Int): Int {
        // End is exclusive, so o([4, 7, 7], 7, 0, 3) gives 1; an index outside the array throws.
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
        // Setup runs before the launch, so every callback is wired before any result can arrive.
        val callbacks = AdsTrackingScope(scope).also(setup)
        return scope.launch {
            // Loading goes on before the call starts, so it covers the whole request.
            callbacks.onLoading(true)
            ApiCallHandler({ call() as ApiResponse<Any> }, callbacks)()
        }
    }
}
