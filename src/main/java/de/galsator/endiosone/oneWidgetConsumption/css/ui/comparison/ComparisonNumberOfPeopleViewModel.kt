/*
 * Runs the person-count step of the comparison questionnaire. Its texts come from the session's
 * shared CSS configuration. A button press emits a navigation event to the house-situation step
 * that carries the chosen count, and the fragment collecting viewEvents performs the navigation.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.ui.comparison

import android.app.Application

import androidx.lifecycle.viewModelScope

import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.oneWidgetConsumption.css.ui.SessionViewModel
import de.galsator.endiosone.oneWidgetConsumption.css.ui.comparison.model.ComparisonModel
import de.galsator.endiosone.oneWidgetConsumption.css.ui.comparison.model.ComparisonScreenConfigsValues
import de.galsator.endiosone.oneWidgetConsumption.css.ui.comparison.model.ComparisonViewState

import kotlinx.coroutines.launch

class ComparisonNumberOfPeopleViewModel(
    app: Application,
    private val sessionViewModel: SessionViewModel?
) : StatefulViewModel<Void>(app) {

    /**
     * Built once at construction, so later changes to the session configuration are not reflected.
     * A null session or missing config gives an empty string for each text.
     */
    val viewState: ComparisonViewState = ComparisonViewState(
        getComparisonScreenConfigsValues()?.personHeadline ?: "",
        getComparisonScreenConfigsValues()?.personDescription ?: "",
        getComparisonScreenConfigsValues()?.personButtonProceed ?: "",
    )

    private fun getComparisonScreenConfigsValues(): ComparisonScreenConfigsValues? {
        return sessionViewModel?.cssConfigValues?.comparisonScreenConfigsValues
    }
    fun onButtonClick(numOfPeople: Int) {
        // The event is sent inside viewModelScope. numOfPeople goes unchecked into a new
        // ComparisonModel, and a missing navbar text becomes an empty string.
        viewModelScope.launch {
            _localViewEvents.send(
                ViewEvent.NavigateTo(
                    ComparisonNumberOfPeopleFragmentDirections
                        .navToComparisonHouseSituationFragment(getComparisonScreenConfigsValues()?.navbar ?: "",
                            ComparisonModel(numOfPeople)
                        )
                )
            )
        }
    }
}
