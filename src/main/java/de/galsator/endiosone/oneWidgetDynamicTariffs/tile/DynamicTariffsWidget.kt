/*
 * Exposes the tile provider and deeplink handler to the host as fully qualified class-name
 * strings.
 */
package de.galsator.endiosone.oneWidgetDynamicTariffs.tile

import de.galsator.one.widget.Widget

/**
 * Entry point registering the Dynamic Tariffs tile provider and its deeplink target.
 */
class DynamicTariffsWidget : Widget,
    Widget.DeeplinkProvider {

    companion object {
        /**
         * Defined once and reused in the metadata below, so the type string cannot drift.
         */
        const val DYNAMIC_TARIFFS_TYPE = "one_widget_css_dynt"
    }

    override val destinationClassName: String
        get() = DynamicTariffsDeeplinking::class.java.name

    override val metadata = Widget.Metadata(
        className = DynamicTariffsTileProvider::class.java.name,
        type = DYNAMIC_TARIFFS_TYPE,
        version = "1.1.9",
        author = "Example Org",
    )
}
