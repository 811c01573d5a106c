/*
 * Registers the cinema widget: its metadata names CinemaTileProvider as the tile provider by class
 * name, and deeplinks route to CinemaDeeplinking by class name.
 */
package de.galsator.endiosone.oneWidgetCinema

import de.galsator.one.widget.Widget

class CinemaWidget: Widget, Widget.DeeplinkProvider {

    override val metadata: Widget.Metadata = Widget.Metadata(
        CinemaTileProvider::class.java.name,
        "one_widget_cinema",
        "4.2.28",
        "Examplesoft"
    )

    override val destinationClassName: String = CinemaDeeplinking::class.java.name
}
