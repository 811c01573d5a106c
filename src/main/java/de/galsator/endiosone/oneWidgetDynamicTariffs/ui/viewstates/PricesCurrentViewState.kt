/*
 * Describes the current price display: a required headline and color, with an optional price,
 * unit, evaluation text and icon.
 */
package de.galsator.endiosone.oneWidgetDynamicTariffs.ui.viewstates

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

/**
 * Only headline and color lack defaults, and color may still be null; tintColor holds a resolved
 * color value, while iconId holds a drawable resource id.
 */
data class PricesCurrentViewState(
    val price: Double? = null,
    val headline: String,
    val color: Int?,
    val unit: String? = null,
    val showEvaluation: Boolean = false,
    val evaluationText: String? = null,
    @param:DrawableRes val iconId: Int? = null,
    @param:ColorInt val tintColor: Int? = null
)
