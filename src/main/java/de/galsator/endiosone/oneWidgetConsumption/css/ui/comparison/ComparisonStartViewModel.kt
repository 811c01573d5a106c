/*
 * Drives the start screen of the comparison flow: its texts come from the session's comparison
 * config, it lists three fixed steps, and the proceed button emits a navigation event to the
 * number-of-people screen carrying the navbar title.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.ui.comparison

import android.app.Application
import androidx.lifecycle.viewModelScope
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.oneWidgetConsumption.css.R
import de.galsator.endiosone.oneWidgetConsumption.css.ui.SessionViewModel
import de.galsator.endiosone.oneWidgetConsumption.css.ui.comparison.model.ComparisonScreenConfigsValues
import de.galsator.endiosone.oneWidgetConsumption.css.ui.comparison.model.ComparisonViewState
import de.galsator.endiosone.oneWidgetConsumption.css.ui.info.model.InfoItem
import kotlinx.coroutines.launch

class ComparisonStartViewModel(app: Application, private val sessionViewModel: SessionViewModel?) :
    StatefulViewModel<Void>(app) {

    /**
     * Re-read on every access, so a missing session or config gives null and each text falls back
     * to an empty string.
     */
    private val comparisonScreenConfigsValues: ComparisonScreenConfigsValues?
        get() = sessionViewModel?.cssConfigValues?.comparisonScreenConfigsValues

    /**
     * Computed once on first read, so later config changes are not seen.
     */
    val navTitle: String by lazy { comparisonScreenConfigsValues?.navbar ?: "" }

    /**
     * Built once at construction from the config as it is then.
     */
    val viewState = ComparisonViewState(
        headline = comparisonScreenConfigsValues?.startHeadline ?: "",
        description = comparisonScreenConfigsValues?.startDescription ?: "",
        buttonText = comparisonScreenConfigsValues?.startButtonProceed ?: "",
        infoItems = listOf(
            InfoItem(R.drawable.ic_number_1, headlineRes = R.string.number_of_people),
            InfoItem(R.drawable.ic_number_2, headlineRes = R.string.housing_situation),
            InfoItem(R.drawable.ic_number_3, headlineRes = R.string.water_treatment)
        )
    )

    fun onButtonClick() {
        // send suspends, so it runs in a coroutine tied to the view model's lifetime.
        viewModelScope.launch {
            val directions =
                ComparisonStartFragmentDirections.navToComparisonNumberOfPeopleFragment(
                    comparisonScreenConfigsValues?.navbar ?: ""
                )
            _localViewEvents.send(ViewEvent.NavigateTo(directions))
        }
    }
}
