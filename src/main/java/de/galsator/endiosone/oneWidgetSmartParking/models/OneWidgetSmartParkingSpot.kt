/*
 * Parking spot record whose only mutable field is occupied, which defaults to true. place is
 * nullable, and the three lists have no defaults, so callers must always supply them.
 */
package de.galsator.endiosone.oneWidgetSmartParking.models

import de.galsator.one.contenthublibrary.AdditionalInformation
import de.galsator.one.contenthublibrary.Category
import de.galsator.one.contenthublibrary.Place

data class OneWidgetSmartParkingSpot(
    val id: Long = 0,
    val deviceId: String = "",
    val name: String = "",
    var occupied: Boolean = true,
    val place: Place?,
    val additionalInformation: MutableList<AdditionalInformation>,
    val categories: List<Category>,
    val images: List<String>
)
