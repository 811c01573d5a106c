/*
 * Declares the suspend data operations the use cases call for baths, tickets, capacity slots and
 * purchases; each use case wraps the returned value into a DomainResult.
 */
package de.galsator.endiosone.oneWidgetDipkoPool.domain

import de.galsator.endiosone.oneWidgetDipkoPool.data.entities.tickets.TicketEntity
import de.galsator.endiosone.oneWidgetDipkoPool.ui.payment.model.PurchaseModel
import de.galsator.endiosone.oneWidgetDipkoPool.ui.pool.models.BathModel
import de.galsator.endiosone.oneWidgetDipkoPool.ui.slots.models.DateSlotModel
import de.galsator.endiosone.oneWidgetDipkoPool.ui.tickets.model.TicketSelectedModel

interface BathRepository {
    suspend fun getBathList(): List<BathModel>
    suspend fun getBathTickets(bathId: Int): List<TicketSelectedModel>
    /**
     * Capacity is asked for one bath id over the range from startDate to endDate, both passed as
     * Long values.
     */
    suspend fun getBathCapacity(startDate: Long, endDate: Long, bathId: Int): List<DateSlotModel>
    suspend fun getPurchaseTicketUrl(purchaseModel: PurchaseModel): String
    suspend fun getUserTickets(): List<TicketEntity>

    suspend fun verifyPurchase(purchaseId: Int): Boolean
}
