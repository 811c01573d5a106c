/*
 * Search target kinds; stringValues returns their constant names in declaration order, UNDEFINED
 * last.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.data.network.models.responses

enum class SearchType {
    ADDRESS, POI, STATION, UNDEFINED;

    companion object {
        fun stringValues(): Array<String> = values().map { it.name }.toTypedArray()
    }
}
