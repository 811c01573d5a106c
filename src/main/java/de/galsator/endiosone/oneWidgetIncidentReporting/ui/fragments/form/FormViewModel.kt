/*
 * Loads the form for one incident category and exposes it as view state. getFormData emits
 * Loading, fetches the category's form fields from the repository, maps them to views with
 * FormDataMapper and emits the result. On failure it also sends a navigation event to the error
 * screen for the data form.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.ui.fragments.form

import android.app.Application
import android.content.Context
import androidx.lifecycle.viewModelScope
import de.galsator.endiosone.foundation.common.coroutines.CoroutineContextProvider
import de.galsator.endiosone.foundation.model.appconfig.location.LocationModel
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.viewmodel.mapToVmState
import de.galsator.endiosone.oneWidgetIncidentReporting.data.repository.IncidentReportingRepository
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.formViews.BaseFormView
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.fragments.error.model.ErrorType
import kotlinx.coroutines.launch

internal class FormViewModel(
    application: Application,
    private val incidentRepository: IncidentReportingRepository,
    private val formDataMapper: FormDataMapper,
    private val contextProvider: CoroutineContextProvider
) : StatefulViewModel<List<BaseFormView>>(application) {

    fun getFormData(context: Context, categoryId: Int, location: LocationModel?) {
        // Runs on the main context from the provider, so the mapper builds its views there.
        viewModelScope.launch(contextProvider.main()) {
            _localState.emit(VmState.Loading())
            val response = incidentRepository.getFormDataByCategoryId(categoryId)
            val data = response.mapToVmState {
                formDataMapper.mapFromDataToViews(context, it.formFields, location)
            }
            _localState.emit(data)
            // The state is emitted before navigating, so observers get the error state as well as
            // the event. Both Error and NetworkError lead to the same data-form error screen.
            if (data is VmState.Error || data is VmState.NetworkError) {
                val directions = FormFragmentDirections.navToErrorFragment(ErrorType.DATA_FORM)
                _localViewEvents.send(ViewEvent.NavigateTo(directions))
            }
        }
    }
}
