/*
 * Immutable data for one loyalty card screen; the holder's names and score may be null, and score
 * defaults to null.
 */
package de.galsator.endiosone.oneWidgetSmartLoyalty.ui.viewmodel

data class CardState(
    val title: String,
    val firstName: String?,
    val lastName: String?,
    val cardNumberLabel: String,
    val cardNumber: String,
    val cardType: String,
    val qrCode: String,
    val pointsLabel: String,
    val score: Double? = null,
    val outerBackgroundUrl: String
)
