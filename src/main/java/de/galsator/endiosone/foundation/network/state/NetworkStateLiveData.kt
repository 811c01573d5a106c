/*
 * Deprecated LiveData that posts NetworkState from ConnectivityManager callbacks and listens only
 * while it has active observers. Callback events are debounced on a Handler, so only the last
 * state of a burst is posted, 3000 ms after it arrived. The initial NO_CONNECTION check is posted
 * at once.
 */
package de.galsator.endiosone.foundation.network.state

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import android.os.Handler
import androidx.lifecycle.LiveData

@Deprecated(message = "is being replaced with Flows",
    replaceWith = ReplaceWith("NetworkStateFlow(ConnectivityManager)")
)
class NetworkStateLiveData(
    private val connectivityManager: ConnectivityManager)
    : LiveData<NetworkState>() {

    /**
     * Runs before networkCallback and handler are initialized, so it may use only
     * connectivityManager.
     */
    init {
        //send first known state
        if(connectivityManager.activeNetwork == null)
            postValue(NetworkState.NO_CONNECTION)
    }

    private val networkCallback = object : ConnectivityManager.NetworkCallback()  {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            val state = if (connectivityManager.isActiveNetworkMetered)
                NetworkState.MOBILE_DATA
            else
                NetworkState.WI_FI

            handleChanged(state)
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            handleChanged(NetworkState.NO_CONNECTION)
        }
    }

    /**
     * The no-argument Handler binds to the constructing thread's Looper, so the object must be
     * built on a thread that has one.
     */
    private val handler = Handler()

    private fun handleChanged(state: NetworkState) {
        // Dropping pending posts makes this a debounce: a loss followed by an availability within
        // 1000 ms posts only the available state, 3000 ms after it arrived.
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed({
            this@NetworkStateLiveData.postValue(state)
        }, POST_CHANGES_DELAY)
    }

    override fun onActive() {
        super.onActive()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            connectivityManager.registerDefaultNetworkCallback(networkCallback)
        } else {
            connectivityManager.registerNetworkCallback(
                NetworkRequest.Builder()
                    .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                    .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                    .build(),
                networkCallback
            )
        }
    }

    override fun onInactive() {
        super.onInactive()
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }

    companion object {
        private const val POST_CHANGES_DELAY = 3000L
    }
}
