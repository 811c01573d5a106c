/*
 * Lists the waypoint kinds. toString gives each kind's station type text, and TYPE_MY_LOCATION
 * gives "geo", the same as TYPE_GEO.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.map

enum class WayPointType {
    TYPE_GEO, TYPE_ID, TYPE_MY_LOCATION;

    companion object {
        const val STATION_TYPE_GEO = "geo"
        const val STATION_TYPE_ID = "id"
    }

    override fun toString(): String {
        return when (this) {
            TYPE_GEO -> STATION_TYPE_GEO
            TYPE_ID -> STATION_TYPE_ID
            TYPE_MY_LOCATION -> STATION_TYPE_GEO
        }
    }
}
