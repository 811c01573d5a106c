/*
 * Holds a headline with an optional unit and sum, both null when not set.
 */
package de.galsator.endiosone.oneWidgetDynamicTariffs.ui.viewstates

data class DataSumViewState (
    val headline: String,
    val unit: String? = null,
    val dataSum: Double? = null
)
