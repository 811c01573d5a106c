/*
 * Bundles the texts, flags, optional consumption cards, meter-reading history and click callbacks
 * for a consumption overview into one immutable value.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.ui.consumption.composables.models

import de.galsator.endiosone.oneWidgetConsumption.css.ui.consumption.models.MeterReadingHistoryModel

/**
 * Fields without defaults must be supplied. meterReadingClick falls back to a no-op lambda,
 * whereas budgetBillingClick and comparisonClick default to null, so an absent handler stays
 * distinguishable from one that does nothing.
 */
data class ConsumptionOverviewConfiguration(
    val tariffName: String?,
    val contractNumber: String?,
    val isInsufficientData: Boolean,
    val noRecentDataDescription: String?,
    val noRecentDataButtonReading: String?,
    val meterReadingClick: () -> Unit = {},
    val currentConsumption: ConsumptionCard?  = null,
    val predictedConsumption: ConsumptionCard? = null,
    val previousConsumption: ConsumptionCard? = null,
    val historyItems: List<MeterReadingHistoryModel>,
    val historyClickListener: (MeterReadingHistoryModel?) -> Unit,
    val budgetBillingTitle: String,
    val budgetBillingClick: (() -> Unit)? = null,
    val comparisonTitle: String,
    val comparisonClick: (() -> Unit)? = null,
    val contextSelectionTitle: String?,
    val showContextSwitch: Boolean = false,
    val labelContextSwitch: String?,
    val showContract: Boolean = true,
    val mock: Boolean = false
)
