/*
 * Builds the energy-price-cap dashboard state from the tile configuration and the currently
 * selected meter and contract, and posts navigation events. Config values come from the tile data
 * found for the widget id. The price cap overview comes from the selected meter's first obis entry
 * when the view model is created. setState merges both into one DashboardState, picking texts,
 * icon and colors by whether the prediction stays under the subsidized limit. The navigation
 * methods post ViewEvent.NavigateTo on localViewEvents, with screen targets from config or an
 * empty string.
 */
package de.galsator.endiosone.oneWidgetEnergyPriceCap.ui.dashboard

import android.app.Application
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.oneWidgetEnergyPriceCap.R
import de.galsator.endiosone.oneWidgetEnergyPriceCap.configs.EpcConfigValues
import de.galsator.endiosone.oneWidgetEnergyPriceCap.data.provider.SelectionProvider

/**
 * Uses the widget id to find its tile data, and reads the meter and contract selection from
 * selectionProvider both at construction and inside setState.
 */
class DashboardViewModel(
    app: Application,
    tileDataContainer: TileDataContainer,
    widgetId: Long,
    private val selectionProvider: SelectionProvider
) : StatefulViewModel<DashboardState>(app) {
    /**
     * Lazy, but the dashboardConfigsValues initializer below forces it during construction; it is
     * null when no tile data matches widgetId, which turns setState into a no-op and makes
     * config-driven navigation targets empty strings.
     */
    val cssConfigValues by lazy {
        tileDataContainer.findTileData(widgetId)?.let { tileData ->
            EpcConfigValues(tileData)
        }
    }

    private val dashboardConfigsValues = cssConfigValues?.dashboardConfigsValues

    /**
     * Read once when the view model is created, so every setState call reuses this overview even
     * though it rereads the selected meter and contract each time.
     */
    private val priceCapOverview = selectionProvider.selectedMeterFirstObis?.priceCapOverview
    /**
     * A null overview and a null flag both give false, so missing data selects the
     * increased-expenditure texts, the alert icon and the negative colors.
     */
    private val isPredictionUnderSubsidizedLimit =
        priceCapOverview?.isPredictionUnderSubsidizedLimit == true

    fun setState() {
        // Without dashboard config nothing is posted and the previous state stays; inside run the
        // unqualified config fields below resolve against dashboardConfigsValues.
        dashboardConfigsValues?.run {
            localState.value = State.Success(
                DashboardState(
                    latestReadingDateFormatted = selectionProvider.selectedMeter?.latestReadingDateFormatted,
                    forecastPanel = ForecastPanel(
                        priceCapOverview?.allowUserInput ?: false,
                        selectionProvider.selectedContract?.tariff?.name,
                        selectionProvider.selectedContract?.contractNumber,
                    ),
                    actionPanel = ActionPanel(
                        when (isPredictionUnderSubsidizedLimit) {
                            // Each when below takes the reduced, thumb-up or positive variant only
                            // when the flag is exactly true, and the other variant in every other
                            // case.
                            true -> reducedExpenditurePanelHeader
                            else -> increasedExpenditurePanelHeader
                        },
                        when (isPredictionUnderSubsidizedLimit) {
                            true -> reducedExpenditurePanelBody
                            else -> increasedExpenditurePanelBody
                        },
                        when (isPredictionUnderSubsidizedLimit) {
                            true -> R.drawable.ic_thumb_up
                            else -> R.drawable.ic_dialog_alert
                        },
                        when (isPredictionUnderSubsidizedLimit) {
                            true -> positiveActionPanelColor
                            else -> negativeActionPanelColor
                        },
                    ),
                    barGraphData = BarGraphData(
                        priceCapOverview?.currentConsumption,
                        priceCapOverview?.predictedConsumption,
                        priceCapOverview?.subsidizedConsumptionLimit,
                        priceCapOverview?.predictedToTargetPercentage,
                        priceCapOverview?.baselineConsumption,
                        selectionProvider.selectedContract?.reportingUnitLabels?.consumption,
                        BarGraphColors(
                            when (isPredictionUnderSubsidizedLimit) {
                                true -> positiveCurrentConsumptionLegendColor
                                else -> negativeCurrentConsumptionLegendColor
                            },
                            when (isPredictionUnderSubsidizedLimit) {
                                true -> positiveProjectedConsumptionLegendColor
                                else -> negativeProjectedConsumptionLegendColor
                            }
                        )
                    ),
                    monthsList = MonthsList(
                        selectionProvider.selectedMeterFirstObis?.monthlyConsumptionBreakdown?.take(
                            MAX_LIST_SIZE
                        ) ?: listOf(),
                        selectionProvider.selectedContract?.reportingUnitLabels?.consumption ?: ""
                    ),
                    buttons = Buttons(
                        meterReadingTitle = meterReadingButton,
                        allMonthsTitle = allMonthsButton
                    ),
                    dialog = DashboardDialog(
                        showDisclaimer = showDisclaimer,
                        message = disclaimerTextBody,
                        primaryButton = disclaimerAcceptButton
                    )
                )
            )
        }
    }

    /**
     * Falls back to an empty screen target when no price details config exists; the config-driven
     * navigations below follow the same rule.
     */
    fun goToPriceDetails() {
        localViewEvents.value = ViewEvent.NavigateTo(
            DashboardFragmentDirections.toPriceDetails(
                cssConfigValues?.priceDetailsConfigsValues?.priceDetailsScreenNav ?: ""
            )
        )
    }

    /**
     * Needs no config value, so it navigates even when cssConfigValues is null.
     */
    fun toSubsidizedConsumptionLimitManualEntry() {
        localViewEvents.value = ViewEvent.NavigateTo(
            DashboardFragmentDirections.toSubsidizedConsumptionLimitManualEntry()
        )
    }

    fun toMeterReadingDisclaimer() {
        localViewEvents.value = ViewEvent.NavigateTo(
            DashboardFragmentDirections.toMeterReadingDisclaimer(
                cssConfigValues?.meterReadingDisclaimerConfigsValues?.meterReadingScreenNav ?: ""
            )
        )
    }

    fun toMonths() {
        localViewEvents.value = ViewEvent.NavigateTo(
            DashboardFragmentDirections.toMonths(
                cssConfigValues?.dashboardConfigsValues?.allMonthsScreenNav ?: ""
            )
        )
    }

    companion object {
        /**
         * Limits monthsList to the first three monthly breakdown entries; a missing breakdown
         * becomes an empty list and a missing unit an empty string.
         */
        private const val MAX_LIST_SIZE = 3
    }
}
