/*
 * Loads the current user and changes one flag in its additional fields, with every outcome
 * published through the localState inherited from StatefulViewModel. The update path fetches a
 * fresh user, edits that object in place, and hands the same instance to the update use case.
 * Reads and updates share localState, so observers see the update result replace any earlier
 * loaded state. All work runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
 */
package de.galsator.endiosone.foundation.auth.ui.update

import android.app.Application
import androidx.lifecycle.viewModelScope
import de.galsator.endiosone.foundation.user.domain.usecase.getuserdata.GetUserDataUseCase
import de.galsator.endiosone.foundation.user.domain.usecase.update.UpdateUserDataUseCase
import de.galsator.endiosone.foundation.user.model.AdditionalFields
import de.galsator.endiosone.foundation.user.model.OneUser
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.viewmodel.mapToState
import kotlinx.coroutines.launch

class UpdateUserDataViewModel(
    application: Application,
    private val getUserDataUseCase: GetUserDataUseCase, // Use case to fetch user data
    private val updateUserDataUseCase: UpdateUserDataUseCase // Use case to update user data
) : StatefulViewModel<OneUser>(application) {

    /**
     * Fetches the current user data.
     * Posts the result to the localState LiveData.
     */
    fun getUserData() {
        viewModelScope.launch {
            // mapToState is given an identity mapper, so a successful result carries the fetched
            // OneUser unchanged.
            localState.postValue(getUserDataUseCase().mapToState { it })
        }
    }

    /**
     * Updates the `customerIsCardOwner` field in the user's profile.
     * Fetches the current user data, updates the field, and saves the changes.
     *
     * @param customerIsCardOwner Boolean indicating if the customer owns the card
     */
    fun updateCustomerIsCardOwner(customerIsCardOwner: Boolean) {
        viewModelScope.launch {
            // Fetch the current user data
            val user = fetchToUpdate() ?: return@launch
            // Update the `customerIsCardOwner` field in the additional fields
            val additionalFields = user.getAdditionalFieldsOrNew()
            // This change reaches the saved user because getAdditionalFieldsOrNew attaches a newly
            // created AdditionalFields to the user before returning it.
            additionalFields.customerIsCardOwner = customerIsCardOwner
            // Save the updated user data
            updateUserData(user)
        }
    }

    private fun OneUser.getAdditionalFieldsOrNew(): AdditionalFields {
        // The new object is assigned to the user rather than only returned, or the flag would be
        // set on an instance that is never saved.
        if (additionalFields == null) {
            additionalFields = AdditionalFields()
        }
        // The property is mutable, so the compiler cannot smart-cast it after the null check.
        return additionalFields!!
    }

    /**
     * Fetches the current user data for updates.
     * Posts the resulting state to the localState LiveData only if the fetch did not succeed.
     *
     * @return The fetched OneUser data, or null if the fetch failed
     */
    private suspend fun fetchToUpdate(): OneUser? {
        return when (val state = getUserDataUseCase().mapToState { it }) {
            is StatefulViewModel.State.Success -> state.data
            else -> {
                // A successful fetch is not posted, so observers keep the previous state until the
                // update result arrives.
                localState.postValue(state)
                null
            }
        }
    }

    /**
     * Saves the user data.
     * Posts the result of the update operation to the localState LiveData.
     *
     * @param userData The updated user data to save
     */
    private suspend fun updateUserData(userData: OneUser) {
        // The update use case's result is posted, whether it succeeds or fails.
        localState.postValue(updateUserDataUseCase(userData).mapToState { it })
    }
}
