/*
 * Tests the VPN check in AssistantSpaceViewModel by giving Robolectric's connectivity shadow an
 * active network with one transport type and then reading the dialog flag from the view model's
 * state.
 */
package mainscreen

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.datastore.core.DataStore
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.calratra.android.data.assistance.local.model.LocalAssistanceConfigDTO
import app.calratra.android.data.user.model.LocalUserDTO
import app.coroutine.state.LocalAssistanceRepository
import app.coroutines.resume.EventBus
import assistant.AssistantRepository
import config.ConfigProvider
import configdata.ConfigLocalSerializer.configLocalDataStore
import configsource.ModeConfigSource
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import session.UserSessionRepository
import support.LocalConfigRepository

/** The main shell's VPN check reads the device's active network: only a VPN transport raises the dialog. */
@RunWith(AndroidJUnit4::class)
class VpnCheckTest {
    /**
     * The same in-memory DataStore as in the spaces test: updateData transforms the current value
     * and publishes it on the flow.
     */
    private class Store<T>(value: T) : DataStore<T> {
        override val data = MutableStateFlow(value)
        override suspend fun updateData(transform: suspend (t: T) -> T): T = transform(data.value).also { data.value = it }
    }

    /**
     * Returns whether the dialog flag is set after one check, with the given transport as the only
     * one on the active network.
     */
    private fun shownAfterCheck(transport: Int): Boolean {
        val context: Context = ApplicationProvider.getApplicationContext()
        val cm = context.getSystemService(ConnectivityManager::class.java)!!
        // A blank capabilities object gains just this one transport.
        val caps = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(transport) }
        // Bound to whichever network the shadow reports as active at this moment.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        val vm = AssistantSpaceViewModel(EventBus(), ModeConfigSource(LocalAssistanceRepository(Store(LocalAssistanceConfigDTO())), 1),
            ConfigProvider(LocalConfigRepository(UserSessionRepository(context.configLocalDataStore)), 9), AssistantRepository(UserSessionRepository(Store(LocalUserDTO()))))
        // Idles first, so the view model's own start-up work cannot run after the check.
        shadowOf(Looper.getMainLooper()).idle()
        // checkVpnStatus is a Context extension declared inside the view model, so it is called
        // within with(vm).
        with(vm) { context.checkVpnStatus() }
        return vm.state.value.value!!.shouldShowVpnErrorDialog
    }

    @Test fun vpnOnShowsTheDialog() = assertEquals(true, shownAfterCheck(NetworkCapabilities.TRANSPORT_VPN))

    /**
     * With Wi-Fi as the only transport, the flag stays false.
     */
    @Test fun wifiShowsNone() = assertEquals(false, shownAfterCheck(NetworkCapabilities.TRANSPORT_WIFI))
}
