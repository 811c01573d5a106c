/*
 * Registers the departure monitor with the widget framework, naming the tile view holder provider
 * and the deeplink target by class name so the framework can find them.
 */
package de.galsator.endiosone.oneWidgetDepartureMonitor.tile

import de.galsator.one.widget.Widget

class DepartureMonitorWidget : Widget, Widget.DeeplinkProvider {

    override val metadata: Widget.Metadata = Widget.Metadata(
        DepartureMonitorTileViewHolderProvider::class.java.name,
        "one_widget_departure_monitor",
        "1.0.0",
        "Examplesoft"
    )

    override val destinationClassName: String = DepartureMonitorDeeplinking::class.java.name

    companion object {
        const val WIDGET_NAME = "Abfahrtsmonitor"
    }
}
