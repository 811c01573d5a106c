/*
 * Registers the search widget: its metadata names the tile provider class and the widget type, and
 * deep links are routed to SearchDeeplinking by class name.
 */
package de.galsator.endiosone.oneWidgetSearch.tile

import de.galsator.one.widget.Widget

class SearchWidget : Widget, Widget.DeeplinkProvider {

    override val metadata =
        Widget.Metadata(SearchTileProvider::class.java.canonicalName!!, SEARCH_TYPE, "1.1.3", "ExampleVendor")

    override val destinationClassName = SearchDeeplinking::class.java.canonicalName

    companion object {
        const val SEARCH_WIDGET_NAME = "Search"
        const val SEARCH_TYPE = "one_widget_search"
    }
}
