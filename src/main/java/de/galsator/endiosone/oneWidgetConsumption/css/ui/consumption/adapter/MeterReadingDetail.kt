/*
 * Holds one detail row: a title string resource, a display value and a drawable icon.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.ui.consumption.adapter

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class MeterReadingDetail(
    @param:StringRes val titleResId: Int,
    val value: String,
    @param:DrawableRes val icon: Int
)
