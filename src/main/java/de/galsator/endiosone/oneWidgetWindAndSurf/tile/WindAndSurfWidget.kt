/*
 * Registers the wind and surf widget by naming its tile provider class and its deeplink handler
 * class as plain strings. Moving or renaming either class therefore means editing the matching
 * string here.
 */
package de.galsator.endiosone.oneWidgetWindAndSurf.tile

import de.galsator.one.widget.Widget

class WindAndSurfWidget: Widget, Widget.DeeplinkProvider {

    override val metadata = Widget.Metadata(
        "de.galsator.endiosone.oneWidgetWindAndSurf.tile.WindAndSurfTileViewHolderProvider",
        "one_widget_wind_and_surf",
        "1.0.0",
        "galsator")

    override val destinationClassName: String =
        "de.galsator.endiosone.oneWidgetWindAndSurf.tile.WindAndSurfDeeplinking"

}
