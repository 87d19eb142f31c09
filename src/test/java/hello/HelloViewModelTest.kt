/*
 * Checks HelloViewModel when nothing has been downloaded. Its video falls back to the app's
 * bundled raw resource, given as a URI, and the two route flags are copied into its state.
 * ConfigProvider's shared store ends with a positive splash delay.
 */
package hello

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.calratra.android.core.services.downloadManager.model.DownloadFileType
import app.coroutines.resume.EventBus
import app.download.helper.DownloadHelper
import app.state.LoadedState
import config.ConfigProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowLooper

@RunWith(AndroidJUnit4::class)
class HelloViewModelTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test fun withNothingDownloadedTheIntroPlaysTheBundledVideoWithTheRouteFlags() {
        val vm = HelloViewModel(EventBus(), SavedStateHandle(mapOf("isIran" to false, "isMute" to true)),
            DownloadHelper(context, Any()), ConfigProvider(null, 5))
        var state = (vm.state.value as? LoadedState)?.data
        // Each round pumps the main looper and re-reads the state, until the path is non-empty or
        // 200 rounds of 25 ms pass. The first read may be null if the state is not yet loaded.
        repeat(200) { if (state?.video?.path.isNullOrEmpty()) { ShadowLooper.idleMainLooper(); Thread.sleep(25); state = vm.state.value.data } }
        assertEquals("android.resource://${context.packageName}/raw/hello_video", state!!.video.path)
        assertEquals(DownloadFileType.URI, state!!.video.type)
        // The flags equal the SavedStateHandle values given to the view model.
        assertEquals(false to true, state!!.isIran to state!!.isMute)
        assertTrue(ConfigProvider.stateStore.value.splashDelay > 0)
    }
}
