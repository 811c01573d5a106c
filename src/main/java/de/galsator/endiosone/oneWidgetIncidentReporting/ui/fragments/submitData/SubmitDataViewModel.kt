/*
 * Submits a new incident. It maps the model to a request body, sends it through the repository and
 * publishes the outcome as this view model's state, which is typed to the incident detail
 * response.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.ui.fragments.submitData

import android.app.Application

import androidx.lifecycle.viewModelScope

import de.galsator.endiosone.foundation.viewmodel.mapToVmState
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.oneWidgetIncidentReporting.data.model.incidentDetail.IncidentDetailResponse
import de.galsator.endiosone.oneWidgetIncidentReporting.data.repository.IncidentReportingRepository
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.fragments.model.NewIncidentModel

import kotlinx.coroutines.launch

class SubmitDataViewModel(
    application: Application,
    private val incidentRepository: IncidentReportingRepository,
    private val submitDataMapper: SubmitDataMapper,
) : StatefulViewModel<IncidentDetailResponse>(application) {

    fun submitIncident(newIncidentModel: NewIncidentModel) {
        viewModelScope.launch {
            // Loading is set before the mapping and request run, so observers can show progress
            // for the whole submission.
            _localState.value = StatefulViewModel.VmState.Loading()
            submitDataMapper.mapNewIncidentModelToBody(
                newIncidentModel,
            ).let { newIncidentBody ->
                _localState.value = incidentRepository.createIncident(
                    newIncidentBody,
                ).mapToVmState { it }
            }
        }
    }
}
