/*
 * Turns response delivery addresses into map address models and map markers.
 */
package de.galsator.endiosone.oneWidgetDynamicTariffs.data.network.response

import de.galsator.endiosone.foundation.views.map.viewstate.OneMapAddressModel
import de.galsator.endiosone.foundation.views.map.viewstate.OneMapMarkerViewState

/**
 * A null street, number or zip code becomes an empty string, while city passes through unchanged.
 */
fun DeliveryAddressesItem.toOneMapAddressModel() = OneMapAddressModel(
    street = this.street ?: "",
    number = this.number ?: "",
    plz = this.zipCode ?: "",
    city = this.city
)

/**
 * A null deliveryAddresses gives an empty list, and each marker keeps the raw address as its
 * markerModel.
 */
val DynamicTariffsAddressesAndTabsResponse.markersList: List<OneMapMarkerViewState>
    get() = deliveryAddresses?.map {
        OneMapMarkerViewState(content = it, addressModel = it.toOneMapAddressModel())
    } ?: emptyList()
