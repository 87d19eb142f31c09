package start

import app.calratra.android.CalratraApplication
import com.google.firebase.provider.FirebaseInitProvider
import org.robolectric.Robolectric

/**
 * The manifest's CalratraApplication as a phone starts it: the manifest's content providers
 * (Firebase's init provider) are created before Application.onCreate, which Robolectric leaves
 * out. The other tests run on a plain Application (robolectric.properties).
 */
class StartApplication : CalratraApplication() {
    override fun onCreate() {
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java)
        super.onCreate()
    }
}
