/*
 * Builds every page's configuration from a single TileData and gives the tile's id, title and type
 * to the FirebaseAnalyticsDataProvider contract. The init block passes the same tileData to each
 * page config class in turn, so all pages read from one shared source and are fully built once the
 * object exists. Callers then read the page objects as read-only properties. The analytics getters
 * read from the stored tile, so they need no setup call before use.
 */
package de.galsator.oneWidgetAnylineDigital.ui.config

import android.util.Log
import de.galsator.endiosone.foundation.firebase.FirebaseAnalyticsDataProvider
import de.galsator.endiosone.foundation.model.tile.TileData
import de.galsator.oneWidgetAnylineDigital.ui.config.page.contacts.Contacts
import de.galsator.oneWidgetAnylineDigital.ui.config.page.dialogs.Dialogs
import de.galsator.oneWidgetAnylineDigital.ui.config.page.help.Help
import de.galsator.oneWidgetAnylineDigital.ui.config.page.license.Licence
import de.galsator.oneWidgetAnylineDigital.ui.config.page.meterid.MeterIdTitle
import de.galsator.oneWidgetAnylineDigital.ui.config.page.registrationnumber.RegistrationNumber
import de.galsator.oneWidgetAnylineDigital.ui.config.page.results.Results
import de.galsator.oneWidgetAnylineDigital.ui.config.page.scan.ScanMeterId
import de.galsator.oneWidgetAnylineDigital.ui.config.page.scan.ScanMeterValue
import de.galsator.oneWidgetAnylineDigital.ui.config.page.summary.Summary
import de.galsator.oneWidgetAnylineDigital.ui.config.page.toolbar.ToolbarTitle
import de.galsator.oneWidgetAnylineDigital.ui.config.page.tutorial.Tutorial
import de.galsator.oneWidgetAnylineDigital.ui.config.page.welcome.Welcome
import de.galsator.oneWidgetAnylineShared.ui.config.page.product.SelectProduct

class AnylineConfigValues(
    val tileData: TileData
) : FirebaseAnalyticsDataProvider {
    val licence: Licence
    val welcome: Welcome
    val tutorial: Tutorial
    val selectProduct: SelectProduct
    val registrationNumber: RegistrationNumber
    val scanMeterId: ScanMeterId
    val meterIdTitle: MeterIdTitle
    val scanMeterValue: ScanMeterValue
    val results: Results
    val summary: Summary
    val contactData: Contacts
    val help: Help
    val toolbarTitle: ToolbarTitle
    val dialogs: Dialogs

    /**
     * This is copied from tileData during init, so provideWidgetType returns the stored copy while
     * id and title are read from tileData on each call.
     */
    private val widgetType: String

    /**
     * Each page property is declared without an initializer, so each must be assigned exactly once
     * here; if one assignment is missing, Kotlin rejects the class.
     */
    init {
        Log.d("AnylineConfigValues", "tile: $tileData")

        licence = Licence(tileData)
        welcome = Welcome(tileData)
        tutorial = Tutorial(tileData)
        selectProduct = SelectProduct(tileData)
        registrationNumber = RegistrationNumber(tileData)
        scanMeterId = ScanMeterId(tileData)
        meterIdTitle = MeterIdTitle(tileData)
        scanMeterValue = ScanMeterValue(tileData)
        results = Results(tileData)
        summary = Summary(tileData)
        contactData = Contacts(tileData)
        help = Help(tileData)
        toolbarTitle = ToolbarTitle(tileData)
        dialogs = Dialogs(tileData)
        widgetType = tileData.widgetType
    }

    override fun provideWidgetId(): Long {
        return tileData.widgetId
    }

    override fun provideWidgetTitle(): String {
        return tileData.title
    }

    override fun provideWidgetType(): String {
        return widgetType
    }

}
