/*
 * Describes the content widget to the host framework: which class supplies its tiles, its
 * identifying metadata, and which class handles its deep links, both given as class names.
 */
package de.galsator.onewidgetcontent.tile

import de.galsator.one.widget.Widget

class ContentWidget : Widget, Widget.DeeplinkProvider {

    override val metadata: Widget.Metadata = Widget.Metadata(
        ContentTileProvider::class.java.name,
        "one_widget_content",
        "4.1.48",
        "Acme Widgets"
    )

    override val destinationClassName = ContentDeeplinking::class.java.name

    companion object {

        const val WIDGET_NAME = "Content"
    }
}
