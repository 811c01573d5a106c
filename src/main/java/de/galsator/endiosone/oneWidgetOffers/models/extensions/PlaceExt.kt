/*
 * Builds a one-line address for a Place and wraps it as a list-item description with a pin icon.
 */
package de.galsator.endiosone.oneWidgetOffers.models.extensions

import de.galsator.endiosone.foundation.views.list.item.OneListItemLargeDescription
import de.galsator.endiosone.oneWidgetOffers.R
import de.galsator.one.contenthublibrary.Place

internal val Place.formedAddress: String
    get() {
        val name = name?.takeIf { it.isNotBlank() }
        val street = address?.street?.takeIf { it.isNotBlank() }
        // For example, "10115" and "Berlin" give "10115 Berlin". If both are blank, the result is
        // all whitespace and is dropped.
        val cityAndPostCode = address?.run {
            listOfNotNull(postalCode, city)
                .joinToString(" ")
        }?.takeIf { it.isNotBlank() }

        // For example, a name "Cafe" and a street "Main St" with no city part give "Cafe, Main
        // St".
        return listOfNotNull(name, street, cityAndPostCode)
            .joinToString(separator = ", ")
    }

internal fun Place.toOneListItemLargeDescription(): OneListItemLargeDescription? {
    val address = formedAddress
    // Returns null when no part is left, so no empty row is shown.
    if (address.isBlank()) return null

    return OneListItemLargeDescription(
        text = address,
        iconResource = R.drawable.one_widget_offers_pin,
    )
}
