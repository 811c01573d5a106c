/*
 * One search hit: its properties plus its geometry, with a comma-joined text built from the
 * properties.
 */
package de.galsator.endiosone.oneWidgetEChanging.domain.models.search

data class EChargingSearchFeatureResponseModel(
    val properties: SearchResponsePropertyModel,
    val geometry: SearchResponseGeometryModel) {

    /**
     * There are no spaces after the commas, and a null part appears as the word null, e.g.
     * Berlin,null,Main St,5.
     */
    val resultString: String
        get() = "${properties.city}," +
                "${properties.postcode}," +
                "${properties.street}," +
                properties.houseNumber
}
