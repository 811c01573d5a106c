/*
 * Registers the donation platform widget. Its metadata names the tile view holder provider by class
 * name, and its deeplinks resolve to DonationPlatformDeeplinking.
 */
package de.galsator.endiosone.oneWidgetDonationPlatform.tile

import de.galsator.one.widget.Widget

class DonationPlatformWidget : Widget, Widget.DeeplinkProvider {
    override val metadata = Widget.Metadata(
        DonationPlatformTileProvider::class.java.name,
        "one_widget_donation_platform",
        "1.0.0",
        "Galsator"
    )

    override val destinationClassName: String
        get() = DonationPlatformDeeplinking::class.java.name
}
