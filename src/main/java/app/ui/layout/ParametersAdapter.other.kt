package app.ui.layout

import android.os.Bundle
import android.os.RemoteException
import app.assistance.usecase.AssistanceStatesLoader
import app.bridge.TaggedAdapter
import com.google.android.gms.internal.measurement.f2_2
import lookup.LookupSource
import network.ApiResponse

// App roles of app.ui.layout.ParametersAdapter for other screens (assistance states of the hello
// screen, lookup); their sources exist nowhere.
class ParametersAdapter(val target: Any) {
    /**
     * target must be an AssistanceStatesLoader; anything else throws ClassCastException.
     */
    suspend fun loadAndAwait(): Any? {
        // The load result must be an ApiResponse, or this cast throws.
        val response = (target as AssistanceStatesLoader).configSource.load() as ApiResponse
        return f2_2.t(response, null) { it }
    }

    suspend fun lookup(key: String, value: String): Any? {
        // target must be a TaggedAdapter wrapping a LookupSource; any other shape fails a cast.
        val response = ((target as TaggedAdapter).target as LookupSource).find(key, value) as ApiResponse
        return f2_2.t(response, null) { it }
    }

}
