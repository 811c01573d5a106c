/*
 * Pairs a row view state with its enabled flag. Only enabled rows get a chevron when rendered.
 */
package de.galsator.endiosone.oneWidgetEnergyPriceCap.ui.info.model

import de.galsator.endiosone.foundation.views.row.viewstate.OneItemInfoRowViewState

data class OneItemInfoModel (
    val rowViewState: OneItemInfoRowViewState,
    val isEnabled: Boolean = true,
)
