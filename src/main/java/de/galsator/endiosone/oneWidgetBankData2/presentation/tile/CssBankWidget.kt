/*
 * Registers the bank data widget with the widget framework: its metadata names the tile view
 * holder provider and widget type, and it supplies the deep-link handler class by name.
 */
package de.galsator.endiosone.oneWidgetBankData2.presentation.tile

import de.galsator.one.widget.Widget

class CssBankWidget : Widget,
    Widget.DeeplinkProvider {

    override val metadata =
        Widget.Metadata(
            CssBankTileViewHolderProvider::class.java.name,
            CSS_BANK_DATA_TYPE,
            "4.2.90",
            "ExampleVendor"
        )

    override val destinationClassName: String
        get() = CssBankDataDeepLinking::class.java.name

    companion object {
        const val CSS_BANK_DATA_TYPE = "one_widget_css_banking"
        const val WIDGET_NAME = "CSS Bankdaten"
    }
}
