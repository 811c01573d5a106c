/*
 * Builds the headline, description, button text and house/flat icon URLs for the housing-situation
 * question from the session's comparison screen config, and emits a navigation event to the
 * water-heating step when the button is pressed. Every text is read through one nullable lookup,
 * and any missing value becomes an empty string. The view state and icon URLs are built once, when
 * the view model is constructed.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.ui.comparison

import android.app.Application

import androidx.lifecycle.viewModelScope

import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.oneWidgetConsumption.css.ui.SessionViewModel
import de.galsator.endiosone.oneWidgetConsumption.css.ui.comparison.composables.IconUrls
import de.galsator.endiosone.oneWidgetConsumption.css.ui.comparison.model.ComparisonModel
import de.galsator.endiosone.oneWidgetConsumption.css.ui.comparison.model.ComparisonScreenConfigsValues
import de.galsator.endiosone.oneWidgetConsumption.css.ui.comparison.model.ComparisonViewState

import kotlinx.coroutines.launch

class ComparisonHouseSituationViewModel(
    app: Application,
    private val sessionViewModel: SessionViewModel?
) :
    StatefulViewModel<Void>(app) {
    /**
     * If the session or its config is null here, the view state keeps empty strings for the whole
     * life of this view model.
     */
    val viewState: ComparisonViewState = ComparisonViewState(
        getComparisonScreenConfigsValues()?.housingSituationHeadline.orEmpty(),
        getComparisonScreenConfigsValues()?.housingSituationDescription.orEmpty(),
        getComparisonScreenConfigsValues()?.housingSituationButton.orEmpty()
    )

    val iconUrls =
        IconUrls(
            getComparisonScreenConfigsValues()?.housingSituationIconHouse.orEmpty(),
            getComparisonScreenConfigsValues()?.housingSituationIconFlat.orEmpty()
        )

    /**
     * Returns null if the session, its CSS config or the comparison section is null, and callers
     * fall back to empty strings.
     */
    private fun getComparisonScreenConfigsValues(): ComparisonScreenConfigsValues? {
        return sessionViewModel?.cssConfigValues?.comparisonScreenConfigsValues
    }

    /**
     * Passes the incoming model on unchanged as a navigation argument, together with the navbar
     * title.
     */
    fun onButtonClick(comparisonModel: ComparisonModel) {
        // The send is launched in viewModelScope because it must run inside a coroutine, so the
        // event is dropped if the view model is cleared first.
        viewModelScope.launch {
            _localViewEvents.send(
                StatefulViewModel.ViewEvent.NavigateTo(
                    ComparisonHouseSituationFragmentDirections.navToComparisonWaterHeatingFragment(
                        getComparisonScreenConfigsValues()?.navbar.orEmpty(),
                        comparisonModel
                    )
                )
            )
        }
    }
}
