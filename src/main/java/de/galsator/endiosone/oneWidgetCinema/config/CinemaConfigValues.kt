/*
 * Adapts a TileData record to the FirebaseAnalyticsDataProvider interface: widget id and title are
 * read from the tile on every call, while the widget type is captured once at construction.
 */
package de.galsator.endiosone.oneWidgetCinema.config

import de.galsator.endiosone.foundation.firebase.FirebaseAnalyticsDataProvider
import de.galsator.endiosone.foundation.model.tile.TileData

class CinemaConfigValues(
    val tileData: TileData
) : FirebaseAnalyticsDataProvider
{
    private val widgetType : String = tileData.widgetType
    override fun provideWidgetId(): Long
    {
        return tileData.widgetId
    }

    override fun provideWidgetTitle(): String
    {
        return tileData.title
    }

    override fun provideWidgetType(): String
    {
        return widgetType
    }
}
