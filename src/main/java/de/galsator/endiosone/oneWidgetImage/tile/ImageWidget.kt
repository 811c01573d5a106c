/*
 * Registers the image widget. Its metadata names the view holder provider by class name, and its
 * deeplinks resolve to ImageDeeplinking.
 */
package de.galsator.endiosone.oneWidgetImage.tile

import de.galsator.one.widget.Widget

class ImageWidget : Widget, Widget.DeeplinkProvider {
    override val metadata = Widget.Metadata(
        ImageTileViewHolderProvider::class.java.name,
        "one_widget_image",
        "4.1.12",
        "Galsator"
    )

    override val destinationClassName: String
        get() = ImageDeeplinking::class.java.name
}
