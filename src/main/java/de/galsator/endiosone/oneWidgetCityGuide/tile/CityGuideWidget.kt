/*
 * Describes the city-guide widget through metadata: its type key, its view holder provider and its
 * deeplink handler. The last two are named by fully qualified strings, so renaming or moving those
 * classes does not update them.
 */
package de.galsator.endiosone.oneWidgetCityGuide.tile

import de.galsator.one.widget.Widget

class CityGuideWidget : Widget, Widget.DeeplinkProvider {

    override val metadata: Widget.Metadata = Widget.Metadata(
        "de.galsator.endiosone.oneWidgetCityGuide.tile.CityGuideTileViewHolderProvider",
        CITY_GUIDE_WIDGET_TYPE,
        "4.2.30",
        "Examplesoft"
    )

    override val destinationClassName: String
        get() = "de.galsator.endiosone.oneWidgetCityGuide.tile.CityGuideDeeplinking"

    companion object {
        const val WIDGET_NAME = "Stadtführer"
        const val CITY_GUIDE_WIDGET_TYPE = "one_widget_cityguide"
    }
}
