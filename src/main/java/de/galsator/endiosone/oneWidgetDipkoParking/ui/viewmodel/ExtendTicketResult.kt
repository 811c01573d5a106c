/*
 * Identity mapper that returns the ticket extension ParkingResponse as received.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.ui.viewmodel

import de.galsator.endiosone.oneWidgetDipkoParking.data.network.response.ParkingResponse

val ExtendTicketResult: (ParkingResponse) -> ParkingResponse =
    { it }
