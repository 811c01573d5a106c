/*
 * Wraps all-tours data and counts as empty when cityGuides.select is null or empty.
 */
package de.galsator.endiosone.oneWidgetCityGuide.domain.model

import de.galsator.endiosone.foundation.network.result.Emptyable

data class CityGuideResponseAllTours(
    val data: OneWidgetCityGuideData
) : Emptyable {
    override fun isEmpty(): Boolean = data.cityGuides.select.isNullOrEmpty()
}
