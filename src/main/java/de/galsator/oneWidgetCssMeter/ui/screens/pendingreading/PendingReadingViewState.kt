/*
 * Holds the pending-reading screen's headline, description, button labels and the rows it lists.
 */
package de.galsator.oneWidgetCssMeter.ui.screens.pendingreading

data class PendingReadingViewState(
    val headline: String,
    val description: String,
    val buttonTextCancel: String,
    val buttonTextSend: String,
    val items: List<PendingReadingViewStateItem>,
)
