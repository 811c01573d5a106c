/*
 * Builds CardState values for one card number from config values. It gives a placeholder while
 * data is loading and a filled state from a balance response. The placeholder keeps only the title
 * and background, so labels and values first appear together once the response arrives.
 */
package de.galsator.endiosone.oneWidgetSyrcon.ui.viewmodel

import de.galsator.endiosone.oneWidgetSyrcon.config.SyrconConfigValues
import de.galsator.endiosone.oneWidgetSyrcon.data.network.GetBalanceResponse
import de.galsator.endiosone.oneWidgetSyrcon.utils.BalanceFormatter
import de.galsator.endiosone.oneWidgetSyrcon.utils.CardPointsFormatter

class CardDataStateProvider(
        private val cardNumber: String,
        private val configValues: SyrconConfigValues,
) {
    /**
     * A getter, so each access creates a fresh instance.
     */
    val initial: CardState
        get() =
                CardState(
                        title = configValues.cardTitle,
                        cardNumberLabel = "",
                        cardNumber = "",
                        qrCode = "",
                        pointsLabel = "",
                        points = "",
                        balanceLabel = "",
                        balance = "",
                        outerBackgroundUrl = configValues.cardOuterBackgroundUrl
                )

    /**
     * The card number doubles as the QR content. Points or cents that do not parse as Int become
     * null rather than throwing: "12a" points give null points while valid cents are still
     * formatted.
     */
    fun fromResponse(response: GetBalanceResponse) =
            CardState(
                    title = configValues.cardTitle,
                    cardNumberLabel = configValues.cardNumberLabel,
                    cardNumber = cardNumber,
                    qrCode = cardNumber,
                    pointsLabel = configValues.cardPointsLabel,
                    points = response.data.points.toIntOrNull()?.let { CardPointsFormatter.format(it) },
                    balanceLabel = configValues.cardBalanceLabel,
                    balance = response.data.cents.toIntOrNull()?.let { BalanceFormatter.formatBalance(it) },
                    outerBackgroundUrl = configValues.cardOuterBackgroundUrl
            )
}
