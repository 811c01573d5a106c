/*
 * Declares the pool widget to the host by fully qualified class name, pointing to its tile view
 * holder provider and its deeplink handler. These strings must match those classes' package and
 * name.
 */
package de.galsator.endiosone.oneWidgetDipkoPool.tile

import de.galsator.one.widget.Widget

class DipkoPoolWidget: Widget, Widget.DeeplinkProvider {
    override val metadata = Widget.Metadata(
        tileViewHolderProviderClassName = "de.galsator.endiosone.oneWidgetDipkoPool.tile.DipkoPoolTileViewHolderProvider",
        tileSystemName = "one_widget_dipko_pool",
        tileSystemVersion = "1.0.0",
        tileAuthor = "galsator"
    )
    override val destinationClassName = "de.galsator.endiosone.oneWidgetDipkoPool.tile.DipkoPoolDeeplinking"

}
