/*
 * Holds one detail entry: an icon as an Int, a title and a subtitle.
 */
package de.galsator.endiosone.oneWidgetEChanging.ui.models.details

data class EChargingPropertyDetailModel(
    val icon: Int,
    val title: String,
    val subtitle: String,
)
