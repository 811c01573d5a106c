/*
 * Registers the Anyline widget. Its metadata names the tile view holder provider by class-name
 * string, and destinationClassName directs deeplinks to AnylineDeeplinking.
 */
package de.galsator.oneWidgetAnyline.ui.tile

import de.galsator.one.widget.Widget

internal class AnylineWidget : Widget, Widget.DeeplinkProvider {

    override val metadata = Widget.Metadata(
        className = "de.galsator.oneWidgetAnyline.ui.tile.AnylineTileViewHolderProvider",
        type = "one_widget_anyline",
        version = "4.4.37",
        author = "ExampleVendor"
    )

    override val destinationClassName: String
        get() = "de.galsator.oneWidgetAnyline.ui.tile.AnylineDeeplinking"
}
