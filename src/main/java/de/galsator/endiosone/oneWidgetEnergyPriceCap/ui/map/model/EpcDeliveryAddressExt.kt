/*
 * Adapts a delivery address into the marker state and address model used by the shared map view.
 */
package de.galsator.endiosone.oneWidgetEnergyPriceCap.ui.map.model

import de.galsator.endiosone.foundation.views.map.viewstate.OneMapAddressModel
import de.galsator.endiosone.foundation.views.map.viewstate.OneMapMarkerViewState
import de.galsator.endiosone.oneWidgetEnergyPriceCap.data.network.model.contracts.EpcDeliveryAddress

fun EpcDeliveryAddress.mapToOneMapMarkerViewState(): OneMapMarkerViewState = OneMapMarkerViewState(
    content = this,
    addressModel = getOneMapAddressModel(),
)

/**
 * A null number or street becomes an empty string, the zip code is passed through toString, and
 * city is passed on unchanged.
 */
fun EpcDeliveryAddress.getOneMapAddressModel(): OneMapAddressModel {
    return OneMapAddressModel(
        this.number.orEmpty(),
        this.zipCode.toString(),
        this.street.orEmpty(),
        this.city
    )
}
