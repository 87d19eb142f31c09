package extensions

import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.lifecycle.Lifecycle
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class KeepScreenOnTest {
    @get:Rule val compose = createAndroidComposeRule<ComponentActivity>()

    @Test fun theScreenStaysOnUntilThePagePauses() {
        compose.setContent { KeepScreenOnKt.KeepScreenOn(true, currentComposer, 0) }
        compose.waitForIdle()
        // The composition's LocalView: the ComposeView setContent put under the activity's content.
        val view = compose.activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
        assertTrue(view.keepScreenOn)
        compose.activityRule.scenario.moveToState(Lifecycle.State.STARTED)
        compose.waitForIdle()
        assertFalse(view.keepScreenOn)
    }
}
