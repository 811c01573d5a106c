/*
 * Registers the places widget. Its metadata names the tile view holder provider class and the
 * artifact, and deeplinks are routed by class name to PlacesDeeplinking.
 */
package de.galsator.endiosone.oneWidgetPlaces.tile

import de.galsator.one.widget.Widget

class PlacesWidget : Widget, Widget.DeeplinkProvider {
    override val metadata: Widget.Metadata = Widget.Metadata(
            PlacesTileViewHolderProvider::class.java.name,
            "one_widget_places",
            "4.1.23",
            "Galsator"
        )

    override val destinationClassName: String
        get() = PlacesDeeplinking::class.java.name
}
