/*
 * Registers the widget by pairing its metadata with the class that handles its deep links.
 */
package de.galsator.endiosone.oneWidgetSmartWebView.tile

import de.galsator.one.widget.Widget

class SmartWebViewWidget : Widget, Widget.DeeplinkProvider {

    /**
     * The provider and the handler are named by literal class-name strings, which a rename or move
     * leaves stale.
     */
    override val metadata = Widget.Metadata("de.galsator.endiosone.oneWidgetSmartWebView.tile.SmartWebViewTileProvider",
        SMART_WEB_VIEW_TYPE,
        "1.0.12",
        "Example Vendor")

    override val destinationClassName: String
        get() = "de.galsator.endiosone.oneWidgetSmartWebView.tile.SmartWebViewDeepLinking"

    companion object {
        const val SMART_WEB_VIEW_TYPE = "one_widget_smart_webview"
    }
}
