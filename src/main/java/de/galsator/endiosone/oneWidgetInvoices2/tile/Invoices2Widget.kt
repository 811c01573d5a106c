/*
 * Registers the invoices widget: its metadata names the tile view holder provider and widget type,
 * and as a deeplink provider it names the deeplinking class.
 */
package de.galsator.endiosone.oneWidgetInvoices2.tile

import de.galsator.one.widget.Widget

class Invoices2Widget : Widget, Widget.DeeplinkProvider {

    /**
     * Both class names are plain strings, so moving or renaming those classes breaks them without
     * a compile error.
     */
    override val metadata: Widget.Metadata = Widget.Metadata(
        "de.galsator.endiosone.oneWidgetInvoices2.tile.Invoices2TileViewHolderProvider",
        WIDGET_TYPE_CSS_INVOICES,
        "1.0.0",
        "widgetvendor"
    )

    override val destinationClassName: String
        get() = "de.galsator.endiosone.oneWidgetInvoices2.tile.Invoices2Deeplinking"

    companion object {
        const val WIDGET_NAME = "Beispielkasse Rechnungen"
        const val WIDGET_TYPE_CSS_INVOICES = "one_widget_css_invoice"
    }
}
