/*
 * Registers the large offers widget, naming OffersLargeDeeplinking as its deeplink handler and
 * supplying metadata that names its tile view holder provider.
 */
package de.galsator.endiosone.oneWidgetOffersLarge.tile

import de.galsator.one.widget.Widget

class OffersWidgetLarge : Widget, Widget.DeeplinkProvider {

    override val destinationClassName: String
        get() = OffersLargeDeeplinking::class.java.name

    override val metadata =
        Widget.Metadata("de.galsator.endiosone.oneWidgetOffersLarge.tile.OffersTileViewHolderProviderLarge",
            "one_widget_offer_world", "4.4.76", "Example Vendor")

    companion object {
        const val OFFERS_WIDGET_NAME = "Angebote-Welt"
    }
}
