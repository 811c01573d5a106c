/*
 * Combines an info view state with an optional additional button text and an optional top
 * placeholder state.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.ui.info.model

import de.galsator.endiosone.foundation.views.info.viewstate.OneInfoViewState

data class InfoListViewStateModel(
    val oneInfoViewState: OneInfoViewState,
    val additionalButtonText: String? = null,
    val placeholderTop: OneInfoPlaceholderTopState? = null
)
