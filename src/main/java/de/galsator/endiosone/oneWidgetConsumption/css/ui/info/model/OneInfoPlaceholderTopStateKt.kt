/*
 * Wraps a row view state in an OneItemInfoModel, enabled unless false is passed; JvmName sets the
 * class name Java callers see.
 */
@file:JvmName("OneInfoPlaceholderTopStateKt")

package de.galsator.endiosone.oneWidgetConsumption.css.ui.info.model

import de.galsator.endiosone.foundation.views.row.viewstate.OneItemInfoRowViewState

fun OneItemInfoRowViewState.mapToOneItemInfoModel(isEnabled: Boolean = true): OneItemInfoModel {
    return OneItemInfoModel(rowViewState = this, isEnabled = isEnabled)
}
