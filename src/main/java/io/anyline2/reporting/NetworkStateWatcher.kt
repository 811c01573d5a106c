/*
 * Tracks whether any Wi-Fi or cellular network with internet capability is up and reports On or
 * Off through the callback. When ACCESS_NETWORK_STATE is granted, it registers itself for matching
 * networks and keeps a list of their string forms. It adds to that list on onAvailable, removes on
 * onLost, and reports after every change. Without the permission the list stays null, and only
 * initialState, if given, is reported once at construction. reset unregisters the callback and
 * drops the list.
 */
package io.anyline2.reporting

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Network

/**
 * A network state watcher that checks the available connections when
 * the device is connected via cellular or wifi
 */
class NetworkStateWatcher(
    context: Context,
    private val onConnectionStateChange: (ConnectionState) -> Unit,
    private val initialState: ConnectionState?
): ConnectivityManager.NetworkCallback() {

    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    /**
     * Null means state comes from initialState; a non-null list, even an empty one, means state is
     * computed from the tracked networks.
     */
    private var activeNetworks: ArrayList<String>? = null

    init {
        val networkRequestBuilder =
            android.net.NetworkRequest.Builder()
            .addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .addTransportType(android.net.NetworkCapabilities.TRANSPORT_WIFI)
            .addTransportType(android.net.NetworkCapabilities.TRANSPORT_CELLULAR)
            .build()
        if(context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_NETWORK_STATE)
            == PackageManager.PERMISSION_GRANTED) {
            activeNetworks = ArrayList()
                connectivityManager.registerNetworkCallback(networkRequestBuilder, this)
        }

        // Reports once at construction: from the list when registered, giving Off while it is
        // still empty, or otherwise from initialState, or not at all if that is null.
        notifyConnectionState()
    }

    /**
     * notifies the current connection state to the callback
     */
    private fun notifyConnectionState() {
        when {
            activeNetworks != null -> {
                // With Wi-Fi and cellular both up the list has two entries; losing one leaves one
                // entry and still reports On.
                val isAvailable = (activeNetworks?.count() ?: 0) > 0
                when(isAvailable) {
                    true -> onConnectionStateChange.invoke(ConnectionState.On)
                    else -> onConnectionStateChange.invoke(ConnectionState.Off)
                }
            }
            initialState != null -> {
                onConnectionStateChange.invoke(initialState)
            }
        }
    }

    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        // Stored by its string form so onLost can remove the same entry; a repeated onAvailable
        // for one network adds a second entry, and remove drops only one of them.
        activeNetworks?.add(network.toString())
        notifyConnectionState()
    }

    override fun onLost(network: Network) {
        super.onLost(network)
        activeNetworks?.remove(network.toString())
        notifyConnectionState()
    }

    /**
     * resets the NetworkStateWatcher
     */
    fun reset() {
        if (activeNetworks != null) {
            connectivityManager.unregisterNetworkCallback(this)
        }
        activeNetworks?.clear()
        activeNetworks = null
    }
}
