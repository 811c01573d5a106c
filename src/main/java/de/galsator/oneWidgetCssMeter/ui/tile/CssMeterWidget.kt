/*
 * Registers the widget with the host. The metadata and deeplink destination name the tile provider
 * and deeplink handler as fully qualified class-name strings, so moving or renaming those classes
 * means updating these strings.
 */
package de.galsator.oneWidgetCssMeter.ui.tile

import de.galsator.one.widget.Widget

public class CssMeterWidget : Widget, Widget.DeeplinkProvider {
    override val metadata: Widget.Metadata =
            Widget.Metadata(
                    className = "de.galsator.oneWidgetCssMeter.ui.tile.CssMeterTileViewHolderProvider",
                    type = CSS_METER_TYPE,
                    version = "4.4.37",
                    author = "Acme Widgets",
            )

    companion object {
        // Used as the widget's type in its metadata.
        public const val CSS_METER_TYPE: String = "one_widget_css_meter"

        public const val WIDGET_NAME: String = "CSS Zählerstand"
    }

    override val destinationClassName: String
        get() = "de.galsator.oneWidgetCssMeter.ui.tile.CssMeterDeeplinking"
}
