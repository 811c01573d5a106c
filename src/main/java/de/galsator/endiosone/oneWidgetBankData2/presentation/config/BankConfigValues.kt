/*
 * Gathers every configuration value a bank-data tile needs from one TileData. Each page section
 * gets its own object built from that same TileData, and each reads its own keys once, at
 * construction. The two mock settings are parsed here with fallbacks. The shown page objects and
 * the mock settings give empty, false or zero rather than null when a key is missing.
 */
package de.galsator.endiosone.oneWidgetBankData2.presentation.config

import de.galsator.endiosone.foundation.model.tile.TileData
import de.galsator.endiosone.oneWidgetBankData2.presentation.config.page.contextswitch.ContextSwitch
import de.galsator.endiosone.oneWidgetBankData2.presentation.config.page.contracts.ContractsData
import de.galsator.endiosone.oneWidgetBankData2.presentation.config.page.directdebit.DirectDebitPage
import de.galsator.endiosone.oneWidgetBankData2.presentation.config.page.error.CssBankError
import de.galsator.endiosone.oneWidgetBankData2.presentation.config.page.explanationdatablocked.ExplanationDataBlocked
import de.galsator.endiosone.oneWidgetBankData2.presentation.config.page.explanationnobank.ExplanationNoBank
import de.galsator.endiosone.oneWidgetBankData2.presentation.config.page.group.GroupBankData
import de.galsator.endiosone.oneWidgetBankData2.presentation.config.page.iban.IbanEditPage
import de.galsator.endiosone.oneWidgetBankData2.presentation.config.page.ibanfailed.IbanFailedPage
import de.galsator.endiosone.oneWidgetBankData2.presentation.config.page.ibanupdated.IbanUpdatedPage
import de.galsator.endiosone.oneWidgetBankData2.presentation.config.page.menu.MenuPage

/**
 *
 * Nearest OOP representation of the tile's cardHeader.
 * Abstracts the configuration keys and basic safety of the header data and
 * requested properties by the human tile user (config holder).
 *
 */
class BankConfigValues(tileData: TileData) {
    /**
     * This is assigned in the init block. Kotlin runs property initializers and init blocks in
     * declaration order, so the page objects below are built before this field is set. That works
     * only because they read the constructor parameter, not this property.
     */
    val tileData: TileData
    /**
     * Each section object reads its keys eagerly, so building this class parses the whole page
     * configuration at once.
     */
    val explanationDataBlocked: ExplanationDataBlocked =
        ExplanationDataBlocked(
            tileData
        )
    val explanationNoBank: ExplanationNoBank =
        ExplanationNoBank(
            tileData
        )
    val groupBankData: GroupBankData =
        GroupBankData(
            tileData
        )
    val cssBankError: CssBankError =
        CssBankError(
            tileData
        )
    val contractsData: ContractsData =
        ContractsData(
            tileData
        )
    val contextSwitchData: ContextSwitch =
        ContextSwitch(
            tileData
        )
    val ibanEditPage: IbanEditPage =
        IbanEditPage(
            tileData
        )
    val directDebitPage: DirectDebitPage =
        DirectDebitPage(
            tileData
        )
    val ibanUpdatedPage: IbanUpdatedPage =
        IbanUpdatedPage(
            tileData
        )
    val ibanFailedPage: IbanFailedPage =
        IbanFailedPage(
            tileData
        )
    val menuPage: MenuPage =
        MenuPage(
            tileData
        )
    /**
     * Both values are parsed once in init from string config values.
     */
    val mock: Boolean
    val mockCase: Int

    /**
     *
     * @param tileData Valid header data containing all configuration
     * elements and their values.
     */
    init {
        this.tileData = tileData
        // String.toBoolean ignores case, so "true" or "TRUE" gives true, while "yes", "1" or a
        // missing key gives false.
        this.mock = tileData.configValue(KEY_MOCK)?.toBoolean() ?: false
        // toIntOrNull turns "3" into 3, and turns non-numeric text such as "two", or a missing
        // key, into 0, so a bad value never throws here.
        this.mockCase = tileData.configValue(KEY_MOCK_CASE)?.toIntOrNull() ?: 0
    }
}

/**
 * Config key enabling mock data.
 * */
private const val KEY_MOCK = "mock"

/**
 * Config key selecting which mock case is used.
 * */
private const val KEY_MOCK_CASE = "mockCase"
