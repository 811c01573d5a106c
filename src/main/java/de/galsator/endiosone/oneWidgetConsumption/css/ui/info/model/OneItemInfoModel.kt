/*
 * Pairs a row view state with whether that row is clickable and shows its action icon.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.ui.info.model

import de.galsator.endiosone.foundation.views.row.viewstate.OneItemInfoRowViewState

data class OneItemInfoModel(
    val rowViewState: OneItemInfoRowViewState,
    val isEnabled: Boolean = true
)
