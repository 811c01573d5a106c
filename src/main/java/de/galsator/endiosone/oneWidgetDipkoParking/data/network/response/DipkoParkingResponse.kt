/*
 * Wraps a status and parking model list; emptiness depends on the list only.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.data.network.response

import de.galsator.endiosone.foundation.network.result.Emptyable
import de.galsator.endiosone.oneWidgetDipkoParking.domain.widget.DipkoParkingModel

data class DipkoParkingResponse(
    val status: String = "null",
    val data: List<DipkoParkingModel> = listOf()
) : Emptyable {
    override fun isEmpty(): Boolean {
        return data.isEmpty()
    }
}
