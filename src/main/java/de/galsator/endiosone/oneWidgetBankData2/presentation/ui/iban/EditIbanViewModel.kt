/*
 * Keeps the IBAN edit form in one immutable IbanEditViewState that every setter replaces with a
 * copy. Only updateIban publishes that state through localState. The name, address and form-field
 * setters change it without posting, so observers see those changes with the next IBAN post.
 * Separately, fieldValidate reports whether every required account holder field has a value,
 * recomputed after the holder is loaded and after each form-field edit.
 */
package de.galsator.endiosone.oneWidgetBankData2.presentation.ui.iban

import android.app.Application
import androidx.lifecycle.MutableLiveData
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.oneWidgetBankData2.domain.models.AccountHolderModel
import de.galsator.endiosone.oneWidgetBankData2.domain.models.FormField

class EditIbanViewModel(application: Application) :
    StatefulViewModel<IbanEditViewState>(application) {
    /**
     * Replaced as a whole by each setter, except that updateFieldForm writes FormField values in
     * place.
     */
    var latestIbanViewState = IbanEditViewState()
    val fieldValidate = MutableLiveData<Boolean>()

    fun updateIban(iban: String) {
        latestIbanViewState = latestIbanViewState.copy(iban = iban)
        localState.postValue(StatefulViewModel.State.Success(latestIbanViewState))
    }

    /**
     * A null holder or missing address leaves every text field empty and the field list empty,
     * which then validates as true since no field is required.
     */
    fun setAccountHolder(accountHolder: AccountHolderModel?) {
        val address = accountHolder?.address
        updateFirstName(accountHolder?.firstName ?: "")
        updateLastName(accountHolder?.lastName ?: "")
        updateStreet(address?.street ?: "")
        updateHouseNumber(address?.houseNumber ?: "")
        updatePostalCode(address?.postalCode ?: "")
        updateCity(address?.city ?: "")
        updateAccountHolderFields(accountHolder?.accountHolderFields ?: listOf())
        refreshValidationState()
    }

    fun updateFirstName(firstName: String) {
        latestIbanViewState = latestIbanViewState.copy(firstName = firstName)
    }

    fun updateLastName(lastName: String) {
        latestIbanViewState = latestIbanViewState.copy(lastName = lastName)
    }

    fun updateStreet(street: String) {
        latestIbanViewState = latestIbanViewState.copy(street = street)
    }

    fun updateHouseNumber(houseNumber: String) {
        latestIbanViewState = latestIbanViewState.copy(houseNumber = houseNumber)
    }

    fun updatePostalCode(postalCode: String) {
        latestIbanViewState = latestIbanViewState.copy(postalCode = postalCode)
    }

    fun updateCity(city: String) {
        latestIbanViewState = latestIbanViewState.copy(city = city)
    }

    private fun updateAccountHolderFields(accountHolderFields: List<FormField>) {
        latestIbanViewState = latestIbanViewState.copy(accountHolderFields = accountHolderFields)
    }

    fun updateFieldForm(formKey: String, updatedValue: String) {
        val accountHolderFields = latestIbanViewState.accountHolderFields
        accountHolderFields.forEach { formField ->
            if (formField.key == formKey) {
                // Writes into the existing FormField objects, so the same list reused in the copy
                // below already carries the new value; null value lists are skipped.
                formField.formFieldValues?.firstOrNull()?.value = updatedValue
            }
        }
        latestIbanViewState = latestIbanViewState.copy(accountHolderFields = accountHolderFields)
        refreshValidationState()
    }

    fun refreshValidationState() {
        updateValidationLiveData(latestIbanViewState)
    }

    private fun updateValidationLiveData(ibanViewState: IbanEditViewState) {
        var validationCounter = 0
        ibanViewState.accountHolderFields.forEach { formField ->
            if (!formField.optional && formField.formFieldValues?.firstOrNull()?.value.isNullOrEmpty()) {
                validationCounter++
            }
        }
        fieldValidate.postValue(validationCounter == 0)
    }
}
