/*
 * Reads the invoices widget's settings from its TileData once, during construction. It also
 * reports the widget's id, title and type as FirebaseAnalyticsDataProvider.
 */
package de.galsator.endiosone.oneWidgetInvoices.config

import de.galsator.endiosone.foundation.firebase.FirebaseAnalyticsDataProvider
import de.galsator.endiosone.foundation.model.tile.TileData

class InvoicesConfigValues(val tileData: TileData): FirebaseAnalyticsDataProvider {
    private val widgetType: String = tileData.widgetType

    val mock: Boolean
    val noContractTitle: String?
    val noContractImage: String?
    val noContractSubtitle: String?
    val noContractDescription: String?
    val noContractButton: String?
    val navBarListTitle: String

    override fun provideWidgetId(): Long = tileData.widgetId
    override fun provideWidgetTitle(): String = tileData.title
    override fun provideWidgetType(): String = widgetType
    init {
        // Only the text "true", in any letter case, enables mock mode; a missing value or any
        // other text gives false.
        mock = tileData.configValue("mock")?.toBoolean() ?: false
        // The noContract texts stay null when their key is absent, so the caller decides how an
        // unset value is shown.
        noContractTitle = tileData.configValue("noContractTitle")
        noContractImage = tileData.configValue("noContractImage")
        noContractSubtitle = tileData.configValue("noContractSubtitle")
        noContractDescription = tileData.configValue("noContractDescription")
        noContractButton = tileData.configValue("noContractButton")
        // Unlike the noContract fields, a missing list title becomes an empty string.
        navBarListTitle = tileData.configValue("navBarListTitle") ?: ""
    }
}
