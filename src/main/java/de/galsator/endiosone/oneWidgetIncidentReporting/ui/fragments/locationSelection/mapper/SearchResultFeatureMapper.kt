/*
 * Converts a geocoder search feature into either the app's general location model or the flattened
 * address-search model. Both functions read the feature's coordinates the same way and replace
 * missing values with 0.0 or empty strings, so neither result carries nulls.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.ui.fragments.locationSelection.mapper

import de.galsator.endiosone.foundation.geocoder.data.network.response.SearchResultFeature
import de.galsator.endiosone.foundation.model.appconfig.location.LocationModel
import de.galsator.endiosone.foundation.model.appconfig.location.LocationSource
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.fragments.locationSelection.model.AddressSearchModel

object SearchResultFeatureMapper {

    /**
     * Coordinates are read as [longitude, latitude]: for [13.4, 52.5] this gives latitude 52.5 and
     * longitude 13.4. An empty list gives 0.0 for both. The source is always UNDEFINED.
     */
    fun SearchResultFeature.toLocationModel(): LocationModel {
        return LocationModel(
            latitude = this.geometry.coordinates.getOrNull(1) ?: 0.0,
            longitude = this.geometry.coordinates.getOrNull(0) ?: 0.0,
            placeName = this.properties.fullAddress,
            locationSource = LocationSource.UNDEFINED
        )
    }

    /**
     * placeName falls back from a null or empty name to street, then to "". district falls back
     * from district to city, then to "". For example, name "" with street "Main St" gives "Main
     * St".
     */
    fun SearchResultFeature.toSearchAddressModel(): AddressSearchModel {
        return AddressSearchModel(
            id = this.properties.osmID,
            latitude = this.geometry.coordinates.getOrNull(1) ?: 0.0,
            longitude = this.geometry.coordinates.getOrNull(0) ?: 0.0,
            placeName = this.properties.name.takeIf { !it.isNullOrEmpty() }
                ?: this.properties.street
                ?: "",
            houseNumber = this.properties.housenumber ?: "",
            postcode = this.properties.postcode ?: "",
            district = this.properties.district.takeIf { !it.isNullOrEmpty() }
                ?: this.properties.city
                ?: "",
        )
    }

}
