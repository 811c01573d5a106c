/*
 * Registers this module with the host. The provider and the deeplink target are named by fully
 * qualified strings, so renaming or moving those classes means updating these literals as well.
 */
package de.galsator.endiosone.oneWidgetSmartLoyalty.tile

import de.galsator.one.widget.Widget

class SmartLoyaltyWidget : Widget, Widget.DeeplinkProvider {
    companion object {
        const val WIDGET_NAME = "Kundenkarte"
    }

    override val metadata: Widget.Metadata =
        Widget.Metadata(
            "de.galsator.endiosone.oneWidgetSmartLoyalty.tile.SmartLoyaltyTileViewHolderProvider",
            "one_widget_smartloyalty",
            "1.0.0",
            "galsator",
        )

    override val destinationClassName: String = "de.galsator.endiosone.oneWidgetSmartLoyalty.SmartLoyaltyDeeplinking"
}
