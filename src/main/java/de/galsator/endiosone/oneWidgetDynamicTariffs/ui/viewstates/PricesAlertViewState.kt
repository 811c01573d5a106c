/*
 * Carries an alert's text and an optional background color, yellow unless another color or null is
 * passed.
 */
package de.galsator.endiosone.oneWidgetDynamicTariffs.ui.viewstates

import android.graphics.Color

data class PricesAlertViewState(
    val text: String,
    val backgroundColor: Int? = Color.YELLOW
)
