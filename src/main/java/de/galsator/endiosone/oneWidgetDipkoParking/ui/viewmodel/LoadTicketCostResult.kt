/*
 * Converts a parking cost network response into the ParkingCostModel domain model.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.ui.viewmodel

import de.galsator.endiosone.oneWidgetDipkoParking.data.network.response.ParkingCostResponse
import de.galsator.endiosone.oneWidgetDipkoParking.domain.model.ParkingCostModel
import de.galsator.endiosone.oneWidgetDipkoParking.domain.model.toParkingCostModel

/**
 * This is a function reference, so all of the mapping logic lives in toParkingCostModel.
 */
val LoadTicketCostResult: (ParkingCostResponse) -> ParkingCostModel =
    ParkingCostResponse::toParkingCostModel
