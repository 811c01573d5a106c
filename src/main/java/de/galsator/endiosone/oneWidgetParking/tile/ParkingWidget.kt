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
            ParkingTileViewHolderProvider::class.java.name,
            "one_widget_parking",
            "4.2.25",
            "Sample Vendor",
        )
    public companion object {
        public const val WIDGET_NAME: String = "Parkhäuser"
    }
}
