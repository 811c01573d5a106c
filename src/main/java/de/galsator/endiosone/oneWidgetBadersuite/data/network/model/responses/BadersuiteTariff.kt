/*
 * Tariff for one location and date, with gross and net price, available tickets and text for a
 * detail dialog.
 */
package de.galsator.endiosone.oneWidgetBadersuite.data.network.model.responses

import de.galsator.endiosone.foundation.core.extension.removeHtml

data class BadersuiteTariff(
    val id: Long,
    val locationId: Long,
    val tariffDate: Long,
    val name: String,
    val description: String,
    val priceGross: Double,
    val priceNet: Double,
    val availableTickets: Int,
    val timespan: String? = null,
    val age: String? = null,
    val timeFrom: String? = null,
    val timeUntil: String? = null
) {
    /**
     * This is not a constructor property, so equals, hashCode and copy ignore it.
     */
    var selectedTickets = 0

    /**
     * A null age is skipped, and age and description are joined by a blank line.
     */
    val dialogDescription get() = (listOfNotNull(age, description).joinToString("\n\n")).removeHtml()
    val dialogTitle get() = listOfNotNull(name, timespan).joinToString("\n")
}
