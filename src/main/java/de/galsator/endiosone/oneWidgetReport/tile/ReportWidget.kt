/*
 * Registers the report widget. The metadata names the tile view holder provider class, and
 * destinationClassName sends deeplinks to ReportDeeplinking.
 */
package de.galsator.endiosone.oneWidgetReport.tile

import de.galsator.one.widget.Widget

class ReportWidget : Widget, Widget.DeeplinkProvider {

    override val metadata = Widget.Metadata(
        "de.galsator.endiosone.oneWidgetReport.tile.ReportTileViewHolderProvider",
        "one_widget_report",
        "4.1.24",
        "Acme"
    )

    override val destinationClassName: String
        get() = "de.galsator.endiosone.oneWidgetReport.tile.ReportDeeplinking"

    companion object {
        const val WIDGET_NAME = "Störungsmelder"
    }
}
