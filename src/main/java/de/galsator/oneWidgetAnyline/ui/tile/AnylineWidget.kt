/*
 * Registers the Anyline widget. Its metadata names the tile view holder provider by class-name
 * string, and destinationClassName directs deeplinks to AnylineDeeplinking.
 */
package de.galsator.oneWidgetAnyline.ui.tile

import de.galsator.one.widget.Widget

internal class AnylineWidget : Widget, Widget.DeeplinkProvider {

    override val metadata = Widget.Metadata(
        tileViewHolderProviderFactoryClassName = "de.galsator.oneWidgetAnyline.ui.tile.AnylineTileViewHolderProvider",
        id = "one_widget_anyline",
        version = "4.4.37",
        company = "ExampleVendor"
    )

    override val destinationClassName: String
        get() = "de.galsator.oneWidgetAnyline.ui.tile.AnylineDeeplinking"
}
