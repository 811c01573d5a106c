/*
 * Only mobile data or Wi-Fi count as online; every other state is offline.
 */
package de.galsator.oneWidgetCssMeter.ui.screens.offline

import de.galsator.endiosone.foundation.network.state.NetworkFlowState

fun NetworkFlowState.isOnline() =
    this == NetworkFlowState.MOBILE_DATA || this == NetworkFlowState.WI_FI
