/*
 * Registers the places widget. Its metadata names the tile view holder provider class and the
 * artifact, and deeplinks are routed by class name to PlacesDeeplinking.
 */
package de.galsator.endiosone.oneWidgetPlaces.tile

import de.galsator.one.widget.Widget

class PlacesWidget : Widget, Widget.DeeplinkProvider {
    override val metadata: Widget.Metadata = Widget.Metadata(
            viewHolderProviderClassName = PlacesTileViewHolderProvider::class.java.name,
            artifactId = "one_widget_places",
            version = "4.1.23",
            author = "Galsator"
        )

    override val destinationClassName: String
        get() = PlacesDeeplinking::class.java.name
}
