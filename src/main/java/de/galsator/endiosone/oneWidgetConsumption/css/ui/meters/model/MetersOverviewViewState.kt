/*
 * Immutable state for the meters overview screen: its texts, a mock flag, the context switch's
 * visibility and labels, and the info items shown.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.ui.meters.model

import de.galsator.endiosone.oneWidgetConsumption.css.ui.info.model.InfoItem

data class MetersOverviewViewState(
    val headline: String,
    val description: String,
    val mock: Boolean,
    // Context Switch
    val showContextSwitch: Boolean,
    val contextSelectionTitle: String,
    val contextSwitchLabel: String,
    val infoItems: List<InfoItem>
)
