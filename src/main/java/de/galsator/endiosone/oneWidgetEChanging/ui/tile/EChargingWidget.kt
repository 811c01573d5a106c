/*
 * Registers the e-charging widget with the host. The metadata names the tile provider class by its
 * fully qualified name together with the tile type, and the deeplink provider names the class that
 * handles incoming links.
 */
package de.galsator.endiosone.oneWidgetEChanging.ui.tile

import de.galsator.one.widget.Widget

class EChargingWidget : Widget, Widget.DeeplinkProvider {

    override val destinationClassName: String =
        EChargingDeeplinking::class.java.name

    override val metadata = Widget.Metadata(
        className = EChargingTileViewHolderProvider::class.java.name,
        type = E_CHARGING_TYPE,
        version = "1.0.0",
        author = "example-author"
    )

    companion object {
        const val E_CHARGING_WIDGET_NAME = "E-Ladesäulen"
        // This is the tile type key written into the metadata above.
        const val E_CHARGING_TYPE = "one_widget_echarging"
    }
}
