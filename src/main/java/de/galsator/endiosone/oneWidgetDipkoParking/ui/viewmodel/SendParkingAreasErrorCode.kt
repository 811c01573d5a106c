/*
 * Sends the error code of a failed parking areas request into the MainViewModel error channel,
 * suspending until the channel accepts it.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.ui.viewmodel

import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.oneWidgetDipkoParking.data.network.response.ParkingAreasResponse

/**
 * Forwards the code of a failed parking areas request to the model's error channel.
 */
@Suppress("UNCHECKED_CAST")
suspend fun sendParkingAreasErrorCode(
    model: MainViewModel,
    parkingAreasResult: StatefulViewModel.State<ParkingAreasResponse>,
) {
    // The state must be a State.NetworkError, because any other state makes this cast throw
    // ClassCastException.
    model.errorCodeChannel.send((parkingAreasResult as StatefulViewModel.State.NetworkError).code)
}
