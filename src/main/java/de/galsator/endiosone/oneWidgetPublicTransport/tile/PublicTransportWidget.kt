/*
 * Declares the public-transport widget to the host: the metadata names the tile provider class by
 * its full name, and destinationClassName routes deeplinks to PublicTransportDeeplinking.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.tile

import de.galsator.one.widget.Widget

internal class PublicTransportWidget : Widget, Widget.DeeplinkProvider {
    companion object {
        const val WIDGET_NAME = "Fahrplan"
    }

    /**
     * The provider is named by a string, so renaming or moving that class means changing this
     * string as well.
     */
    override val metadata: Widget.Metadata = Widget.Metadata("de.galsator.endiosone.oneWidgetPublicTransport.tile.PublicTransportTileProvider", "one_widget_public_transport", "4.2.66", "ExampleVendor")
    override val destinationClassName: String = PublicTransportDeeplinking::class.java.name
}
