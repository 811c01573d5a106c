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
        QRViewHolderProvider::class.java.name,
        "one_widget_qr_scanner",
        "4.1.8",
        "Sample Studio",
    )

    override val destinationClassName: String? = QRDeeplinking::class.java.name
}
