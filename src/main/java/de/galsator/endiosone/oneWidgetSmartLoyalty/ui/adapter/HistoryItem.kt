package de.galsator.endiosone.oneWidgetSmartLoyalty.ui.adapter

/**
 * Preformatted display strings for one history row, plus a flag for showing the amount.
 */
data class HistoryItem(
    val showAmountView: Boolean,
    val amount: String,
    val date: String,
    val place: String,
    val points: String
)
