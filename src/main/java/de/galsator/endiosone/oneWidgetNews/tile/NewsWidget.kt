/*
 * Registers the news widget with the widget framework. Its metadata names the tile provider class
 * and the type string, and its deeplinks are routed by class name to the deeplinking class.
 */
package de.galsator.endiosone.oneWidgetNews.tile

import de.galsator.one.widget.Widget

class NewsWidget : Widget, Widget.DeeplinkProvider {

    override val metadata = Widget.Metadata(
        NewsTileViewHolderProvider::class.java.name,
        "one_widget_news",
        "1.0.0",
        "Example Author"
    )

    override val destinationClassName: String = NewsDeeplinking::class.java.name
}
