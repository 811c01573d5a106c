/*
 * Turns a meter and its contract into UI models for the consumption widget.
 * createConsumptionSharedModel copies fields from both sources, plus the widget id, into one
 * shared model. createConsumptionModelCombined either reuses the meter's prepared combined model
 * or builds a neutral placeholder from string resources. Both methods are stateless and can be
 * called in any order.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.ui.consumption.model

import android.content.Context
import de.galsator.endiosone.oneWidgetConsumption.css.R
import de.galsator.endiosone.oneWidgetConsumption.css.data.network.model.contracts.ConsumptionCssContract
import de.galsator.endiosone.oneWidgetConsumption.css.data.network.model.contracts.ConsumptionCssMeter

/**
 * Factory for creating the different ConsumptionModels used in the Consumption Module.
 */
object ConsumptionModelFactory {

    fun createConsumptionSharedModel(
        meter: ConsumptionCssMeter,
        contract: ConsumptionCssContract,
        widgetId: Long
    ) : ConsumptionSharedModel {
        // Missing nested response data is tolerated: showHousingComparison becomes false when the
        // UI response is null, and both consumption figures default to the string "0" when
        // obisData or the year entry is absent. Other nullable fields pass through unchanged.
        return ConsumptionSharedModel(
            yearlyComparisonResult = meter.consumptionWidgetUIResponse?.yearlyComparisonResult,
            showHousingComparison = meter.consumptionWidgetUIResponse?.showHousingComparison == true,
            housingComparisonResult = meter.consumptionWidgetUIResponse?.housingComparisonResult,
            meterId = meter.meterNumber,
            tariffName = contract.getTariffName(),
            currentYearStart = contract.getCurrentBillingStartDateFormatted(),
            latestReadingDate = meter.getLatestReadingDateFormatted(),
            predictedConsumption = meter.getObisData()?.currentYear?.predictedConsumption ?: "0",
            consumption = meter.getObisData()?.previousYear?.consumption ?: "0",
            housingComparisonValue = meter.getHousingComparisonValue(),
            readingUnit = contract.getReadingUnit(),
            housingLabel = meter.consumptionWidgetUIResponse?.housingLabel,
            dayAndNightLeftTariff = meter.getDayAndNightLeftTariff(),
            dayAndNightRightTariff = meter.getDayAndNightRightTariff(),
            dayAndNightPredictedConsumption = meter.getCombinedPredictedConsumption(),
            dayAndNightConsumptionPreviousYear = meter.getCombinedConsumptionPreviousYear(),
            widgetId = widgetId,
        )
    }

    /**
     * If the meter's comparison result is not [ConsumptionModel.Type.NEUTRAL] and its consumption is shown,
     * the model is a copy of the meter's combined consumption with the given reading unit.
     * Otherwise a [ConsumptionModel.Type.NEUTRAL] model with the fallback labels is returned.
     */
    fun createConsumptionModelCombined(context: Context, meter: ConsumptionCssMeter, readingUnit: String? = null): ConsumptionModel {
        // Both checks must pass, so a POSITIVE meter with showConsumption false still gets the
        // placeholder.
        return if (meter.getComparisonResultType() != ConsumptionModel.Type.NEUTRAL && meter.getShowConsumption()) {
            // copy keeps every other field of the prepared model but always replaces its reading
            // unit, and a null argument becomes an empty string.
            meter.getCombinedConsumption().copy(readingUnit = readingUnit ?: "")
        } else {
            // The placeholder takes its bar labels and low bar value from resource strings, so it
            // needs a Context. Only the high bar value comes from the meter's housing comparison
            // value.
            ConsumptionModel(
                resultType = ConsumptionModel.Type.NEUTRAL,
                readingUnit = readingUnit ?: "",
                lowBarLabel = context.getString(R.string.consumption_css_no_current_consumption),
                lowBarValue = context.getString(R.string.consumption_css_report_meter_reading),
                highBarLabel = context.getString(R.string.consumption_css_average),
                highBarValue = meter.getHousingComparisonValue()
            )
        }
    }

}
