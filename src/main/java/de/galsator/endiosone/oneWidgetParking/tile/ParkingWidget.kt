/*
 * Exposes the parking widget's deeplink handler and tile view holder provider as fully qualified
 * class names, along with module metadata.
 */
package de.galsator.endiosone.oneWidgetParking.tile

import de.galsator.one.widget.Widget

public class ParkingWidget : Widget, Widget.DeeplinkProvider {

    /**
     * Renaming or moving ParkingDeeplinking changes this string.
     */
    override val destinationClassName: String
        get() = ParkingDeeplinking::class.java.name

    override val metadata =
        Widget.Metadata(
            tileViewHolderProviderName = ParkingTileViewHolderProvider::class.java.name,
            gradleModuleName = "one_widget_parking",
            moduleVersion = "4.2.25",
            vendor = "Sample Vendor",
        )
    public companion object {
        public const val WIDGET_NAME: String = "Parkhäuser"
    }
}
