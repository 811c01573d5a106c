/*
 * Gathers every configuration value the anon-meter widget reads from one TileData into a single
 * object. Construction hands the same TileData to one config class per screen plus an
 * authentication block, and each of them reads its own keys in its initializers. All values are
 * therefore fixed once this object exists, and a changed TileData needs a new instance. A few mock
 * flags are parsed directly here.
 */
package de.galsator.oneWidgetAnonMeter.ui.config

import de.galsator.endiosone.foundation.model.tile.TileData
import de.galsator.oneWidgetAnonMeter.ui.config.page.confirm.Confirm
import de.galsator.oneWidgetAnonMeter.ui.config.page.contextswitch.ContextSwitch
import de.galsator.oneWidgetAnonMeter.ui.config.page.error.Error
import de.galsator.oneWidgetAnonMeter.ui.config.page.finish.Finish
import de.galsator.oneWidgetAnonMeter.ui.config.page.help.Help
import de.galsator.oneWidgetAnonMeter.ui.config.page.implausible.Implausible
import de.galsator.oneWidgetAnonMeter.ui.config.page.license.Licence
import de.galsator.oneWidgetAnonMeter.ui.config.page.manualentering.ManualEntering
import de.galsator.oneWidgetAnonMeter.ui.config.page.menu.MenuPage
import de.galsator.oneWidgetAnonMeter.ui.config.page.meternumber.MeterNumber
import de.galsator.oneWidgetAnonMeter.ui.config.page.meters.Meters
import de.galsator.oneWidgetAnonMeter.ui.config.page.offline.OfflineInfo
import de.galsator.oneWidgetAnonMeter.ui.config.page.openreading.OpenReading
import de.galsator.oneWidgetAnonMeter.ui.config.page.scan.Scan

/**
 * tileData stays a public property, so raw values can still be reached beyond the parsed fields.
 */
class AnonMeterConfigValues(val tileData: TileData) {

    /**
     * These keys are private, so only the mock fields below read them.
     */
    private companion object {
        @Deprecated("")
        const val MOCK_KEY = "mock"

        @Deprecated("")
        const val MOCK_CASE_SUBMIT_READING_KEY = "mockCaseSubmitMeterReading"

        @Deprecated("")
        const val MOCK_CASE_LOAD_AUTHENTICATION_KEY = "mockCaseLoadAuthentication"

        @Deprecated("")
        const val MOCK_CASE_SUBMIT_AUTHENTICATION_KEY = "mockCaseSubmitAuthentication"

    }

    val authentication = AuthenticationConfig(tileData)
    val confirm = Confirm(tileData)
    val contextSwitch = ContextSwitch(tileData)
    val error = Error(tileData)
    val finish = Finish(tileData)
    val help = Help(tileData)
    val implausible = Implausible(tileData)
    val licence = Licence(tileData)
    val manualEntering = ManualEntering(tileData)
    val meterNumber = MeterNumber(tileData)
    val meters = Meters(tileData)
    val openReading = OpenReading(tileData)
    val offlineInfo = OfflineInfo(tileData)
    val scan = Scan(tileData)
    val menuPage = MenuPage(tileData)

    /**
     * Only "true" in any letter case yields true; a missing key or other text, such as "1" or
     * "yes", gives false.
     */
    val mock = tileData.configValue(MOCK_KEY)?.toBoolean() ?: false
    /**
     * Missing, non-numeric or out-of-Int-range text falls back to 0, e.g. "2" gives 2 but "two"
     * gives 0; the same rule holds for the two mock cases below.
     */
    val mockCaseSubmitReading = tileData.configValue(MOCK_CASE_SUBMIT_READING_KEY)?.toIntOrNull() ?: 0
    val mockCaseLoadAuthentication =
        tileData.configValue(MOCK_CASE_LOAD_AUTHENTICATION_KEY)?.toIntOrNull() ?: 0
    val mockCaseSubmitAuthentication =
        tileData.configValue(MOCK_CASE_SUBMIT_AUTHENTICATION_KEY)?.toIntOrNull() ?: 0

}
