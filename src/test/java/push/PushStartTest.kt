/*
 * Checks that, under the full StartApplication, signing a user in makes the started sync upload
 * the Firebase Messaging token planted on the device to the stub server. One StubServer serves the
 * whole class: it is started before the first test and stopped after the last.
 */
package push

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.calratra.android.data.user.model.LocalUserDTO
import app.user.local.UserLocalSerializer.userLocalDataStore
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.annotation.GraphicsMode
import stubserver.StubServer

@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = start.StartApplication::class)
class PushStartTest {
    companion object {
        lateinit var server: StubServer
        @JvmStatic @BeforeClass fun up() { server = StubServer.start() }
        @JvmStatic @AfterClass fun down() = server.stop()
    }

    @Test fun signedInUsersTokenReachesServerFromTheStartedSync() = runBlocking {
        val app: Application = ApplicationProvider.getApplicationContext()
        start.fetchConfig(app)
        // The token Google's servers handed out, as Firebase Messaging keeps it on the device.
        start.storeFirebaseToken(app, "fcm-start")

        // Signing in makes the sync the application started fetch the token and upload it.
        app.userLocalDataStore.updateData { LocalUserDTO(userId = "u-9", accessToken = "a.b.c", isLogin = true) }
        // Polls at most 300 times, draining the main looper and sleeping 100 ms each round, so the
        // upload has about 30 seconds to arrive. Once the token is there, the remaining rounds do
        // nothing.
        for (i in 0 until 300) if (server.fcmTokens["u-9"] == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(100) }
        assertEquals("fcm-start", server.fcmTokens["u-9"])
    }
}
