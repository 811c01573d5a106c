/*
 * Registers the anonymous meter widget with the host by giving its type and version, and by naming
 * its view holder provider and deeplink handler as strings.
 */
package de.galsator.oneWidgetAnonMeter.ui.tile

import de.galsator.one.widget.Widget

class AnonMeterWidget : Widget, Widget.DeeplinkProvider {

    companion object {
        /**
         * Used as the metadata type, so tiles and links for this widget are matched by this exact
         * value.
         */
        const val CSS_ANON_METER_TYPE = "one_widget_css_meter_anonymous"
        const val WIDGET_NAME = "Anon Zählerstand"
    }

    /**
     * Static Widget info right here.
     */
    override val metadata: Widget.Metadata = Widget.Metadata(
        className = "de.galsator.oneWidgetAnonMeter.ui.tile.AnonMeterTileViewHolderProvider",
        type = CSS_ANON_METER_TYPE,
        version = "4.4.39",
        author = "Example Vendor"
    )

    /**
     * The host resolves this name as a class, so it must keep matching the fully qualified name of
     * AnonMeterDeeplinking. The viewHolderClassName must match its class in the same way.
     */
    override val destinationClassName: String
        get() = "de.galsator.oneWidgetAnonMeter.ui.tile.AnonMeterDeeplinking"
}
