/*
 * Describes the pharmacies widget to the host: the deep-link handler and tile view-holder provider
 * are given as fully qualified class-name strings, along with the widget's id, version and title
 * metadata.
 */
package de.galsator.endiosone.oneWidgetPharmacies.tile

import de.galsator.one.widget.Widget

class PharmaciesWidget : Widget, Widget.DeeplinkProvider {
    override val destinationClassName: String
        get() = "de.galsator.endiosone.oneWidgetPharmacies.tile.PharmaciesDeeplinking"

    override val metadata: Widget.Metadata = Widget.Metadata(
        "de.galsator.endiosone.oneWidgetPharmacies.tile.PharmaciesTileViewHolderProvider",
        "one_widget_pharmacies",
        "5.0.16",
        "Sample Vendor"
    )

    companion object {
        const val WIDGET_NAME = "Apotheken & Notdienste"
    }

}
