/*
 * Registers the invoices widget with the widget framework. Its metadata names the tile provider
 * class and the type string, and its deeplinks are routed by class name to the deeplinking class.
 */
package de.galsator.endiosone.oneWidgetInvoices.tile

import de.galsator.one.widget.Widget

class InvoicesWidget : Widget, Widget.DeeplinkProvider {

    override val metadata = Widget.Metadata(
        InvoicesTileViewHolderProvider::class.java.name,
        "one_widget_invoices",
        "1.0.0",
        "Example Author"
    )

    override val destinationClassName: String = InvoicesDeeplinking::class.java.name
}
