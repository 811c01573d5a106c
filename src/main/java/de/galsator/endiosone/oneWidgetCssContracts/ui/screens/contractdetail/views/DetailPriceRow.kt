/*
 * One price line: a divider bar, or a description with an optional value, dimmed when headline is
 * set.
 */
package de.galsator.endiosone.oneWidgetCssContracts.ui.screens.contractdetail.views

internal data class DetailPriceRow(
    val description: String? = null,
    val value: String? = null,
    val headline: Boolean = false,
    val divider: Boolean = false,
)
