/*
 * Registers the smart parking widget with the host app. Metadata names the tile view holder
 * provider class, and destinationClassName names the deeplink handler class. Both are given as
 * fully qualified strings.
 */
package de.galsator.endiosone.oneWidgetSmartParking.tile

import androidx.annotation.Keep

import de.galsator.one.widget.Widget

@Keep
class SmartParkingWidget : Widget, Widget.DeeplinkProvider {
    override val metadata: Widget.Metadata = Widget.Metadata(
        "de.galsator.endiosone.oneWidgetSmartParking.tile.SmartParkingTileViewHolderProvider",
        "one_widget_smart_parking",
        "4.1.12",
        "Acme"
    )
    override val destinationClassName = "de.galsator.endiosone.oneWidgetSmartParking.tile.SmartParkingDeeplinking"
}
