/*
 * Registers the widget with the host by naming its tile view holder provider and its deep link
 * handler as fully qualified class-name strings, along with its type identifier and version.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.tile

import de.galsator.one.widget.Widget

class ConsumptionCssWidget : Widget, Widget.DeeplinkProvider {

    override val metadata = Widget.Metadata(
        className = "de.galsator.endiosone.oneWidgetConsumption.css.tile.ConsumptionCssTileViewHolderProvider",
        type = WIDGET_TYPE_CSS_CONSUMPTION,
        version = "1.0.0",
        author = "examplevendor",
    )

    /**
     * This string must match the deep link class's package and name exactly, because renaming that
     * class does not update it.
     */
    override val destinationClassName: String = "de.galsator.endiosone.oneWidgetConsumption.css.tile.ConsumptionCssDeeplinking"

    companion object {
        const val WIDGET_NAME = "CSS Verbrauch"
        const val WIDGET_TYPE_CSS_CONSUMPTION = "one_widget_css_consumption"
    }
}
