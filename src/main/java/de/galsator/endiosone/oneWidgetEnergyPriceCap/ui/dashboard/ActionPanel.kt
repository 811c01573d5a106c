/*
 * Groups nullable header and body text with integer icon and color.
 */
package de.galsator.endiosone.oneWidgetEnergyPriceCap.ui.dashboard

data class ActionPanel(
    val header: String?,
    val body: String?,
    val icon: Int,
    val color: Int
)
