/*
 * Declares the PDF widget to the host by class name, naming PdfTileViewHolderProvider as its tile
 * view provider and PdfDeeplinking as its deeplink destination.
 */
package de.galsator.endiosone.oneWidgetPdf.tile

import de.galsator.one.widget.Widget

class PdfWidget : Widget, Widget.DeeplinkProvider {

    companion object {
        const val WIDGET_NAME = "PDF"
    }

    override val metadata = Widget.Metadata(
        PdfTileViewHolderProvider::class.java.name,
        "one_widget_pdf",
        "4.1.7",
        "ExampleVendor"
    )

    override val destinationClassName: String? = PdfDeeplinking::class.java.name
}
