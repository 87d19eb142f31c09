package app.calratra.android.activities.deeplink

import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.deeplink.DeeplinkRouteContent

/**
 * Entry point of links from outside (the manifest's VIEW filters) and of notification taps: its
 * content reports the tap, hands the link on to the main or launcher activity and finishes.
 */
class DeeplinkRouteActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { DeeplinkRouteContent(this)() }
    }

    /** The query parameter [name] of [uri], or null when the link has none. */
    fun getUriParam(uri: Uri, name: String): String? = uri.getQueryParameter(name)
}
