/*
 * One listed row: its type supplies the icon beside title and subtitle.
 */
package de.galsator.oneWidgetCssMeter.ui.screens.pendingreading

data class PendingReadingViewStateItem(
    val type: PendingReadingViewStateItemType,
    val title: String,
    val subtitle: String,
)
