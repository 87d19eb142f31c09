package network

import android.net.ConnectivityManager
import android.net.Network

/** The device's default network coming and going, reported as online (true) or offline (false). */
class NetworkStateCallback(private val onChange: (Boolean) -> Unit) : ConnectivityManager.NetworkCallback() {
    /**
     * Every event is passed on as it comes; repeats are not filtered.
     */
    override fun onAvailable(network: Network) = onChange(true)
    override fun onLost(network: Network) = onChange(false)
}
