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
        tileViewProviderClassName = PdfTileViewHolderProvider::class.java.name,
        artifactId = "one_widget_pdf",
        version = "4.1.7",
        vendor = "ExampleVendor"
    )

    override fun getDestinationClassName(): String? = PdfDeeplinking::class.java.name
}
