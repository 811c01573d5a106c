/*
 * Connection states; the callbacks never send UNKNOWN, which is the default initial value of
 * asStateFlow.
 */
package de.galsator.endiosone.foundation.network.state

enum class NetworkFlowState {
    UNKNOWN,
    NO_CONNECTION,
    MOBILE_DATA,
    WI_FI
}
