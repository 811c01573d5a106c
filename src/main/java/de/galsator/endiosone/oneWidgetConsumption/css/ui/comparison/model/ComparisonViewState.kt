/*
 * Texts, and optional info items, that one comparison screen shows.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.ui.comparison.model

import de.galsator.endiosone.oneWidgetConsumption.css.ui.info.model.InfoItem

data class ComparisonViewState(
    val headline: String,
    val description: String,
    val buttonText: String,
    val infoItems: List<InfoItem>? = null,
)
