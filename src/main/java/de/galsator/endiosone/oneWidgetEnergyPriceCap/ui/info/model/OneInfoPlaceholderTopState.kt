/*
 * Holds the top list of item models. The extension pairs an existing row view state with an
 * enabled flag that defaults to true.
 */
package de.galsator.endiosone.oneWidgetEnergyPriceCap.ui.info.model

import de.galsator.endiosone.foundation.views.row.viewstate.OneItemInfoRowViewState

data class OneInfoPlaceholderTopState(
    val itemsListState: List<OneItemInfoModel>,
)

fun OneItemInfoRowViewState.mapToOneItemInfoModel(isEnabled: Boolean = true) = OneItemInfoModel(
    rowViewState = this,
    isEnabled = isEnabled,
)
