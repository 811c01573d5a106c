/*
 * Gathers every configuration section of the meter-reading tile into one object built from a
 * single TileData. Each page section gets the same tileData when it is constructed, so callers can
 * reach all page settings through one CssMeterConfigValues instance. Two flags, mock and mockCase,
 * are read directly from raw config values. All properties are read-only and are set once at
 * construction.
 */
package de.galsator.oneWidgetCssMeter.ui.config

import de.galsator.endiosone.foundation.model.tile.TileData
import de.galsator.oneWidgetCssMeter.ui.config.page.confirm.Confirm
import de.galsator.oneWidgetCssMeter.ui.config.page.contextswitch.ContextSwitch
import de.galsator.oneWidgetCssMeter.ui.config.page.error.Error
import de.galsator.oneWidgetCssMeter.ui.config.page.finish.Finish
import de.galsator.oneWidgetCssMeter.ui.config.page.help.Help
import de.galsator.oneWidgetCssMeter.ui.config.page.history.History
import de.galsator.oneWidgetCssMeter.ui.config.page.implausible.Implausible
import de.galsator.oneWidgetCssMeter.ui.config.page.license.Licence
import de.galsator.oneWidgetCssMeter.ui.config.page.manualentering.ManualEntering
import de.galsator.oneWidgetCssMeter.ui.config.page.map.Map
import de.galsator.oneWidgetCssMeter.ui.config.page.menu.MenuPage
import de.galsator.oneWidgetCssMeter.ui.config.page.meternumber.MeterNumber
import de.galsator.oneWidgetCssMeter.ui.config.page.meters.Meters
import de.galsator.oneWidgetCssMeter.ui.config.page.offline.OfflineInfo
import de.galsator.oneWidgetCssMeter.ui.config.page.openreading.OpenReading
import de.galsator.oneWidgetCssMeter.ui.config.page.readingreasons.ReadingReasons
import de.galsator.oneWidgetCssMeter.ui.config.page.scan.Scan
import de.galsator.oneWidgetCssMeter.ui.config.page.scan.ScanConfirm
import de.galsator.oneWidgetCssMeter.ui.config.page.tutorial.Tutorial
import de.galsator.oneWidgetCssMeter.ui.config.page.welcome.Welcome

/**
 * Every property is created eagerly in the constructor, so building this object runs every page
 * constructor with tileData right away, in declaration order.
 */
class CssMeterConfigValues(val tileData: TileData) {
    val confirm: Confirm = Confirm(tileData)
    val contextSwitch: ContextSwitch = ContextSwitch(tileData)
    val error: Error = Error(tileData)
    val finish: Finish = Finish(tileData)
    val help: Help = Help(tileData)
    val history: History = History(tileData)
    val implausible: Implausible = Implausible(tileData)
    val licence: Licence = Licence(tileData)
    val manualEntering: ManualEntering = ManualEntering(tileData)
    val map: Map = Map(tileData)
    val meterNumber: MeterNumber = MeterNumber(tileData)
    val meters: Meters = Meters(tileData)
    /**
     * A missing "mock" value gives false. Kotlin's String.toBoolean() is true only for "true",
     * ignoring case, so "TRUE" turns mock on while "1" or "yes" leaves it off.
     */
    val mock: Boolean = tileData.configValue("mock")?.toBoolean() ?: false
    /**
     * A missing or non-integer "mockCase" value falls back to 0. For example, "3" gives 3, while
     * "3a" or "" gives 0.
     */
    val mockCase: Int = tileData.configValue("mockCase")?.toIntOrNull() ?: 0
    val openReading: OpenReading = OpenReading(tileData)
    val offlineInfo: OfflineInfo = OfflineInfo(tileData)
    val readingReasons: ReadingReasons = ReadingReasons(tileData)
    val scan: Scan = Scan(tileData)
    val scanConfirm: ScanConfirm = ScanConfirm(tileData)
    val tutorial: Tutorial = Tutorial(tileData)
    val welcome: Welcome = Welcome(tileData)
    val menuPage: MenuPage = MenuPage(tileData)
}
