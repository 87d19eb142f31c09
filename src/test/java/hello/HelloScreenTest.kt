/*
 * Renders HelloScreen in a ComponentActivity. It checks that the embedded media3 player is loaded
 * with the video path the view model chose. It then checks that tapping the only clickable node
 * passes the current state to the navigation callback. playerView searches the view tree depth
 * first to find that player.
 */
package hello

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performClick
import androidx.lifecycle.SavedStateHandle
import androidx.media3.ui.PlayerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.coroutines.resume.EventBus
import app.download.helper.DownloadHelper
import app.hello.state.HelloViewState
import config.ConfigProvider
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class HelloScreenTest {
    @get:Rule val compose = createAndroidComposeRule<ComponentActivity>()
    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * Returns this view if it is a PlayerView, otherwise the first match found among the children
     * in order, or null for a view with no match.
     */
    private fun View.playerView(): PlayerView? = this as? PlayerView
        ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).playerView() } }

    @Test fun theIntroPlaysTheChosenVideoAndSkipGoesToMainWithItsState() {
        val vm = HelloViewModel(EventBus(), SavedStateHandle(mapOf("isIran" to false, "isMute" to true)),
            DownloadHelper(context, Any()), ConfigProvider(null, 5))
        val reached = mutableListOf<HelloViewState>()
        compose.setContent { HelloScreen({ reached += it }, viewModel = vm) }
        // Waits up to ten seconds for a non-empty path, then for idle, so the player is checked
        // only after the screen has settled.
        compose.waitUntil(10_000) { vm.state.value.data?.video?.path?.isNotEmpty() == true }
        compose.waitForIdle()
        val player = compose.activity.window.decorView.playerView()!!.player!!
        assertEquals(vm.state.value.data!!.video.path, player.currentMediaItem!!.localConfiguration!!.uri.toString())
        // onNode expects exactly one clickable node, so a second clickable node would fail the
        // test here.
        compose.onNode(hasClickAction()).performClick()
        // The callback ran once, with a state equal to the view model's current one.
        assertEquals(listOf(vm.state.value.data), reached)
    }
}
