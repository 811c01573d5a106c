/*
 * Registers the events widget: its metadata names the tile view holder provider by class, and
 * deeplinks go to EventsDeeplinking.
 */
package de.galsator.endiosone.oneWidgetEvents.tile

import de.galsator.one.widget.Widget

class EventsWidget : Widget, Widget.DeeplinkProvider {
    companion object {
        const val WIDGET_NAME = "Events"
    }
    override val metadata = Widget.Metadata(
        "de.galsator.endiosone.oneWidgetEvents.tile.EventsTileViewHolderProvider",
        "one_widget_events",
        "0.0.1",
        "Example Author"
    )

    /**
     * This is plain text that the compiler won't check, so it must match EventsDeeplinking's fully
     * qualified name.
     */
    override val destinationClassName: String
        get() = "de.galsator.endiosone.oneWidgetEvents.tile.EventsDeeplinking"

}
