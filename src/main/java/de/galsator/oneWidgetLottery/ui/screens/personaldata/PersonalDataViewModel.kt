/*
 * Loads user data into a personal-data form state and lets the screen replace it with edited
 * values, both through the inherited state LiveData.
 */
package de.galsator.oneWidgetLottery.ui.screens.personaldata

import android.app.Application
import androidx.lifecycle.viewModelScope
import de.galsator.endiosone.foundation.user.domain.usecase.getuserdata.GetUserDataUseCase
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.viewmodel.mapToState
import de.galsator.oneWidgetLottery.ui.viewstates.PersonalDataState
import kotlinx.coroutines.launch

class PersonalDataViewModel(
    app: Application,
    val widgetId: Long,
    private val getUserDataUseCase: GetUserDataUseCase,
) : StatefulViewModel<PersonalDataState>(app) {

    fun requestUserData() = viewModelScope.launch {
        localViewEvents.value = ViewEvent.Progress(true)

        // On success the profile is converted to form fields.
        localState.value = getUserDataUseCase().mapToState { it.mapToPersonalDataState() }

        localViewEvents.value = ViewEvent.Progress(false)
    }

    fun onPersonalDataEntered(personalDataState: PersonalDataState) {
        // Edits are always published as success, overwriting any loaded or error state.
        localState.value = State.Success(personalDataState)
    }
}
