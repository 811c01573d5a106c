/*
 * Registers this widget's metadata and deeplink destination, both referenced by fully qualified
 * class name.
 */
package de.galsator.oneWidgetAnylineDigital.ui.tile

import de.galsator.one.widget.Widget

class AnylineDigitalWidget : Widget, Widget.DeeplinkProvider {

    override val metadata: Widget.Metadata = Widget.Metadata(
        className = AnylineDigitalTileViewHolderProvider::class.java.name,
        type = "one_widget_anyline_digitmeter",
        version = "4.4.37",
        author = "Example Vendor"
    )

    /**
     * The class name string refers to AnylineDigitalDeeplinking, so renaming or moving that class
     * changes this value with it.
     */
    override val destinationClassName: String = AnylineDigitalDeeplinking::class.java.name
}
