/*
 * Describes the widget through its metadata, which names DipkoParkingTileViewHolderProvider by its
 * fully qualified class name, and returns the class name used to handle its deeplinks.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.tile

import de.galsator.one.widget.Widget

class DipkoParkingWidget : Widget, Widget.DeeplinkProvider {

    override val metadata = Widget.Metadata(
        "de.galsator.endiosone.oneWidgetDipkoParking.tile.DipkoParkingTileViewHolderProvider",
        "one_widget_dipko_parking",
        "1.0.0",
        "galsator",
    )

    override val destinationClassName = "de.galsator.endiosone.oneWidgetDipkoParking.tile.DipkoParkingDeeplinking"
}
