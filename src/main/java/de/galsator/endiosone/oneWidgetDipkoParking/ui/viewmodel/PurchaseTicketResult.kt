/*
 * Identity mapper that returns the ticket purchase ParkingResponse as received.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.ui.viewmodel

import de.galsator.endiosone.oneWidgetDipkoParking.data.network.response.ParkingResponse

val PurchaseTicketResult: (ParkingResponse) -> ParkingResponse = { it }
