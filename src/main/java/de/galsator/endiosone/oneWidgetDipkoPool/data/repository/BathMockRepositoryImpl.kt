/*
 * Implements BathRepository with fixed in-memory data and no network access, so every method
 * returns the same shape of result whatever arguments it gets. Each call builds new objects from
 * literals and the companion constants. Reads return small non-empty lists, while the purchase
 * methods return an empty URL and a failed verification.
 */
package de.galsator.endiosone.oneWidgetDipkoPool.data.repository

import de.galsator.endiosone.oneWidgetDipkoPool.data.entities.tickets.TicketEntity
import de.galsator.endiosone.oneWidgetDipkoPool.domain.BathRepository
import de.galsator.endiosone.oneWidgetDipkoPool.ui.payment.model.PurchaseModel
import de.galsator.endiosone.oneWidgetDipkoPool.ui.pool.models.BathModel
import de.galsator.endiosone.oneWidgetDipkoPool.ui.slots.models.DateSlotModel
import de.galsator.endiosone.oneWidgetDipkoPool.ui.slots.models.TimeSlotModel
import de.galsator.endiosone.oneWidgetDipkoPool.ui.tickets.model.TicketSelectedModel
import java.util.Date

class BathMockRepositoryImpl : BathRepository {

    /**
     * MutableList(3) runs the initializer three times, giving three equal tickets; validUntil is
     * read from the clock on each call, in epoch milliseconds.
     */
    override suspend fun getUserTickets(): List<TicketEntity> = MutableList(3) {
        TicketEntity(
            url = "https://api.example/v2/connect?to=erpConnector&process=download&version=1&url=https://files.example/api/files/00000000-0000-0000-0000-000000000000",
            createdAtMs = Date().time,
        )
    }

    /**
     * A single bath whose opening and closing hour are both MOCK_NUMBER (8).
     */
    override suspend fun getBathList(): List<BathModel> = mutableListOf(
        BathModel(
            id = MOCK_ID,
            name = "Test bath",
            maxItemsPerPurchase = MOCK_NUMBER,
            preSalesDayLimit = MOCK_NUMBER,
            street = "Street",
            postalCode = "1234",
            city = "City",
            isChecked = false,
        ),
    )

    /**
     * startDate, endDate and bathId are ignored; the result is one day dated at call time.
     */
    override suspend fun getBathCapacity(startDate: Long, endDate: Long, bathId: Int): List<DateSlotModel> {
        val timeSlot = TimeSlotModel(
            id = 0L,
            date = Date(),
            startTime = "10:00",
            endTime = "23:00",
            startDateTime = Date(),
            endDateTime = Date(),
            availableTickets = MOCK_NUMBER,
        )

        return mutableListOf(
            DateSlotModel(
                date = Date(),
                availableTickets = MOCK_ID,
                list = mutableListOf(timeSlot, timeSlot),
            ),
        )
    }

    /**
     * bathId is ignored and both returned tickets carry MOCK_ID (0).
     */
    override suspend fun getBathTickets(bathId: Int): List<TicketSelectedModel> {
        val ticket = TicketSelectedModel(
            id = MOCK_ID,
            name = "Tickets Erwachsene",
            selectedNumberOfTickets = 0,
            description = "Gilt für einen Erwachsenen (ab 16 Jahre) " +
                    "für einen Aufenthalt von 4 Stunden. ",
            price = MOCK_FLOAT,
            salesTax = MOCK_FLOAT,
        )

        // copy() yields a second instance with equal properties, so the list holds two tickets
        // that compare equal but are distinct objects.
        return mutableListOf(ticket, ticket.copy())
    }

    /**
     * Always returns an empty URL string.
     */
    override suspend fun getPurchaseTicketUrl(purchaseModel: PurchaseModel): String = ""

    /**
     * Always reports the purchase as not verified.
     */
    override suspend fun verifyPurchase(purchaseId: Int): Boolean = false

    companion object {
        private const val MOCK_ID = 0
        private const val MOCK_NUMBER = 8
        private const val MOCK_FLOAT = 13.2f
    }
}
