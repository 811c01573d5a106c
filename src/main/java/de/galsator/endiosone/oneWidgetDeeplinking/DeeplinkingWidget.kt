/*
 * Describes the widget to the host, naming its tile view-holder provider class as a string.
 */
package de.galsator.endiosone.oneWidgetDeeplinking

import de.galsator.one.widget.Widget

class DeeplinkingWidget : Widget {

    companion object {
        /**
         * Also passed as widgetName to the analytics helper.
         */
        const val WIDGET_NAME = "App-Verlinkung"
    }

    override val metadata = Widget.Metadata(
        "de.galsator.endiosone.oneWidgetDeeplinking.DeeplinkingTileViewHolderProvider",
        "one_widget_deeplink",
        "4.1.5",
        "Acme Studio"
    )
}
