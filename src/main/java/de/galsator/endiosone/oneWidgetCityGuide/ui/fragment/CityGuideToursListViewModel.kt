/*
 * Loads the tours of one city guide widget into the view model's state and marks progress around
 * the load. The progress event is set to true before the repository call and back to false after
 * the state is assigned.
 */
package de.galsator.endiosone.oneWidgetCityGuide.ui.fragment

import android.app.Application
import androidx.lifecycle.viewModelScope
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.viewmodel.mapToState
import de.galsator.endiosone.oneWidgetCityGuide.R
import de.galsator.endiosone.oneWidgetCityGuide.domain.model.CityGuideBody
import de.galsator.endiosone.oneWidgetCityGuide.domain.model.CityGuideTour
import de.galsator.endiosone.oneWidgetCityGuide.domain.repository.CityGuideRepository
import kotlinx.coroutines.launch

class CityGuideToursListViewModel(
    private val widgetId: Long,
    private val app: Application,
    private val contentHubRepository: CityGuideRepository,
) : StatefulViewModel<List<CityGuideTour>>(app) {

    fun getTours() {
        // The query is a string resource formatted with widgetId. It is read on the calling
        // thread, before the coroutine starts.
        val query = app.getString(R.string.one_widget_city_guide_query_tours, widgetId)
        viewModelScope.launch {
            localViewEvents.value = ViewEvent.Progress(true)
            // mapToState wraps the repository result as state and keeps only
            // data.cityGuides.select from a loaded body.
            localState.value = contentHubRepository.getTours(CityGuideBody(query)).mapToState { it.data.cityGuides.select }
            localViewEvents.value = ViewEvent.Progress(false)
        }
    }
}
