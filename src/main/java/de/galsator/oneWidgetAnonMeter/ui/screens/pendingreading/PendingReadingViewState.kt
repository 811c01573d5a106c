/*
 * Holds the headline, description, button labels and row items that the pending-reading screen
 * displays.
 */
package de.galsator.oneWidgetAnonMeter.ui.screens.pendingreading

data class PendingReadingViewState(
    val headline: String,
    val description: String,
    val buttonTextCancel: String,
    val buttonTextSend: String,
    val items: List<PendingReadingViewStateItem>
)
