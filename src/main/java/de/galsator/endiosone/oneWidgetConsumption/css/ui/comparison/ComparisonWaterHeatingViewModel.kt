/*
 * Holds the state and events of the water heating comparison step. Texts come from the session's
 * config; the two choices are fixed, with "yes" checked at first. A button click passes the model
 * to the session, and its callback sends a navigation event to the consumption screen.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.ui.comparison

import android.app.Application
import androidx.lifecycle.viewModelScope
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.oneWidgetConsumption.css.R
import de.galsator.endiosone.oneWidgetConsumption.css.ui.SessionViewModel
import de.galsator.endiosone.oneWidgetConsumption.css.ui.comparison.model.ComparisonModel
import de.galsator.endiosone.oneWidgetConsumption.css.ui.comparison.model.ComparisonScreenConfigsValues
import de.galsator.endiosone.oneWidgetConsumption.css.ui.comparison.model.ComparisonViewState
import de.galsator.endiosone.oneWidgetConsumption.css.ui.consumption.model.ConsumptionScreenConfig
import de.galsator.endiosone.oneWidgetConsumption.css.ui.info.model.InfoItem
import kotlinx.coroutines.launch

class ComparisonWaterHeatingViewModel(
    app: Application,
    private val sessionViewModel: SessionViewModel?
) : StatefulViewModel<Nothing>(app) {

    /**
     * Resolved once on first access; a null session or config is cached as null.
     */
    private val consumptionScreenConfig: ConsumptionScreenConfig? by lazy {
        sessionViewModel?.cssConfigValues?.consumptionScreenConfig
    }

    /**
     * Re-read on every access, but viewState reads it only once, at construction.
     */
    private val comparisonScreenConfigsValues: ComparisonScreenConfigsValues?
        get() = sessionViewModel?.cssConfigValues?.comparisonScreenConfigsValues

    /**
     * Built once when the ViewModel is created; missing config texts become empty strings.
     */
    val viewState = ComparisonViewState(
        headline = comparisonScreenConfigsValues?.housingWaterHeadline.orEmpty(),
        description = comparisonScreenConfigsValues?.housingWaterDescription.orEmpty(),
        buttonText = comparisonScreenConfigsValues?.housingWaterButton.orEmpty(),
        infoItems = listOf(
            InfoItem(
                iconRes = R.drawable.ic_water, // use the same image
                headlineRes = R.string.consumption_css_water_heating_yes,
                isEnabled = true
            ),
            InfoItem(
                iconRes = R.drawable.ic_water, // use the same image
                headlineRes = R.string.consumption_css_water_heating_no,
                isEnabled = false
            )
        )
    )

    fun onButtonClick(comparisonModel: ComparisonModel) {
        // With a null session nothing runs, so no navigation event is sent.
        sessionViewModel?.loadDeliveryAddressList(comparisonModel) {
            // send suspends, so the callback starts a coroutine tied to this ViewModel's lifetime.
            viewModelScope.launch {
                // Falls back to an empty string when the config or its navBar is null.
                val navBar = consumptionScreenConfig?.navBar ?: ""
                _localViewEvents.send(
                    ViewEvent.NavigateTo(
                        ComparisonWaterHeatingFragmentDirections.navToConsumptionFragment(navBar)
                    )
                )
            }
        }
    }
}
