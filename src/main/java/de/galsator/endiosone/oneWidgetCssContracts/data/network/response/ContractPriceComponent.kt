/*
 * One labelled price component with its numeric value and unit.
 */
package de.galsator.endiosone.oneWidgetCssContracts.data.network.response

data class ContractPriceComponent(
    val label: String? = null,
    val unit: String? = null,
    val value: Double? = null
)
