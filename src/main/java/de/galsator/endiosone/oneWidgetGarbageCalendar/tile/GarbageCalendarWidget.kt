/*
 * Registers the garbage calendar as a widget: its metadata names the tile provider class by its
 * runtime name, and deep links go to a destination class given as a fully qualified string.
 */
package de.galsator.endiosone.oneWidgetGarbageCalendar.tile

import de.galsator.one.widget.Widget

class GarbageCalendarWidget : Widget, Widget.DeeplinkProvider {

    override val metadata: Widget.Metadata =
        Widget.Metadata(
            GarbageCalendarTileViewHolderProvider::class.java.name,
            "one_widget_garbage_calendar",
            "4.2.14",
            "Sample Vendor"
        )

    companion object {
        const val WIDGET_NAME = "Abfallkalender"
    }

    override val destinationClassName: String =
        "de.galsator.endiosone.oneWidgetGarbageCalendar.tile.GarbageCalendarDeeplinking"
}
