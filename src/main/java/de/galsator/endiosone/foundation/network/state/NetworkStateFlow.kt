/*
 * Turns ConnectivityManager callbacks into a cold Flow of NetworkFlowState, which can also be
 * shared as a StateFlow. Each collector of networkState registers its own callback and unregisters
 * it when collection ends. Every state passes through sendNetworkState, so it arrives about 3000
 * ms after the event.
 */
package de.galsator.endiosone.foundation.network.state

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.stateIn

class NetworkStateFlow(private val connectivityManager: ConnectivityManager) {

    val networkState: Flow<NetworkFlowState> = callbackFlow {

        val networkCallback = object : ConnectivityManager.NetworkCallback()  {
            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                // The active network's metered flag picks the state, not the network argument:
                // metered Wi-Fi reports MOBILE_DATA and unmetered cellular reports WI_FI.
                this@callbackFlow.sendNetworkState(
                    if (connectivityManager.isActiveNetworkMetered)
                        NetworkFlowState.MOBILE_DATA
                    else
                        NetworkFlowState.WI_FI
                )
            }

            override fun onLost(network: Network) {
                super.onLost(network)
                this@callbackFlow.sendNetworkState(NetworkFlowState.NO_CONNECTION)
            }
        }

        /*
            Send First known state
         */

        if (connectivityManager.activeNetwork == null)
            // With an active network nothing is sent here; the first value then comes from
            // onAvailable.
            sendNetworkState(NetworkFlowState.NO_CONNECTION)


        /*
            Register the networkCallback; below AndroidVersion.Nougat via a NetworkRequest
         */

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            connectivityManager.registerDefaultNetworkCallback(networkCallback)
        } else {
            // Below N the callback hears every Wi-Fi or cellular network, so losing any one of
            // them sends NO_CONNECTION.
            connectivityManager.registerNetworkCallback(
                NetworkRequest.Builder()
                    .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                    .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                    .build(),
                networkCallback
            )
        }

        /*
             Unregister the networkCallback when the flow is closed
         */

        awaitClose { connectivityManager.unregisterNetworkCallback(networkCallback) }
    }


    /**
     * Each call creates a separate shared upstream. With the defaults it holds UNKNOWN for at
     * least 3000 ms after the first subscriber arrives, and it unregisters the callback as soon as
     * the last subscriber leaves.
     */
    fun asStateFlow(scope: CoroutineScope,
                    sharingStarted: SharingStarted = SharingStarted.WhileSubscribed(),
                    initialValue: NetworkFlowState = NetworkFlowState.UNKNOWN
                    ): StateFlow<NetworkFlowState> =
        networkState.stateIn(
            scope = scope,
            started = sharingStarted,
            initialValue = initialValue
        )

}
