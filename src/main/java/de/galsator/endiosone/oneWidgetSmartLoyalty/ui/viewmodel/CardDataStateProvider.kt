/*
 * Builds CardState values for one card number from config labels and a card-data response.
 * getInitial gives a placeholder that carries only the config title and background, so it can be
 * shown before a response exists. fromResponse adds the names, type, points and labels, taking the
 * card number from the constructor, not the response.
 */
package de.galsator.endiosone.oneWidgetSmartLoyalty.ui.viewmodel

import de.galsator.endiosone.oneWidgetSmartLoyalty.config.SmartLoyaltyConfigValues
import de.galsator.endiosone.oneWidgetSmartLoyalty.data.network.GetCardDataResponse

class CardDataStateProvider(
    private val cardNumber: String,
    private val configValues: SmartLoyaltyConfigValues
) {
    /**
     * Names, labels, card number and type are empty and cardPoints is null, so the placeholder
     * holds no user data.
     */
    fun getInitial() = CardState(
        title = configValues.cardTitle,
        firstName = "",
        lastName = "",
        cardNumberLabel = "",
        cardNumber = "",
        cardType = "",
        qrCode = "",
        pointsLabel = "",
        score = null,
        outerBackgroundUrl = configValues.cardOuterBackgroundUrl
    )

    /**
     * A null cardType becomes an empty string, while score passes through unchanged into
     * cardPoints.
     */
    fun fromResponse(response: GetCardDataResponse) = CardState(
        title = configValues.cardTitle,
        firstName = response.firstName,
        lastName = response.lastName,
        cardNumberLabel = configValues.cardNumberLabel,
        cardNumber = cardNumber,
        cardType = response.cardType.orEmpty(),
        qrCode = response.digitalCard,
        pointsLabel = configValues.cardPointsLabel,
        score = response.score,
        outerBackgroundUrl = configValues.cardOuterBackgroundUrl
    )
}
