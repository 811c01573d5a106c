/*
 * Gathers every configuration section of the profile widget from one tile and builds each section
 * object eagerly at construction. It exposes the tile's id, title and type through the analytics
 * provider interface. It also reads a mock flag and two mock case numbers from the same
 * configuration.
 */
package de.galsator.endiosone.oneWidgetCssProfile.config

import de.galsator.endiosone.foundation.firebase.FirebaseAnalyticsDataProvider
import de.galsator.endiosone.foundation.model.tile.TileData
import de.galsator.endiosone.oneWidgetCssProfile.addContract.config.ConfigAddContract
import de.galsator.endiosone.oneWidgetCssProfile.changePassword.config.ConfigChangePassword

class CssProfileConfigValues(val tileData: TileData) : FirebaseAnalyticsDataProvider {

    override fun provideWidgetId(): Long = tileData.widgetId

    override fun provideWidgetTitle(): String = tileData.title

    /**
     * widgetType is declared below this function but is read only when the function is called,
     * after construction has set it.
     */
    override fun provideWidgetType(): String = widgetType

    private val widgetType: String = tileData.widgetType

    val addContract = ConfigAddContract(tileData)
    val changePassword = ConfigChangePassword(tileData)
    val profile = ConfigProfile(tileData)
    val failure = ConfigFailure(tileData)
    val contextSwitch = ConfigContextSwitch(tileData)
    val help = ConfigHelp(tileData)
    val success = ConfigSuccess(tileData)
    val mock = tileData.configValue(MOCK)?.toBoolean() ?: false
    /**
     * A missing key yields 0. A present value that is not an integer makes toInt throw
     * NumberFormatException during construction.
     */
    val mockCaseGet = tileData.configValue(MOCK_CASE_GET)?.toInt() ?: 0
    val mockCasePost = tileData.configValue(MOCK_CASE_POST)?.toInt() ?: 0

    companion object {
        private const val MOCK = "mock"
        private const val MOCK_CASE_GET = "mockCaseRegisterContractGET"
        private const val MOCK_CASE_POST = "mockCaseRegisterContractPOST"
    }
}
