/*
 * Registers the widget with its host. It names, as strings, the class that builds its tiles and
 * the class that handles its deeplinks, and it sets the widget's type key.
 */
package de.galsator.endiosone.oneWidgetEnergyPriceCap.tile

import de.galsator.one.widget.Widget

/**
 * Public entry-point for the widget. It implements the [Widget] interface and specifies its data
 * in the [Widget.Metadata].
 */
class EpcWidget : Widget, Widget.DeeplinkProvider {

    /**
     * These class names are plain strings and not class references, so renaming or moving those
     * classes means updating this text.
     */
    override val metadata: Widget.Metadata = Widget.Metadata(
        className = "de.galsator.endiosone.oneWidgetEnergyPriceCap.tile.EpcTileViewHolderProvider",
        type = WIDGET_TYPE_EPC,
        version = "1.0.0",
        author = "galsator"
    )

    override val destinationClassName: String
        get() = "de.galsator.endiosone.oneWidgetEnergyPriceCap.tile.EpcDeeplinking"

    companion object {
        /**
         * Passed as the metadata type.
         */
        const val WIDGET_TYPE_EPC = "one_widget_css_pricecap"

        const val WIDGET_NAME = "CSS Energiepreisdeckel"
    }
}
