/*
 * Keeps one form state per tab in a LiveData list and stores forms marked for saving in the
 * widget's preferences as JSON, keyed by tab name. createEmptyForms must run first. It fills the
 * list on an IO coroutine, restoring saved JSON where it exists and otherwise starting a blank
 * state. Later reads and updates index into that list by tab position. Saves and removals are
 * launched on the IO context and are not awaited.
 */
package de.galsator.oneWidgetMeterReading.screens.form

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import de.galsator.endiosone.foundation.common.coroutines.CoroutineContextProvider
import de.galsator.endiosone.foundation.components.PreferencesComponent
import de.galsator.endiosone.foundation.preferences.OnePreferences
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.oneWidgetMeterReading.tile.MeterReadingConfigValues
import de.galsator.oneWidgetMeterReading.viewstate.FormViewState
import de.galsator.oneWidgetMeterReading.viewstate.PreferencesFormViewModel
import de.galsator.oneWidgetMeterReading.viewstate.convertToFormViewState
import de.galsator.oneWidgetMeterReading.viewstate.convertToPreferenceModel
import de.galsator.oneWidgetMeterReading.viewstate.isValid
import de.galsator.oneWidgetMeterReading.viewstate.validate
import kotlinx.coroutines.launch

class FormDetailsViewModel(
    private val widgetId: Long,
    private val coroutinesContextProvider: CoroutineContextProvider,
    private val tileDataContainer: TileDataContainer
) : ViewModel() {
    internal val preferences: OnePreferences by lazy {
        PreferencesComponent.getPreferences(widgetId)
    }

    /**
     * Starts empty, so getFormState returns null and updateFormState changes nothing until
     * createEmptyForms has posted a list.
     */
    val formsLiveData = MutableLiveData<MutableList<FormViewState>>(mutableListOf())

    val configValues by lazy {
        tileDataContainer.findTileData(widgetId)?.let { MeterReadingConfigValues(it) }
    }

    fun createEmptyForms(tabsList: List<String>?) {
        viewModelScope.launch(coroutinesContextProvider.io()) {
            // A null tab list gives an empty form list. Each tab name is also its preferences key:
            // for tab "Gas", stored JSON becomes a restored state, while "" or no stored value
            // becomes FormViewState("Gas").
            val forms = tabsList?.map {
                val value = preferences.getString(it, "")
                if (value.isNullOrEmpty()) FormViewState(it)
                else convertPrefsModelToState(value, it)
            }?.toMutableList() ?: mutableListOf()
            // postValue is used because this runs off the main thread, and the list arrives later,
            // so reading value right after the call still sees the old list.
            formsLiveData.postValue(forms)
        }
    }

    fun getFormState(position: Int): FormViewState? {
        return formsLiveData.value?.getOrNull(position)
    }

    fun updateFormState(formViewState: FormViewState, position: Int) {
        // Replaces the element in place without posting, so observers are not notified. It throws
        // if position is outside the list.
        formsLiveData.value?.set(position, formViewState)
        if (formViewState.shouldBeSaved) saveFormToPreferences(formViewState)
    }

    /**
     * A true save flag writes the current state, and a false one deletes the stored entry for that
     * tab.
     */
    fun onFormSaveParamChanged(formViewState: FormViewState) {
        if (formViewState.shouldBeSaved) saveFormToPreferences(formViewState)
        else removeFormFromPreferences(formViewState)
    }

    fun isFormValid(position: Int): Boolean {
        // Unlike getFormState, get throws for an out-of-range position once a list exists.
        val viewState = formsLiveData.value?.get(position)
        return if (viewState != null) {
            formsLiveData.value?.set(position, viewState.validate())
            viewState.isValid()
        } else false
    }

    private fun saveFormToPreferences(formViewState: FormViewState) {
        viewModelScope.launch(coroutinesContextProvider.io()) {
            // Overwrites any earlier save for the same tab name.
            preferences.setString(formViewState.tabName, Gson().toJson(formViewState.convertToPreferenceModel()))
        }
    }

    private fun removeFormFromPreferences(formViewState: FormViewState) {
        viewModelScope.launch(coroutinesContextProvider.io()) {
            preferences.remove(formViewState.tabName)
        }
    }
    /**
     * Reverses saveFormToPreferences by parsing the JSON into PreferencesFormViewModel and
     * attaching the tab name.
     */
    internal fun convertPrefsModelToState(prefsModel: String, tabName: String): FormViewState =
        Gson().fromJson(prefsModel, PreferencesFormViewModel::class.java).convertToFormViewState(tabName)
}
