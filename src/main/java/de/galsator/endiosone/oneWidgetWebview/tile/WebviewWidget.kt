/*
 * Registers the webview widget by giving its type, version and the class names of its view holder
 * provider and deeplink handler. Both names are plain strings, so they must match those classes'
 * fully qualified names exactly.
 */
package de.galsator.endiosone.oneWidgetWebview.tile

import androidx.annotation.Keep
import de.galsator.one.widget.Widget

@Keep
class WebviewWidget : Widget, Widget.DeeplinkProvider {

    override val metadata: Widget.Metadata =
        Widget.Metadata(
            "de.galsator.endiosone.oneWidgetWebview.tile.WebviewTileViewHolderProvider",
            WEB_VIEW_WIDGET_TYPE,
            "4.1.18",
            "Northwind",
        )

    /**
     * This string must stay equal to WebviewDeeplinking's fully qualified name, or widget
     * deeplinks will not find their handler.
     */
    override val destinationClassName: String
        get() = "de.galsator.endiosone.oneWidgetWebview.tile.WebviewDeeplinking"

    companion object {
        const val WEB_VIEW_WIDGET_TYPE = "one_widget_webview"
        const val WEB_VIEW_WIDGET_NAME = "Webseite"
    }
}
