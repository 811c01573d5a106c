/*
 * Registers the wind and surf widget by naming its tile provider class and its deeplink handler
 * class as plain strings. Moving or renaming either class therefore means editing the matching
 * string here.
 */
package de.galsator.endiosone.oneWidgetWindAndSurf.tile

import de.galsator.one.widget.Widget

class WindAndSurfWidget: Widget, Widget.DeeplinkProvider {

    private val metadata = Widget.Metadata(
        "de.galsator.endiosone.oneWidgetWindAndSurf.tile.WindAndSurfTileViewHolderProvider",
        "one_widget_wind_and_surf",
        "1.0.0",
        "galsator")

    override fun getMetadata(): Widget.Metadata {
        return metadata
    }

    override fun getDestinationClassName(): String {
        return "de.galsator.endiosone.oneWidgetWindAndSurf.tile.WindAndSurfDeeplinking"
    }

}
