/*
 * Bundles the configuration holders for every screen of one tile, building each one eagerly from
 * the same TileData when this object is created. It also acts as a FirebaseAnalyticsDataProvider
 * by passing the tile's widget id, title and type straight through.
 */
package de.galsator.endiosone.oneWidgetDipkoPool.config

import de.galsator.endiosone.foundation.firebase.FirebaseAnalyticsDataProvider
import de.galsator.endiosone.foundation.model.tile.TileData

class DipkoPoolConfigValues(val tileData: TileData)  : FirebaseAnalyticsDataProvider {

    val welcomeConfigs = WelcomeConfigsValues(tileData)
    val userConfigs = UserConfigsValues(tileData)
    val poolListConfigValues = PoolListConfigsValues(tileData)
    /**
     * The error holder also accepts a null tile, but here it always receives a non-null one.
     */
    val errorBottomSheetConfigs = ErrorBottomSheetValues(tileData)
    val datePickerConfigValues = DatePickerConfigsValues(tileData)
    val timeSlotsConfigsValues = TimeSlotsConfigsValues(tileData)
    val ticketsPickerConfigValues = TicketsPickerConfigValues(tileData)
    val personalisationConfigValues = PersonalisationConfigValues(tileData)
    val bookingOverviewConfigsValue = BookingOverviewConfigsValue(tileData)
    val paymentConfigValues = PaymentConfigValues(tileData)

    override fun provideWidgetId() = tileData.widgetId
    override fun provideWidgetTitle() = tileData.title
    override fun provideWidgetType() = tileData.widgetType
}
