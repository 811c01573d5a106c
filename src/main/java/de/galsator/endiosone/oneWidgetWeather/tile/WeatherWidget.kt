/*
 * Registers the weather widget and points to its tile provider and deeplink destination by class
 * name.
 */
package de.galsator.endiosone.oneWidgetWeather.tile

import de.galsator.one.widget.Widget

class WeatherWidget : Widget, Widget.DeeplinkProvider {
    override val destinationClassName: String
        get() = "de.galsator.endiosone.oneWidgetWeather.tile.WeatherDeeplinking"

    /**
     * Class names are plain strings, so renaming or moving WeatherTileViewHolderProvider does not
     * update them here.
     */
    override val metadata: Widget.Metadata = Widget.Metadata(
        "de.galsator.endiosone.oneWidgetWeather.tile.WeatherTileViewHolderProvider",
        "one_widget_weather",
        "4.1.15",
        "Acme Widgets"
    )

    companion object {
        const val WIDGET_NAME = "Wetter"
    }

}
