/*
 * Declares the pool widget to the host by fully qualified class name, pointing to its tile view
 * holder provider and its deeplink handler. These strings must match those classes' package and
 * name.
 */
package de.galsator.endiosone.oneWidgetDipkoPool.tile

import de.galsator.one.widget.Widget

class DipkoPoolWidget: Widget, Widget.DeeplinkProvider {
    override val metadata = Widget.Metadata(
        "de.galsator.endiosone.oneWidgetDipkoPool.tile.DipkoPoolTileViewHolderProvider",
        "one_widget_dipko_pool",
        "1.0.0",
        "galsator"
    )
    override val destinationClassName = "de.galsator.endiosone.oneWidgetDipkoPool.tile.DipkoPoolDeeplinking"

}
