/*
 * Turns the dashboard's tile configuration into ready-to-use values: legend and panel colors as
 * Int, texts and labels as strings, and the disclaimer switch as a Boolean. Every property is read
 * from the same TileData once, when the object is built, so later reads never go back to the
 * configuration. Missing entries fall back to 0 for colors, an empty string for texts and false
 * for the flag.
 */
package de.galsator.endiosone.oneWidgetEnergyPriceCap.configs

import de.galsator.endiosone.foundation.model.tile.TileData
import de.galsator.endiosone.foundation.theme.domain.attr.color.parseColor

data class DashboardConfigsValues(private val tileData: TileData) {
    /**
     * All seven color properties go through toColor, so an unset or empty key yields 0 without a
     * parse attempt.
     */
    val positiveCurrentConsumptionLegendColor =
        tileData.configValue(POSITIVE_CURRENT_CONSUMPTION_LEGEND_COLOR).toColor()
    val positiveProjectedConsumptionLegendColor =
        tileData.configValue(POSITIVE_PROJECTED_CONSUMPTION_LEGEND_COLOR).toColor()
    val negativeCurrentConsumptionLegendColor =
        tileData.configValue(NEGATIVE_CURRENT_CONSUMPTION_LEGEND_COLOR).toColor()
    val negativeProjectedConsumptionLegendColor =
        tileData.configValue(NEGATIVE_PROJECTED_CONSUMPTION_LEGEND_COLOR).toColor()
    val positiveActionPanelColor =
        tileData.configValue(POSITIVE_ACTION_PANEL_COLOR).toColor()
    val negativeActionPanelColor =
        tileData.configValue(NEGATIVE_ACTION_PANEL_COLOR).toColor()
    val subsidizedConsumptionLegendColor =
        tileData.configValue(SUBSIDIZED_CONSUMPTION_LEGEND_COLOR).toColor()
    /**
     * Text entries use orEmpty, so the UI always gets a non-null String even when the key is
     * absent.
     */
    val increasedExpenditurePanelBody =
        tileData.configValue(INCREASED_EXPENDITURE_PANEL_BODY).orEmpty()
    val increasedExpenditurePanelHeader =
        tileData.configValue(INCREASED_EXPENDITURE_PANEL_HEADER).orEmpty()
    val reducedExpenditurePanelHeader =
        tileData.configValue(REDUCED_EXPENDITURE_PANEL_HEADER).orEmpty()
    val reducedExpenditurePanelBody =
        tileData.configValue(REDUCED_EXPENDITURE_PANEL_BODY).orEmpty()
    val meterReadingButton = tileData.configValue(METER_READING_BUTTON).orEmpty()
    val allMonthsButton = tileData.configValue(ALL_MONTHS_BUTTON).orEmpty()
    val disclaimerHeader = tileData.configValue(DISCLAIMER_HEADER).orEmpty()
    val disclaimerTextBody = tileData.configValue(DISCLAIMER_TEXT_BODY).orEmpty()
    val disclaimerAcceptButton = tileData.configValue(DISCLAIMER_ACCEPT_BUTTON).orEmpty()
    val allMonthsScreenNav = tileData.configValue(ALL_MONTHS_SCREEN_NAV).orEmpty()
    val monthlyMeterReadingButton = tileData.configValue(MONTHLY_METER_READING_BUTTON).orEmpty()
    /**
     * String?.toBoolean is true only for "true" in any letter case; null, "", "1" or "yes" all
     * give false, so the disclaimer stays off unless configured exactly that way.
     */
    val showDisclaimer = tileData.configValue(SHOW_DISCLAIMER).toBoolean()
    val dashboardScreenNav = tileData.configValue(DASHBOARD_SCREEN_NAV).orEmpty()

    /**
     * Maps null and "" to 0 without calling parseColor; any other text is passed to parseColor and
     * its result is returned. Example: null gives 0 and "" gives 0. A color that parses to 0 looks
     * the same to callers as a missing one.
     */
    private fun String?.toColor(): Int {
        return this?.let {
            if (it.isNotEmpty()) it.parseColor() else null
        } ?: 0
    }

    /**
     * Each key string must match its configuration entry exactly; the constants repeat the
     * property names, but renaming a property does not change the key it reads.
     */
    private companion object {
        private const val POSITIVE_CURRENT_CONSUMPTION_LEGEND_COLOR =
            "positiveCurrentConsumptionLegendColor"

        private const val POSITIVE_PROJECTED_CONSUMPTION_LEGEND_COLOR =
            "positiveProjectedConsumptionLegendColor"

        private const val NEGATIVE_CURRENT_CONSUMPTION_LEGEND_COLOR =
            "negativeCurrentConsumptionLegendColor"

        private const val NEGATIVE_PROJECTED_CONSUMPTION_LEGEND_COLOR =
            "negativeProjectedConsumptionLegendColor"

        private const val POSITIVE_ACTION_PANEL_COLOR =
            "positiveActionPanelColor"

        private const val NEGATIVE_ACTION_PANEL_COLOR =
            "negativeActionPanelColor"

        private const val SUBSIDIZED_CONSUMPTION_LEGEND_COLOR =
            "subsidizedConsumptionLegendColor"

        private const val INCREASED_EXPENDITURE_PANEL_BODY =
            "increasedExpenditurePanelBody"

        private const val INCREASED_EXPENDITURE_PANEL_HEADER =
            "increasedExpenditurePanelHeader"

        private const val REDUCED_EXPENDITURE_PANEL_HEADER =
            "reducedExpenditurePanelHeader"

        private const val REDUCED_EXPENDITURE_PANEL_BODY =
            "reducedExpenditurePanelBody"

        private const val METER_READING_BUTTON =
            "meterReadingButton"

        private const val ALL_MONTHS_BUTTON =
            "allMonthsButton"

        private const val DISCLAIMER_HEADER =
            "disclaimerHeader"

        private const val DISCLAIMER_TEXT_BODY =
            "disclaimerTextBody"

        private const val DISCLAIMER_ACCEPT_BUTTON =
            "disclaimerAcceptButton"

        private const val ALL_MONTHS_SCREEN_NAV =
            "allMonthsScreenNav"

        private const val MONTHLY_METER_READING_BUTTON =
            "monthlyMeterReadingButton"

        private const val SHOW_DISCLAIMER =
            "showDisclaimer"

        private const val DASHBOARD_SCREEN_NAV =
            "dashboardScreenNav"
    }

}
