/*
 * Display data for the card screen. Points and balance are nullable because response values that
 * fail to parse yield null.
 */
package de.galsator.endiosone.oneWidgetSyrcon.ui.viewmodel

data class CardState(
        val title: String,
        val cardNumberLabel: String,
        val cardNumber: String,
        val qrCode: String,
        val pointsLabel: String,
        val points: String?,
        val balanceLabel: String,
        val balance: String?,
        val outerBackgroundUrl: String,
)
