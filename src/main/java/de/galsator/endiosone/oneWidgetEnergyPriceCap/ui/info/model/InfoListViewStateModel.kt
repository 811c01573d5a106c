/*
 * Screen state: the info view state plus an optional list of rows on top, which is absent by
 * default.
 */
package de.galsator.endiosone.oneWidgetEnergyPriceCap.ui.info.model

import de.galsator.endiosone.foundation.views.info.viewstate.OneInfoViewState

data class InfoListViewStateModel(
    val oneInfoViewState: OneInfoViewState,
    val placeholderTop: OneInfoPlaceholderTopState? = null,
)
