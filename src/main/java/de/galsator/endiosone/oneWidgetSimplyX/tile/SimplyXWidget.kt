/*
 * Registers the widget with the host: destinationClassName names the class that handles its
 * deeplinks, and metadata names the tile provider class, both by fully qualified class name.
 */
package de.galsator.endiosone.oneWidgetSimplyX.tile

import de.galsator.one.widget.Widget

class SimplyXWidget : Widget, Widget.DeeplinkProvider {
    override val destinationClassName: String
        get() = SimplyXDeeplinking::class.java.name

    /**
     * The widget name registered here is SIMPLY_X_TYPE, not SIMPLY_X_WIDGET_NAME.
     */
    override val metadata: Widget.Metadata = Widget.Metadata(
        SimplyXTileProvider::class.java.name,
        SIMPLY_X_TYPE,
        "1.0.19",
        "ExampleVendor"
    )

    companion object {
        const val SIMPLY_X_WIDGET_NAME = "SampleTownPass"
        const val SIMPLY_X_TYPE = "one_widget_simplyx"
    }
}
