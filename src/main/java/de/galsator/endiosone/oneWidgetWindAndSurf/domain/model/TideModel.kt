/*
 * Holds one tide event; isHighTide is true only for the exact, case-sensitive code "H".
 */
package de.galsator.endiosone.oneWidgetWindAndSurf.domain.model

import java.util.Date

data class TideModel(
    val time: Date,
    val tideType: String
){
    fun isHighTide() :Boolean{
        return tideType == "H"
    }
}
