/*
 * Gathers every page's configuration for one tile into one object, all built from the same
 * TileData. Each page config reads its own values from the tile when it is constructed, so every
 * property is fixed once this object exists. A changed tile therefore needs a new instance. The
 * object also acts as the analytics data provider, returning the widget id, title and type
 * directly from the tile.
 */
package de.galsator.oneWidgetAnyline.ui.config

import android.util.Log
import de.galsator.endiosone.foundation.firebase.FirebaseAnalyticsDataProvider
import de.galsator.endiosone.foundation.model.tile.TileData
import de.galsator.oneWidgetAnyline.ui.config.page.contacts.ContactsScreenConfigs
import de.galsator.oneWidgetAnyline.ui.config.page.help.Help
import de.galsator.oneWidgetAnyline.ui.config.page.license.Licence
import de.galsator.oneWidgetAnyline.ui.config.page.meterid.MeterIdTitle
import de.galsator.oneWidgetAnyline.ui.config.page.options.ScanOptions
import de.galsator.oneWidgetAnyline.ui.config.page.results.Results
import de.galsator.oneWidgetAnyline.ui.config.page.scan.ScanMeterId
import de.galsator.oneWidgetAnyline.ui.config.page.scan.ScanMeterValue
import de.galsator.oneWidgetAnyline.ui.config.page.summary.Summary
import de.galsator.oneWidgetAnyline.ui.config.page.toolbar.ToolbarTitle
import de.galsator.oneWidgetAnyline.ui.config.page.tutorial.Tutorial
import de.galsator.oneWidgetAnyline.ui.config.page.welcome.Welcome
import de.galsator.oneWidgetAnylineShared.ui.config.page.product.SelectProduct

class AnylineConfigValues(
        val tileData: TileData
) : FirebaseAnalyticsDataProvider {

    /**
     * Logs the whole tile at debug level each time a config set is built.
     */
    init {
        Log.d("AnylineConfigValues", "tile: $tileData")
    }

    override fun provideWidgetId(): Long = tileData.widgetId

    override fun provideWidgetTitle(): String = tileData.title

    override fun provideWidgetType(): String = widgetType

    val licence: Licence = Licence(tileData)
    val welcome: Welcome = Welcome(tileData)
    val scanOptions: ScanOptions = ScanOptions(tileData)
    val tutorial: Tutorial = Tutorial(tileData)
    val selectProduct: SelectProduct = SelectProduct(tileData)
    val scanMeterId: ScanMeterId = ScanMeterId(tileData)
    val meterIdTitle: MeterIdTitle = MeterIdTitle(tileData)
    val scanMeterValue: ScanMeterValue = ScanMeterValue(tileData)
    val results: Results = Results(tileData)
    val summary: Summary = Summary(tileData)
    val contactDataConfigs: ContactsScreenConfigs = ContactsScreenConfigs(tileData)
    val help: Help = Help(tileData)
    val toolbarTitle: ToolbarTitle = ToolbarTitle(tileData)

    /**
     * This is assigned last, after the page configs. provideWidgetType reads this field, so it
     * must only be called after construction has finished.
     */
    private val widgetType = tileData.widgetType
}
