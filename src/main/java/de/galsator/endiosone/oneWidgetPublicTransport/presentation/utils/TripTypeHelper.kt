/*
 * Maps German transport mode names to drawable resource ids by exact, case-sensitive list
 * membership. Groups are checked in a fixed order and any unknown name falls back to the
 * bug-report icon. The same lists feed getAllTripTypes and isWalk, so adding a name to a list
 * updates icon lookup, the full type list and walk detection together.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.presentation.utils

import de.galsator.endiosone.oneWidgetPublicTransport.R

object TripTypeHelper {
    private val busTypeList = listOf("Nahverkehr", "Bus", "Schienenersatzverkehr")
    private val subwayTypeList = listOf("S-Bahn", "U-Bahn", "Stadtbahn")
    /**
     * "Straßenbahn" sits in the train group, so it gets the train icon rather than the subway
     * icon.
     */
    private val trainTypeList = listOf("Zug", "Hochgeschwindigkeitszug", "Intercityzug", "Interregiozug", "Regionalzug", "Straßenbahn")
    private val boatTypeList = listOf("Schiff")
    private val planeTypeList = listOf("Flugzeug")
    private val walkTypeList = listOf("Fußweg")
    private val carTypeList = listOf("Anrufpflichtiger Verkehr")

    /**
     * "Bus" returns the bus icon, while "bus" or an English name such as "Tram" matches nothing
     * and returns the bug-report icon.
     */
    fun getIcon(type: String): Int{
        return when {
            busTypeList.contains(type) ->{
                R.drawable.one_widget_public_transport_bus
            }
            subwayTypeList.contains(type) ->{
                R.drawable.one_widget_public_transport_subway
            }
            trainTypeList.contains(type) ->{
                R.drawable.one_widget_public_transport_train
            }
            boatTypeList.contains(type) ->{
                R.drawable.one_widget_public_transport_boat
            }
            planeTypeList.contains(type) ->{
                R.drawable.one_widget_public_transport_plane
            }
            walkTypeList.contains(type) ->{
                R.drawable.one_widget_public_transport_walk
            }
            carTypeList.contains(type) ->{
                R.drawable.one_widget_public_transport_taxi
            }
            else -> {
                R.drawable.one_widget_public_transport_bug_report
            }
        }
    }


    /**
     * Concatenates the groups in the same order getIcon checks them; no name appears in two lists,
     * so the result has no duplicates.
     */
    fun getAllTripTypes() =
        busTypeList + subwayTypeList + trainTypeList + boatTypeList +
                planeTypeList + walkTypeList + carTypeList

    /**
     * Uses the same exact match as getIcon, so only "Fußweg" counts as walking.
     */
    fun isWalk(type: String) = walkTypeList.contains(type)
}
