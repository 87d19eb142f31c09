package start

import android.graphics.Bitmap
import app.calratra.android.CalratraApplication
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.provider.FirebaseInitProvider
import org.robolectric.Robolectric
import configdata.ConfigLocalSerializer.configLocalDataStore
import java.nio.ShortBuffer

/**
 * The manifest's CalratraApplication as a phone starts it: the manifest's content providers
 * (Firebase's init provider) are created before Application.onCreate, which Robolectric leaves
 * out. The other tests run on a plain Application (robolectric.properties).
 */
class StartApplication : CalratraApplication() {
    override fun onCreate() {
        // Robolectric's native graphics look up their Java classes on first use; doing that first
        // use here, on the main thread, keeps a background image decode from aborting the VM.
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(ShortBuffer.allocate(2))
        // Robolectric keeps static state from test to test: this application gets Firebase
        // instances of its own, as a new process would.
        FirebaseApp.clearInstancesForTest()
        // Reached by reflection; throws NoSuchMethodException if FirebaseMessaging has no such
        // method.
        FirebaseMessaging::class.java.getDeclaredMethod("clearStoreForTest").apply { isAccessible = true }.invoke(null)
        // Before super.onCreate so FirebaseApp exists when CalratraApplication.onCreate runs,
        // matching the manifest's order.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java)
        super.onCreate()
    }
}

/** Stores [token] as Firebase Messaging keeps a token Google's servers handed out, so no Google server is asked. */
fun storeFirebaseToken(app: android.app.Application, token: String) {
    // versionCode is deprecated but still read; it is stored as a string in appVersion.
    @Suppress("DEPRECATION")
    val version = app.packageManager.getPackageInfo(app.packageName, 0).versionCode.toString()
    // commit() writes synchronously, so the token is on disk before this returns and before
    // anything reads it. The key and JSON fields follow the layout Firebase Messaging reads.
    app.getSharedPreferences("com.google.android.gms.appid", 0).edit().putString("|T|100000000000|*",
        org.json.JSONObject().put("token", token).put("appVersion", version).put("timestamp", System.currentTimeMillis()).toString()).commit()
}

/** Moves the main looper's and Compose's clocks on, 50 ms a step for at most [steps] steps, until [done] holds. */
fun runUntil(clock: androidx.compose.ui.test.MainTestClock, steps: Int, done: () -> Boolean) {
    // done is checked before each advance, so an already-true condition returns without moving the
    // clocks. 1200 steps give 60 s of clock.
    repeat(steps) {
        if (done()) return
        clock.advanceTimeBy(50)
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
        Thread.sleep(20)
    }
    throw AssertionError("not reached")
}

/** Empties the stored config and fetches it from the stand-in, as the splash does on a first start. */
suspend fun fetchConfig(context: android.content.Context) {
    // Emptied first so the fetch starts from nothing, as on a first start.
    context.configLocalDataStore.updateData { app.calratra.android.data.config.local.model.LocalConfigDTO() }
    app.network.pipeline.ConfigInitializer(support.LocalConfigRepository(session.UserSessionRepository(context.configLocalDataStore))).fetchConfig()
}
