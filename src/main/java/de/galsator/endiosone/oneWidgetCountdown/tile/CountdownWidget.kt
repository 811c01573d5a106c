/*
 * Registers the Countdown widget with its metadata and names CountdownDeeplinking as the class
 * that handles its deeplinks.
 */
package de.galsator.endiosone.oneWidgetCountdown.tile

import de.galsator.one.widget.Widget

public class CountdownWidget : Widget, Widget.DeeplinkProvider {
    companion object {
        const val WIDGET_NAME = "Countdown"
    }

    /**
     * The provider class is referenced by name as a string, so any move or rename of that class
     * must be mirrored here.
     */
    override val metadata: Widget.Metadata = Widget.Metadata(
        "de.galsator.endiosone.oneWidgetCountdown.tile.CountdownViewHolderProvider",
        "one_widget_countdown",
        "1.0.0",
        "examplepublisher"
    )

    override val destinationClassName: String =
        CountdownDeeplinking::class.java.name

}
