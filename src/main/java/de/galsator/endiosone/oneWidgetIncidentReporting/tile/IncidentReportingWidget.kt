/*
 * Registers the incident reporting widget with its host. It names the tile provider and deeplink
 * handler classes as fully qualified strings, together with the widget's type and metadata.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.tile

import de.galsator.one.widget.Widget

/**
 * Incident reporting OneWidget: names its tile provider and its deeplink destination.
 */
class IncidentReportingWidget : Widget, Widget.DeeplinkProvider {

    /**
     * These class names are plain strings, so moving or renaming those classes requires changing
     * these values too.
     */
    override val metadata: Widget.Metadata =
        Widget.Metadata(
            className = "de.galsator.endiosone.oneWidgetIncidentReporting.tile.IncidentReportingTileProvider",
            type = INCIDENT_REPORTING_TYPE,
            version = "2.1.3",
            author = "Galsator",
        )

    override val destinationClassName =
        "de.galsator.endiosone.oneWidgetIncidentReporting.tile.IncidentReportingDeeplinking"

    /**
     * The type is a compile-time constant, so other code can refer to it without creating a
     * widget.
     */
    companion object {
        // Static variable for the widget´s type
        const val INCIDENT_REPORTING_TYPE = "one_widget_incidents"
    }
}
