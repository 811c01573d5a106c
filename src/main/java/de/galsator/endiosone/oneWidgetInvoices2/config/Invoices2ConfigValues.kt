/*
 * Reads a tile widget's config strings once, at construction, into typed settings. It also exposes
 * the tile's id, title and type through FirebaseAnalyticsDataProvider. Missing keys leave texts
 * null, except the two context-switch labels, which fall back to an empty string.
 */
package de.galsator.endiosone.oneWidgetInvoices2.config

import de.galsator.endiosone.foundation.firebase.FirebaseAnalyticsDataProvider
import de.galsator.endiosone.foundation.model.tile.TileData

class Invoices2ConfigValues(private val tileData: TileData) : FirebaseAnalyticsDataProvider {

    /**
     * Only "true" in any letter case turns this on; a missing key or any other text gives false.
     */
    val mock: Boolean = tileData.configValue(MOCK)?.toBoolean() ?: false

    /**
     * A missing or non-numeric value, such as "abc", gives case 0.
     */
    val mockCase: Int = tileData.configValue(MOCK_CASE)?.toIntOrNull() ?: 0

    val noContractTitle: String? = tileData.configValue(NO_CONTRACT_TITLE)
    val noContractImage: String? = tileData.configValue(NO_CONTRACT_IMAGE)
    val noContractDescription: String? = tileData.configValue(NO_CONTRACT_DESCRIPTION)

    val menuListTitle: String? = tileData.configValue(MENU_LIST_TITLE)
    val contractsTitle: String? = tileData.configValue(CONTRACTS_TITLE)
    val contractsHeadline: String? = tileData.configValue(CONTRACTS_HEADLINE)
    val contractsSubline: String? = tileData.configValue(CONTRACTS_SUBLINE)
    val invoicesTitle: String? = tileData.configValue(INVOICES_TITLE)
    val invoicesSubline: String? = tileData.configValue(INVOICES_SUBLINE)
    val showFAQs: Boolean = tileData.configValue(SHOW_FAQS)?.toBoolean() ?: false
    val contextSelectionTitle: String =  tileData.configValue(KEY_CONTEXT_SELECTION_TITLE) ?: ""
    val labelContextSwitch: String =  tileData.configValue(LABEL_CONTEXT_SWITCH) ?: ""
    /**
     * Parses the same way as mock: null or anything but "true" yields false.
     */
    val showContextSwitch: Boolean = tileData.configValue(KEY_SHOW_CONTEXT_SWITCH).toBoolean()


    /**
     * Each value is read from tileData on every call, not copied at construction.
     */
    override fun provideWidgetId(): Long = tileData.widgetId

    override fun provideWidgetTitle(): String = tileData.title

    override fun provideWidgetType(): String = tileData.widgetType




    /**
     * These are the keys looked up in the tile's config values; contextSelectionTitle reads the
     * key contextSwitchTitle.
     */
    companion object {
        private const val MOCK = "mock"
        private const val MOCK_CASE = "mockCase"

        private const val NO_CONTRACT_TITLE = "noContractTitle"
        private const val NO_CONTRACT_IMAGE = "noContractImage"
        private const val NO_CONTRACT_DESCRIPTION = "noContractDescription"
        private const val MENU_LIST_TITLE = "menuListTitle"
        private const val CONTRACTS_TITLE = "contractsTitle"
        private const val CONTRACTS_HEADLINE = "contractsHeadline"
        private const val CONTRACTS_SUBLINE = "contractsSubline"
        private const val INVOICES_TITLE = "invoicesTitle"
        private const val INVOICES_SUBLINE = "invoicesSubline"
        private const val SHOW_FAQS = "showFAQs"
        private const val KEY_CONTEXT_SELECTION_TITLE = "contextSwitchTitle"

        private const val KEY_SHOW_CONTEXT_SWITCH = "showContextSwitch"
        private const val LABEL_CONTEXT_SWITCH = "labelContextSwitch"

    }
}
