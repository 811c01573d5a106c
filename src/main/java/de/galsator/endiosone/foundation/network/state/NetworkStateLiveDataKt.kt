/*
 * Connection helpers for both state enums, plus the delayed sender used by NetworkStateFlow.
 */
@file:JvmName("NetworkStateLiveDataKt")

package de.galsator.endiosone.foundation.network.state

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.ProducerScope

/**
 * UNKNOWN counts as not connected.
 */
fun NetworkFlowState.isConnected() = this == NetworkFlowState.MOBILE_DATA || this == NetworkFlowState.WI_FI

@Deprecated(message = "NetworkState is deprecated",
    replaceWith = ReplaceWith("NetworkFlowState.isConnected()")
)
/**
 * A null state counts as disconnected.
 */
fun NetworkState?.isConnected() = this != null && this != NetworkState.NO_CONNECTION

@Deprecated(message = "NetworkState is deprecated",
    replaceWith = ReplaceWith("!NetworkFlowState.isConnected()")
)
fun NetworkState?.isDisconnected() = !isConnected()

internal fun ProducerScope<NetworkFlowState>.sendNetworkState(state: NetworkFlowState) {
    // Every call launches its own delayed send and none cancels another, so a burst of events
    // delivers all its states; closing the producer cancels pending sends.
    launch {
        delay(NETWORK_STATE_DELAY)
        send(state)
    }
}

private const val NETWORK_STATE_DELAY = 3000L
