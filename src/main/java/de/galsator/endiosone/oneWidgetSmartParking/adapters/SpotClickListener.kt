/*
 * Receives the tap on a parking spot row of the overview list.
 */
package de.galsator.endiosone.oneWidgetSmartParking.adapters

import de.galsator.endiosone.oneWidgetSmartParking.models.OneWidgetSmartParkingSpot

interface SpotClickListener {
    fun onSpotCLicked(spot: OneWidgetSmartParkingSpot)
}
