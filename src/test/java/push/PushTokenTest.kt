/*
 * Builds a PushTokenManager by hand over the app's config and user stores and a Ktor client
 * configured from them, then hands a token to PushTokenListener as Firebase would. The test passes
 * when the stub server holds the token under the stored user id and the local user store keeps it
 * as well. Its own StubServer is stopped in finally, whether the test passes or fails.
 */
package push

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.calratra.android.data.config.local.model.LocalConfigDTO
import app.calratra.android.data.user.model.LocalUserDTO
import app.coroutines.resume.EventBus
import app.download.helper.DownloadHelper
import app.http.client.HttpClientConfigurer
import app.listing.ListingRepository
import app.network.pipeline.ConfigInitializer
import app.policy.PolicyFlagSource
import app.policy.PolicyReader
import app.policy.PolicyUpdater
import app.policy.PolicyValueSource
import app.push.PushTokenListener
import app.push.PushTokenManager
import app.upload.UploadClient
import app.user.local.UserLocalSerializer.userLocalDataStore
import app.work.WorkQueue
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.messaging.FirebaseMessaging
import configdata.ConfigLocalSerializer.configLocalDataStore
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import session.UserSessionRepository
import stubserver.StubServer
import support.LocalConfigRepository

@RunWith(AndroidJUnit4::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = Application::class)
class PushTokenTest {
    @Test fun fetchedTokenIsUploadedAndKept() = runBlocking {
        val server = StubServer.start()
        try {
            val app: Application = ApplicationProvider.getApplicationContext()
            // The config store is emptied first, so fetchConfig fills it from the stub instead of
            // building on earlier contents.
            app.configLocalDataStore.updateData { LocalConfigDTO() }
            val config = UserSessionRepository(app.configLocalDataStore)
            ConfigInitializer(LocalConfigRepository(config)).fetchConfig()
            // The signed-in user has id u-7 and no fcmToken yet, and the wait below relies on that
            // field staying null until the manager stores the token.
            app.userLocalDataStore.updateData { LocalUserDTO(userId = "u-7", isLogin = true) }
            val users = UserSessionRepository(app.userLocalDataStore)
            val client = HttpClient(OkHttp, HttpClientConfigurer(LocalConfigRepository(config), users, EventBus()))
            // FirebaseMessaging.getInstance below needs a default FirebaseApp to exist, so one is
            // initialized with minimal options.
            FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setApiKey("k").setProjectId("p").setGcmSenderId("1").build())
            val manager = PushTokenManager(app, FirebaseMessaging.getInstance(),
                DownloadHelper(PolicyValueSource(users), PolicyUpdater(users, 1), ListingRepository(UploadClient(client, WorkQueue(config)), 18), 19),
                PolicyFlagSource(users, 0), PolicyReader(users))

            // Google's servers would hand the token to this listener; the test hands it in.
            PushTokenListener(manager, 0).onComplete(Tasks.forResult<Any?>("fcm-abc"))
            // Waits at most 50 rounds of 100 ms, about 5 seconds, for the manager to write the
            // token into the local user store.
            for (i in 0 until 50) if (app.userLocalDataStore.data.first().fcmToken == null) Thread.sleep(100)

            assertEquals("fcm-abc", server.fcmTokens["u-7"])
            assertEquals("fcm-abc", app.userLocalDataStore.data.first().fcmToken)
        } finally {
            server.stop()
        }
    }
}
