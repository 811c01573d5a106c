/*
 * Converts a station address into the detail map model, copying coordinates, city and zip
 * directly.
 */
package de.galsator.endiosone.oneWidgetEChanging.ui.models

import de.galsator.endiosone.oneDetailActivity.models.OneDetailMapModel
import de.galsator.endiosone.oneWidgetEChanging.data.network.response.Address

/**
 * The house number is joined to the street with a space only when it is non-empty, so no trailing
 * space appears.
 */
fun Address.toOneDetailMapModel(): OneDetailMapModel = OneDetailMapModel(
    latitude = geoLocation.latitude,
    longitude = geoLocation.longitude,
    city = city,
    street = if (!houseNumber.isNullOrEmpty()) street + " " + houseNumber else street,
    zip = zip
)
