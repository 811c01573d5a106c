/*
 * Defines an online check on NetworkFlowState, gated by a constant offline-mode switch.
 */
package de.galsator.oneWidgetAnonMeter.ui.screens.offline

import de.galsator.endiosone.foundation.network.state.NetworkFlowState

private const val USE_OFFLINE_MODE = false

// While offline mode is disabled, the network always counts as online.
fun NetworkFlowState.isOnline() = !USE_OFFLINE_MODE || isAvailable
