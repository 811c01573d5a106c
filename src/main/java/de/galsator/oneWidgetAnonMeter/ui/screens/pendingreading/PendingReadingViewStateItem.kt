/*
 * One pending-reading row: an icon type plus its title and subtitle.
 */
package de.galsator.oneWidgetAnonMeter.ui.screens.pendingreading

data class PendingReadingViewStateItem(
    val type: PendingReadingViewStateItemType,
    val title: String,
    val subtitle: String
)
