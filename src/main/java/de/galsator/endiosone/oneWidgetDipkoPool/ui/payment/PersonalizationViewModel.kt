/*
 * Tracks whether a personalization form may be submitted, exposing a read-only flag that starts
 * false.
 */
package de.galsator.endiosone.oneWidgetDipkoPool.ui.payment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import de.galsator.endiosone.oneWidgetDipkoPool.ui.payment.views.PersonalInputsView

class PersonalizationViewModel: ViewModel() {

    private val _dataIsValidLiveData = MutableLiveData<Boolean>(false)
    val dataIsValidLiveData: LiveData<Boolean>
        get() = _dataIsValidLiveData

    fun validateData(listOfPersonalInputViews: List<PersonalInputsView>, isPrivacyEnabled: Boolean) {
        // An empty view list passes all, so privacy consent alone then decides.
        val isDataValid = listOfPersonalInputViews.all { it.isDataValid() } && isPrivacyEnabled
        _dataIsValidLiveData.value = isDataValid
    }
}
