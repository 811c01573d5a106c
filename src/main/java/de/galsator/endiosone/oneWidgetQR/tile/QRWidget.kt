/*
 * Describes the QR widget to the widget framework. The tile and deep-link handler classes are
 * given by fully qualified class name.
 */
package de.galsator.endiosone.oneWidgetQR.tile

import de.galsator.one.widget.Widget

class QRWidget : Widget, Widget.DeeplinkProvider {

    companion object {

        /**
         * Also passed to AnalyticsHelper as the widget name.
         */
        const val WIDGET_NAME = "QR-Scanner"
    }

    override val metadata: Widget.Metadata = Widget.Metadata(
        tileViewHolderProviderClassName = QRViewHolderProvider::class.java.name,
        widgetId = "one_widget_qr_scanner",
        version = "4.1.8",
        widgetDeveloper = "Sample Studio",
    )

    override val destinationClassName: String? = QRDeeplinking::class.java.name
}
