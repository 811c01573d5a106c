/*
 * Registers the push history module with the widget framework. Its metadata names the tile
 * provider class, and deeplinks are routed to PushHistoryDeeplinking by fully qualified class
 * name.
 */
package de.galsator.endiosone.oneWidgetPushHistory.tile

import de.galsator.one.widget.Widget

class PushHistoryWidget: Widget, Widget.DeeplinkProvider {
    override val metadata = Widget.Metadata(
        PushHistoryTileProvider::class.java.name,
        "one_widget_push_history",
        "4.1.12",
        "Galsator"
    )

    override val destinationClassName: String
        get() = PushHistoryDeeplinking::class.java.name
    companion object {
        const val WIDGET_NAME = "Push-Historie"
    }
}
