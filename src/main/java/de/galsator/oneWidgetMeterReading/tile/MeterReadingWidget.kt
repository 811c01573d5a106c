/*
 * Registers the widget. Its metadata and deeplink destination name the tile view-holder provider
 * and deeplink handler classes by canonical name, as strings.
 */
package de.galsator.oneWidgetMeterReading.tile

import de.galsator.one.widget.Widget

class MeterReadingWidget : Widget, Widget.DeeplinkProvider {

    override val metadata = Widget.Metadata(
        MeterReadingTileViewHolderProvider::class.java.canonicalName!!,
        "one_widget_meter_reading",
        "4.1.8",
        "Example Vendor"
    )

    override val destinationClassName: String get() = MeterReadingDeeplinking::class.java.canonicalName!!
}
