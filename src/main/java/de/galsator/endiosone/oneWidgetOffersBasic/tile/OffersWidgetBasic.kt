/*
 * Describes the offers widget to the widget framework through Widget and Widget.DeeplinkProvider,
 * naming by string the tile view holder provider class and the deep link destination class.
 */
package de.galsator.endiosone.oneWidgetOffersBasic.tile

import de.galsator.one.widget.Widget

class OffersWidgetBasic : Widget, Widget.DeeplinkProvider {
    override val metadata = Widget.Metadata("de.galsator.endiosone.oneWidgetOffersBasic.tile.OffersTileViewHolderProviderBasic", "one_widget_offers", "4.4.76", "Example Vendor")
    override val destinationClassName = "de.galsator.endiosone.oneWidgetOffersBasic.tile.OffersBasicDeeplinking"

    companion object {
        const val OFFERS_WIDGET_NAME = "Angebote"
    }
}
