/*
 * Builds the consumption overview screen's display model from the contract, meter and
 * configuration held by an optional session, and turns user taps into navigation requests. The
 * init block tracks screen views, may request a warning screen, and then assembles one
 * ConsumptionOverviewConfiguration whose cards and callbacks point back at the private navigation
 * methods below. Navigation goes out through _localViewEvents from viewModelScope coroutines,
 * while a tap on the projected-consumption card goes out separately on overviewEvent as ShowPopup.
 * With no session, every derived value falls back to null, empty, false or -1.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.ui.consumption

import android.app.Application
import androidx.lifecycle.viewModelScope
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.common.result.OneResult
import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.oneWidgetConsumption.css.R
import de.galsator.endiosone.oneWidgetConsumption.css.data.network.model.contracts.ConsumptionCssContract
import de.galsator.endiosone.oneWidgetConsumption.css.data.network.model.contracts.ConsumptionCssMeter
import de.galsator.endiosone.oneWidgetConsumption.css.data.network.model.contracts.ConsumptionYearModel
import de.galsator.endiosone.oneWidgetConsumption.css.data.network.model.contracts.showDayNightConsumptionView
import de.galsator.endiosone.oneWidgetConsumption.css.ui.SessionViewModel
import de.galsator.endiosone.oneWidgetConsumption.css.ui.comparison.model.ComparisonScreenConfigsValues
import de.galsator.endiosone.oneWidgetConsumption.css.ui.consumption.composables.models.CardBackgroundType
import de.galsator.endiosone.oneWidgetConsumption.css.ui.consumption.composables.models.ConsumptionCard
import de.galsator.endiosone.oneWidgetConsumption.css.ui.consumption.composables.models.ConsumptionOverviewConfiguration
import de.galsator.endiosone.oneWidgetConsumption.css.ui.consumption.model.ConsumptionOverviewScreenConfig
import de.galsator.endiosone.oneWidgetConsumption.css.ui.consumption.models.MeterReadingHistoryModel
import de.galsator.endiosone.oneWidgetConsumption.css.ui.core.orZero
import de.galsator.endiosone.oneWidgetConsumption.css.ui.menu.models.MenuOptionId
import de.galsator.endiosone.oneWidgetConsumption.css.ui.menu.models.toNavigationParams
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

internal class ConsumptionOverviewViewModel(
    private val app: Application,
    private val widgetLinkService: OneWidgetLinkService,
    private val sessionViewModel: SessionViewModel? = null
) : StatefulViewModel<Void>(app) {
    /**
     * These two fields take their values once, at construction, so a later change of selection in
     * the session is not seen by this instance.
     */
    private val selectedContract: ConsumptionCssContract? = sessionViewModel?.selectedContract
    private val selectedMeter: ConsumptionCssMeter? = sessionViewModel?.selectedMeter
    /**
     * Unlike the fields above, these getters read the session's config again on every access.
     */
    val screenConfig: ConsumptionOverviewScreenConfig? get() = sessionViewModel?.cssConfigValues?.consumptionOverviewScreenConfig
    private val comparisonScreenConfigsValues: ComparisonScreenConfigsValues? get() = sessionViewModel?.cssConfigValues?.comparisonScreenConfigsValues
    /**
     * Empty when there is no contract or unit; it is shared by every card's unit and by the
     * day/night text.
     */
    private val consumptionUnit by lazy {
        selectedContract?.consumptionUnit?.value.orEmpty()
    }

    /**
     * A MutableSharedFlow created without arguments has no replay, so a ShowPopup emitted while
     * nothing collects is lost.
     */
    internal val _overviewEvent = MutableSharedFlow<OverviewEvent>()
    val overviewEvent: SharedFlow<OverviewEvent> = _overviewEvent
    val overviewConfiguration: ConsumptionOverviewConfiguration

    init {
        // An insufficient-data meter adds a second screen-view event, tracked before the general
        // one.
        if (selectedMeter?.isInsufficientData() == true) {
            sessionViewModel?.trackEvent(
                "Verbrauchsübersicht: Keine aktuellen Daten",
                eventType = EventType.SCREEN_VIEW
            )
        }
        // A negative projection both requests the warning screen here and gives the projected card
        // a NEGATIVE background below.
        if (selectedMeter != null && selectedMeter?.isNegativeProjection() == true) {
            showWarningDialogue()
        }
        sessionViewModel?.trackEvent("Verbrauchsübersicht", eventType = EventType.SCREEN_VIEW)
        // The conditions for the budget-billing and comparison callbacks are checked only here;
        // when they fail, the callback is null for the life of this instance.
        overviewConfiguration = ConsumptionOverviewConfiguration(
            tariffName = selectedContract?.getTariffName(),
            contractNumber = selectedContract?.contractNumber,
            isInsufficientData = selectedMeter?.isInsufficientData() == true,
            noRecentDataDescription = screenConfig?.noRecentDataDescription,
            noRecentDataButtonReading = screenConfig?.noRecentDataButtonReading,
            meterReadingClick = ::goToMeterReading,
            currentConsumption = selectedContract?.consumptionPerYear?.current?.toConsumptionCard(
                title = screenConfig?.currentConsumptionLabel,
                backgroundType = CardBackgroundType.NEUTRAL
            ),
            predictedConsumption = selectedContract?.consumptionPerYear?.predicted?.toConsumptionCard(
                title = screenConfig?.projectedConsumptionLabel,
                backgroundType = when (selectedMeter?.isNegativeProjection() == true) {
                    true -> CardBackgroundType.NEGATIVE
                    false -> CardBackgroundType.NEUTRAL
                },
                clickListener = { viewModelScope.launch { _overviewEvent.emit(OverviewEvent.ShowPopup) } }
            ),
            previousConsumption = selectedContract?.consumptionPerYear?.previous?.toConsumptionCard(
                title = screenConfig?.previousYearConsumptionLabel
            ),
            historyItems = sessionViewModel?.meterReadingHistoryList.orEmpty(),
            historyClickListener = { meterReading ->
                if (meterReading != null) goToMeterReadingDetails(meterReading)
                else goToMeterHistoryList()
            },
            budgetBillingTitle = screenConfig?.budgetBillingButton.orEmpty(),
            budgetBillingClick = ::goToBudgetBilling.takeIf { isConsumptionDataAvailable() && isBudgetBillingExists() },
            comparisonTitle = screenConfig?.houseHoldComparisonButton.orEmpty(),
            comparisonClick = ::goToComparison.takeIf { isConsumptionDataAvailable() && isHouseHoldComparisonExists() },
            contextSelectionTitle = sessionViewModel?.cssConfigValues?.consumptionOverviewScreenConfig?.contextSelectionTitle,
            showContextSwitch = sessionViewModel?.cssConfigValues?.consumptionOverviewScreenConfig?.showContextSwitch ?: false,
            labelContextSwitch = sessionViewModel?.cssConfigValues?.consumptionOverviewScreenConfig?.labelContextSwitch,
            showContract = sessionViewModel?.cssConfigValues?.contractOverviewScreenConfigsValues?.showContractNumber == true,
            mock = sessionViewModel?.cssConfigValues?.mock == true
        )
    }

    /**
     * Only a Success from the link service counts; any other result means the budget-billing
     * widget is treated as unavailable.
     */
    private fun isBudgetBillingExists(): Boolean {
        return widgetLinkService.supportsNavigateTo(
            OneWidgetLinkService.Destination.Widget(null, "one_widget_css_budget_billing")
        ) is OneResult.Success
    }

    private fun isHouseHoldComparisonExists(): Boolean {
        // Either the meter's own flag or an electricity contract enables the household comparison.
        return selectedMeter?.getShowHousingComparison() == true || selectedContract?.isElectricityType() == true
    }

    /**
     * True when at least one of the three yearly totals is positive. For example, totals of 0, 0
     * and 12 give true, and a missing meter gives false.
     */
    private fun isConsumptionDataAvailable(): Boolean {
        return selectedMeter != null && (selectedMeter.getTotalCurrentYearConsumption() > 0
                || selectedMeter.getTotalPredictedConsumption() > 0 || selectedMeter.getTotalPreviousConsumption() > 0)
    }

    private fun ConsumptionYearModel.toConsumptionCard(
        title: String?,
        backgroundType: CardBackgroundType = CardBackgroundType.DEFAULT,
        clickListener: (() -> Unit)? = null
    ): ConsumptionCard? {
        // Average per day is total divided by elapsed days: 365 over 73 days gives 5.0. With zero
        // days the division is skipped and null goes to orZero, so no division by zero happens.
        val durationDays = daysElapsed.orZero()
        val totalConsumption = consumption.total.orZero()
        val averageCosnumption = (if (durationDays == 0) null
        else totalConsumption.toDouble() / durationDays).orZero()
        // The card is built but then discarded unless the total is positive, so a year with a
        // total of 0 yields a null card.
        return ConsumptionCard(
            title = title.orEmpty(),
            unit = consumptionUnit,
            daysElapsed = durationDays,
            startDate = startDate,
            endDate = endDate,
            consumption = totalConsumption,
            average = averageCosnumption,
            dayNightConsumption = if (consumption.showDayNightConsumptionView) getDayNightString(
                dayConsumption = consumption.ht.orZero(),
                nightConsumption = consumption.nt.orZero()
            ) else null,
            negativeColor = screenConfig?.highlightColor,
            backgroundType = backgroundType,
            clickListener = clickListener
        ).takeIf { totalConsumption > 0 }

    }

    /**
     * The arguments go night first (value, unit, NT label), then day (value, unit, HT label), and
     * this order must match the placeholders of the format string.
     */
    private fun getDayNightString(dayConsumption: Int, nightConsumption: Int): String {
        return app.getString(
            R.string.consumption_css_day_night_consumption_format,
            nightConsumption,
            consumptionUnit,
            NIGHT_OBIS_LABEL,
            dayConsumption,
            consumptionUnit,
            DAY_OBIS_LABEL,

            )
    }

    /**
     * Sends an Action carrying navigation params for the meter menu option; without a session the
     * widget id is -1.
     */
    private fun goToMeterReading() {
        viewModelScope.launch {
            _localViewEvents.send(
                ViewEvent.Action(
                    *arrayOf(
                        MenuOptionId.OPTION_CSS_METER.toNavigationParams(
                            sessionViewModel?.widgetId ?: -1L
                        )
                    )
                )
            )
        }
        // Tracking runs right away, outside the coroutine, so it does not wait for the send to
        // complete.
        sessionViewModel?.trackEvent(
            "CSS Zählerstand",
            eventType = EventType.DEEPLINK
        )
    }

    /**
     * The history list screen gets its title from a string resource, not from the screen config.
     */
    private fun goToMeterHistoryList() {
        viewModelScope.launch {
            val action =
                ConsumptionOverviewFragmentDirections.navToMeterHistoryList(app.getString(R.string.consumption_css_meter_reading))
            _localViewEvents.send(
                ViewEvent.NavigateTo(action)
            )

        }
    }

    /**
     * The selected reading is passed to the details screen along with its title, which is empty
     * when the config has no label.
     */
    private fun goToMeterReadingDetails(meterReading: MeterReadingHistoryModel) {
        viewModelScope.launch {
            val action =
                ConsumptionOverviewFragmentDirections.navToMeterReadingDetails(
                    screenConfig?.consumptionDetailsScreenLabel ?: "",
                    meterReading
                )
            _localViewEvents.send(
                ViewEvent.NavigateTo(action)
            )

        }
    }

    /**
     * Follows the same pattern as goToMeterReading, with the budget-billing menu option and its
     * own deeplink name.
     */
    private fun goToBudgetBilling() {
        viewModelScope.launch {
            _localViewEvents.send(
                ViewEvent.Action(
                    *arrayOf(
                        MenuOptionId.OPTION_WIDGET_BUDGET_BILLING.toNavigationParams(
                            sessionViewModel?.widgetId ?: -1L
                        )
                    )
                )
            )
        }
        sessionViewModel?.trackEvent(
            "CSS Abschlag",
            eventType = EventType.DEEPLINK
        )
    }

    /**
     * The comparison start screen receives the navbar text from the comparison config, or empty
     * when that is missing.
     */
    private fun goToComparison() {
        viewModelScope.launch {
            val dir =
                ConsumptionOverviewFragmentDirections.navToComparisonStartFragment(
                    comparisonScreenConfigsValues?.navbar.orEmpty()
                )
            _localViewEvents.send(
                ViewEvent.NavigateTo(dir)
            )
        }
    }

    /**
     * Called only from init when the projection is negative.
     */
    private fun showWarningDialogue() {
        viewModelScope.launch {
            val dir = ConsumptionOverviewFragmentDirections.navToConsumptionWarningFragment()
            _localViewEvents.send(
                ViewEvent.NavigateTo(dir)
            )
        }
    }

    /**
     * Labels inserted into the day/night text next to each value.
     */
    companion object {
        private const val DAY_OBIS_LABEL = "HT"
        private const val NIGHT_OBIS_LABEL = "NT"
    }

    /**
     * ShowPopup is emitted only by the click listener of the projected-consumption card.
     */
    sealed class OverviewEvent {
        object ShowPopup : OverviewEvent()
    }
}
