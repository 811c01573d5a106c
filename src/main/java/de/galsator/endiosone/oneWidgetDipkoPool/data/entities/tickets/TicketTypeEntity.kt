/*
 * Maps a ticket type with its price and sales tax into a TicketSelectedModel.
 */
package de.galsator.endiosone.oneWidgetDipkoPool.data.entities.tickets

import de.galsator.endiosone.oneWidgetDipkoPool.ui.tickets.model.TicketSelectedModel

class TicketTypeEntity(
    private val id: Int,
    private val name: String,
    private val description: String,
    private val price: Float,
    private val salesTax: Float,
) {

    /**
     * Arguments pass by position; the third is always 0, whatever the entity holds.
     */
    fun mapToTicketSelectedModel(): TicketSelectedModel {
        return TicketSelectedModel(
            id,
            name,
            0,
            description,
            price,
            salesTax
        )
    }
}
