/*
 * Older connection states posted by NetworkStateLiveData, without an UNKNOWN value.
 */
package de.galsator.endiosone.foundation.network.state

@Deprecated(message = "please use NetworkFlowState instead")
enum class NetworkState {
    NO_CONNECTION,
    MOBILE_DATA,
    WI_FI
}
