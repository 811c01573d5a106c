/*
 * Tide result for a date, counting as empty whenever it has no tides, whatever its date.
 */
package de.galsator.endiosone.oneWidgetWindAndSurf.data.network

import de.galsator.endiosone.foundation.network.result.Emptyable
import de.galsator.endiosone.oneWidgetWindAndSurf.domain.model.TideModel

data class TideResponse(
    val date: String = "",
    val tides: List<TideModel> = emptyList(),
) : Emptyable {

    override fun isEmpty(): Boolean = tides.isEmpty()
}
