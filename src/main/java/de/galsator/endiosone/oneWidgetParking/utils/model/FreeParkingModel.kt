/*
 * Wraps parking occupancy info so free-space data travels as one value.
 */
package de.galsator.endiosone.oneWidgetParking.utils.model

import de.galsator.endiosone.oneWidgetParking.domain.model.response.OneWidgetParkingOccupancyInfo

data class FreeParkingModel(
    val occupancyInfo: OneWidgetParkingOccupancyInfo,
)
