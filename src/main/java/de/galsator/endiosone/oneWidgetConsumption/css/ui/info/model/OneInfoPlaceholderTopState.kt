/*
 * Input for setupPlaceholderTop: a required list of row items plus an optional header, action icon
 * drawable and additional text.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.ui.info.model

import androidx.annotation.DrawableRes

data class OneInfoPlaceholderTopState(
    val header: String? = null,
    @DrawableRes val actionViewDrawableId: Int? = null,
    val itemsListState: List<OneItemInfoModel>,
    val additionalText: String? = null,
)
