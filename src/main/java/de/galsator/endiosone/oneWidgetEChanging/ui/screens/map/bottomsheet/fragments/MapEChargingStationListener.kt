/*
 * Defines the callbacks a parent implements to open a station's charging points, open search, or
 * close the points view.
 */
package de.galsator.endiosone.oneWidgetEChanging.ui.screens.map.bottomsheet.fragments

import de.galsator.endiosone.oneWidgetEChanging.data.network.response.Station

interface MapEChargingStationListener {
    fun onNavigateToStationChargingPoints(station: Station)
    fun onNavigateToSearchScreen()
    fun onChargingPointClose()
}
