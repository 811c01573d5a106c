/*
 * Registers the messages widget with the widget framework. Its metadata names the tile provider
 * class and the type string, and its deeplinks are routed by class name to the deeplinking class.
 */
package de.galsator.endiosone.oneWidgetMessages.tile

import de.galsator.one.widget.Widget

class MessagesWidget : Widget, Widget.DeeplinkProvider {

    override val metadata = Widget.Metadata(
        MessagesTileViewHolderProvider::class.java.name,
        "one_widget_messages",
        "1.0.0",
        "Example Author"
    )

    override val destinationClassName: String = MessagesDeeplinking::class.java.name
}
