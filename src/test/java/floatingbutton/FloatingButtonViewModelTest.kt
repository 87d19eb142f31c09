/*
 * Checks FloatingButtonViewModel, built with three sources over one user store. It first publishes
 * mode values with the hint flag set. clearFlag then clears the stored first-time flag and resets
 * every published value to false.
 */
package floatingbutton

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.calratra.android.data.user.model.LocalUserDTO
import app.coroutines.resume.EventBus
import app.model.ModeValues
import app.user.local.UserLocalSerializer.userLocalDataStore
import configsource.ConfigSnapshotSource
import configsource.ModeConfigSource
import kotlinx.coroutines.runBlocking
import mapping.FlowSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowLooper
import session.UserSessionRepository

@RunWith(AndroidJUnit4::class)
class FloatingButtonViewModelTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test fun theSwitcherHintShowsUntilTheFirstTapClearsIt() = runBlocking<Unit> {
        context.userLocalDataStore.updateData { LocalUserDTO(isFirstTimeOpenApp = false) }
        val users = UserSessionRepository(context.userLocalDataStore)
        val vm = FloatingButtonViewModel(ModeConfigSource(users, 0), ConfigSnapshotSource(users), FlowSource(users, 2), EventBus())
        // Pumps the main looper only while hasFlag is not true. Once the flag is set, the rest of
        // the 200 rounds do nothing, so the wait is at most about five seconds.
        repeat(200) { if (vm.uiStateFlow.value.data?.hasFlag != true) { ShadowLooper.idleMainLooper(); Thread.sleep(25) } }
        assertEquals(ModeValues(isLearning = false, isVideo = true, isDevelopment = true), vm.uiStateFlow.value.data)
        vm.clearFlag()
        // Read right after clearFlag returns with no waiting, so the store write must already have
        // finished.
        assertFalse(users.getFirstSession().isFirstTimeUseAppSpaceApp)
        assertEquals(ModeValues(isLearning = false, isVideo = false, isDevelopment = false), vm.uiStateFlow.value.data)
    }
}
