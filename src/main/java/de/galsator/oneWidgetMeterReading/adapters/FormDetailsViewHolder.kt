/*
 * One form page of the pager. bind shows a tab's state in the edit fields, the save switch and the
 * photo button, marks each field named in the state's errors, and writes every edit back into the
 * state. Edits are reported through onFormStateChanged once typing pauses, in the given scope.
 */
package de.galsator.oneWidgetMeterReading.adapters

import android.text.TextWatcher
import android.widget.EditText
import androidx.core.widget.addTextChangedListener
import androidx.recyclerview.widget.RecyclerView
import de.galsator.endiosone.oneWidgetMeterReading.R
import de.galsator.endiosone.oneWidgetMeterReading.databinding.FragmentFormDetailsBinding
import de.galsator.oneWidgetMeterReading.viewstate.FormValidationError
import de.galsator.oneWidgetMeterReading.viewstate.FormViewState
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * RecyclerView reuses a holder for other pages, so each bind first undoes what the previous bind
 * attached: the text watchers, the pending change report and the switch listener.
 */
class FormDetailsViewHolder(private val binding: FragmentFormDetailsBinding) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        val DATE_FORMAT: DateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.GERMANY)
        /**
         * Edits are reported after a 300 ms quiet period. For example, two keystrokes 100 ms apart
         * cancel the first job, and only one report follows, 300 ms after the second keystroke.
         */
        private const val CHANGE_DELAY_MILLIS = 300L
    }

    /**
     * Each watcher is paired with the EditText it is attached to, so the next bind can remove
     * exactly those watchers. Without this, old watchers would keep writing into a previous page's
     * state.
     */
    private val watchers = mutableListOf<Pair<EditText, TextWatcher>>()
    /**
     * There is one pending report for the whole holder, and an edit in any of the nine fields
     * restarts it.
     */
    private var changeJob: Job? = null

    fun bind(
        position: Int,
        formState: FormViewState,
        onSaveUserTabDataChecked: (FormViewState) -> Unit,
        onAddImage: () -> Unit,
        onFormStateChanged: (FormViewState, Int) -> Unit,
        scope: CoroutineScope
    ) = with(binding) {
        // A rebound holder must not report the texts set below as edits of the new state.
        watchers.forEach { (editText, watcher) -> editText.removeTextChangedListener(watcher) }
        // The list is cleared after the removal, so it only ever holds the current bind's
        // watchers.
        watchers.clear()
        // Cancelling here stops a still-delayed report for the previous state and position from
        // firing after the holder shows another page.
        changeJob?.cancel()

        // The callback passes on the same formState object the watchers have already changed,
        // together with the position captured at bind time.
        val onChanged = {
            changeJob?.cancel()
            changeJob = scope.launch {
                delay(CHANGE_DELAY_MILLIS)
                onFormStateChanged(formState, position)
            }
        }
        // bindField sets each text before attaching its watcher, so showing the state does not
        // write it back or start a report.
        bindField(fragmentFromDetailsFirstName, formState.firstName, onChanged) { formState.firstName = it }
        bindField(fragmentFromDetailsLastName, formState.lastName, onChanged) { formState.lastName = it }
        bindField(fragmentFromDetailsStreet, formState.street, onChanged) { formState.street = it }
        bindField(fragmentFromDetailsNumber, formState.numberOfBuilding, onChanged) { formState.numberOfBuilding = it }
        bindField(fragmentFromDetailsZipCode, formState.zipCode, onChanged) { formState.zipCode = it }
        bindField(fragmentFromDetailsCity, formState.city, onChanged) { formState.city = it }
        bindField(fragmentFromDetailsMeterNumber, formState.meterNumber, onChanged) { formState.meterNumber = it }
        // A null date is shown as empty text. After any edit the state holds the typed text, or ""
        // when the field is cleared, and no longer null.
        bindField(fragmentFromDetailsDate, formState.date.orEmpty(), onChanged) { formState.date = it }
        bindField(fragmentFromDetailsMeterData, formState.meterReading, onChanged) { formState.meterReading = it }

        // Each error in the list marks one field. The date field has no case here.
        formState.errors.forEach { error ->
            when (error) {
                FormValidationError.FIRST_NAME_ERROR -> fragmentFromDetailsFirstName.setFormError(R.string.form_first_name_error)
                FormValidationError.LAST_NAME_ERROR -> fragmentFromDetailsLastName.setFormError(R.string.form_last_name_error)
                FormValidationError.STREET_ERROR -> fragmentFromDetailsStreet.setFormError(R.string.form_street_name_error)
                FormValidationError.NUMBER_OF_BUILDING_ERROR -> fragmentFromDetailsNumber.setFormError(R.string.form_number_of_building_error)
                FormValidationError.ZIP_CODE_ERROR -> fragmentFromDetailsZipCode.setFormError(R.string.form_zip_code_error)
                FormValidationError.CITY_ERROR -> fragmentFromDetailsCity.setFormError(R.string.form_city_name_error)
                FormValidationError.METER_NUMBER_ERROR -> fragmentFromDetailsMeterNumber.setFormError(R.string.form_meter_number_error)
                FormValidationError.METER_READING_ERROR -> fragmentFromDetailsMeterData.setFormError(R.string.form_meter_data_error)
            }
        }

        // The listener is detached before setting isChecked. Otherwise the previous bind's
        // listener would fire, write shouldBeSaved into the old state and report it.
        fragmentFormDetailsSaveSwitch.setOnCheckedChangeListener(null)
        fragmentFormDetailsSaveSwitch.isChecked = formState.shouldBeSaved
        // A toggle updates the state and reports it at once, without the delay that text edits
        // get.
        fragmentFormDetailsSaveSwitch.setOnCheckedChangeListener { _, isChecked ->
            formState.shouldBeSaved = isChecked
            onSaveUserTabDataChecked(formState)
        }

        // The button shows the chosen photo's state; the photo itself comes back to the state
        // through the fragment.
        fragmentFromDetailsAddPhoto.isSelected = formState.imageUri != null
        // onAddImage receives neither the state nor the position, so the caller has to know which
        // page the photo is for.
        fragmentFromDetailsAddPhoto.setOnClickListener { onAddImage() }
    }

    /**
     * Writes the full current text on every change, using "" for a null Editable, then restarts
     * the delayed report.
     */
    private fun bindField(editText: EditText, text: String, onChanged: () -> Unit, write: (String) -> Unit) {
        editText.setFormText(text)
        // The core-ktx addTextChangedListener returns the watcher it added, which is kept so the
        // next bind can remove it.
        val watcher = editText.addTextChangedListener(afterTextChanged = {
            write(it?.toString().orEmpty())
            onChanged()
        })
        watchers.add(editText to watcher)
    }
}
