/*
 * Carries one adapter item: optional headline and subline texts plus the price rows shown beneath
 * them.
 */
package de.galsator.endiosone.oneWidgetCssContracts.ui.screens.contractdetail.adapter

import de.galsator.endiosone.oneWidgetCssContracts.ui.screens.contractdetail.views.DetailPriceRow

internal data class DetailSection(
    val headline: String?,
    val subline: String?,
    val rows: List<DetailPriceRow>,
)
