/*
 * Derives totals from the chosen tickets and checks them against the per-purchase cap.
 */
package de.galsator.endiosone.oneWidgetDipkoPool.ui.tickets.model

data class TicketsPickerModel(
    val maxTicketsPerPurchase: Int,
    val data: List<TicketSelectedModel> = mutableListOf()
) {
    /**
     * For example, 2 tickets at 5.0 plus 1 at 3.0 gives 13.0.
     */
    val sum: Float = data.fold(0f) { acc, ticket -> acc + ticket.selectedNumberOfTickets * ticket.price }
    val sumTicketsCount = data.sumOf { (it.selectedNumberOfTickets) }

    /**
     * Clamped at 0 when the selection exceeds the cap.
     */
    val availableTicketsCount: Int = maxOf((maxTicketsPerPurchase - sumTicketsCount), 0)

    fun isDataValid(): Boolean {
        return sumTicketsCount in 1..maxTicketsPerPurchase
    }

    val isTicketsAvailable: Boolean get() = availableTicketsCount > 0

}
