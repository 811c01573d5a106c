package de.galsator.endiosone.oneWidgetDonationPlatform.config

import de.galsator.endiosone.foundation.firebase.FirebaseAnalyticsDataProvider
import de.galsator.endiosone.foundation.model.tile.TileData

/**
 * Exposes a TileData's widget id, title and type to Firebase analytics through
 * FirebaseAnalyticsDataProvider, and returns the TileData itself from getTileData.
 */
class DonationPlatformConfigValues(private val tileData: TileData) : FirebaseAnalyticsDataProvider {

    private val widgetType: String = tileData.widgetType

    override fun provideWidgetId() = tileData.widgetId
    override fun provideWidgetTitle() = tileData.title
    override fun provideWidgetType() = widgetType

    fun getTileData() = tileData
}
