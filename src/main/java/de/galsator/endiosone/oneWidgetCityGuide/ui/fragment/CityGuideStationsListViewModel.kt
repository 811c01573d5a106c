/*
 * Loads the points of interest of one city guide tour and publishes them as list state. The tour
 * id is formatted into a query string taken from resources, sent through the repository, and the
 * mapped result is stored between two progress events on viewEvents.
 */
package de.galsator.endiosone.oneWidgetCityGuide.ui.fragment

import android.app.Application

import androidx.lifecycle.viewModelScope

import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.viewmodel.mapToState
import de.galsator.endiosone.oneWidgetCityGuide.R
import de.galsator.endiosone.oneWidgetCityGuide.domain.model.CityGuideBody
import de.galsator.endiosone.oneWidgetCityGuide.domain.model.CityGuideStation
import de.galsator.endiosone.oneWidgetCityGuide.domain.repository.CityGuideRepository

import kotlinx.coroutines.launch

class CityGuideStationsListViewModel(
    private val app: Application,
    private val contentHubRepository: CityGuideRepository
) : StatefulViewModel<List<CityGuideStation>>(app) {

    fun getTourById(tourId: Int) {
        val query = app.getString(R.string.one_widget_city_guide_query_tour_item, tourId)
        viewModelScope.launch {
            viewEvents().value = ViewEvent.Progress(true)
            // mapToState turns the repository result into state, taking the points of interest
            // from the tour's city guide data on success; progress is switched off only after this
            // assignment.
            localState.value =
                contentHubRepository.getTour(
                    CityGuideBody(query)
                ).mapToState { it.data.cityGuide.pointsOfInterests }
            viewEvents().value = ViewEvent.Progress(false)
        }
    }
}
