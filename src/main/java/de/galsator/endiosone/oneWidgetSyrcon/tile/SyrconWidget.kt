/*
 * Registers the Syrcon widget with the host. The metadata names the tile view-holder provider by
 * its fully qualified class name, and deeplinks resolve to a class that is also named by string.
 */
package de.galsator.endiosone.oneWidgetSyrcon.tile

import de.galsator.one.widget.Widget

class SyrconWidget : Widget, Widget.DeeplinkProvider {
    companion object {
        const val WIDGET_NAME = "Kundenkarte Syrcon"
    }

    override val metadata: Widget.Metadata = Widget.Metadata(
        "de.galsator.endiosone.oneWidgetSyrcon.tile.SyrconTileViewHolderProvider",
        "one_widget_syrcon",
        "1.0.0",
        "galsator"
    )

    /**
     * This is a plain string, so renaming that class is not caught at compile time.
     */
    override val destinationClassName: String = "de.galsator.endiosone.oneWidgetSyrcon.SyrconDeeplinking"
}
