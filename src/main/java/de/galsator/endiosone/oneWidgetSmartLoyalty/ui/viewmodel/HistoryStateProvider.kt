/*
 * Builds history screen states from configuration. Before data arrives, the state holds an empty
 * list. After that, it holds one HistoryItem per response entry, with sales, booking time and
 * points run through their formatters. The title always comes from the configured history title,
 * so it is the same before and after loading.
 */
package de.galsator.endiosone.oneWidgetSmartLoyalty.ui.viewmodel

import de.galsator.endiosone.oneWidgetSmartLoyalty.config.SmartLoyaltyConfigValues
import de.galsator.endiosone.oneWidgetSmartLoyalty.data.network.GetHistoryResponse
import de.galsator.endiosone.oneWidgetSmartLoyalty.ui.adapter.HistoryItem
import de.galsator.endiosone.oneWidgetSmartLoyalty.utils.CardPointsFormatter
import de.galsator.endiosone.oneWidgetSmartLoyalty.utils.DateFormatter
import de.galsator.endiosone.oneWidgetSmartLoyalty.utils.MoneyFormatter

class HistoryStateProvider(
    private val configValues: SmartLoyaltyConfigValues
) {

    fun getInitial() = HistoryState(
        title = configValues.historyTitle,
        items = listOf(),
    )

    fun fromResponse(response: GetHistoryResponse) = HistoryState(
        title = configValues.historyTitle,
        items = response.items.map {
            // Every row gets the same currency flag from configuration, and the location name
            // passes through unformatted.
            HistoryItem(
                showAmountView = configValues.showTransactionCurrency,
                amount = MoneyFormatter.format(it.sales),
                date = DateFormatter.format(it.bookingTime),
                place = it.locationName,
                points = CardPointsFormatter.format(it.points)
            )
        },
    )
}
