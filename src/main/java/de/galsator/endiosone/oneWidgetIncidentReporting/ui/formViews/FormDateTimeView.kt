/*
 * Shows a read-only text field that opens a date or time picker, chosen by whether the model's
 * type is DATE, and keeps the picked moment in one shared Calendar. The init block inflates the
 * layout and wires the click handler. setUpFormField must be called before any click, since both
 * the handler and setData read formFieldModel. A confirmed pick writes into the calendar, formats
 * it into the field, keeps that text as selectedValue, clears the error flag and passes
 * calendar.time.toString() to onValueChangeLister. formFieldOverview wraps selectedValue and is
 * null while that is null, that is until the first confirmed pick.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.ui.formViews

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.android.material.textfield.TextInputLayout
import de.galsator.endiosone.foundation.views.pickers.date.OneDatePickerDialog
import de.galsator.endiosone.foundation.views.pickers.time.OneTimePickerDialog
import de.galsator.endiosone.oneWidgetIncidentReporting.R
import de.galsator.endiosone.oneWidgetIncidentReporting.databinding.IncidentReportingFormTextInputItemBinding
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.formViews.model.FormFieldBody
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.formViews.model.FormFieldModel
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.formViews.model.FormFieldOverviewModel
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.formViews.model.FormFieldValueModel
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.formViews.model.FromFieldType
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class FormDateTimeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseFormView(context, attrs , defStyleAttr) {

    /**
     * Starts at the current date and time. Both pickers open on its values, and each confirmed
     * pick changes only its own fields, so the date and time parts persist across picks.
     */
    private val calendar: Calendar = Calendar.getInstance()
    /**
     * German medium-style date format, used when the field type is DATE.
     */
    private val simpleDateFormat: DateFormat = SimpleDateFormat.getDateInstance(DateFormat.MEDIUM, Locale.GERMAN)
    private val simpleTimeFormat: SimpleDateFormat = SimpleDateFormat(TIME_PATTERN, Locale.GERMAN)
    private lateinit var binding: IncidentReportingFormTextInputItemBinding

    private var selectedValue: FormFieldValueModel? = null

    init {
        val inflater = LayoutInflater.from(context)
        binding = IncidentReportingFormTextInputItemBinding.inflate(inflater, this, true)
        setupViews()
    }

    private val FormFieldModel.isDate
        get() = type == FromFieldType.DATE

    override fun getFormFieldOverview(): FormFieldOverviewModel? =
        selectedValue?.let {
            FormFieldOverviewModel(
                label = formFieldModel.label,
                group = formFieldModel.group,
                body = FormFieldBody(
                    id = formFieldModel.id,
                    key = formFieldModel.key,
                    formFieldValues = listOf(it),
                ),
                order = formFieldModel.order
            )
        }

    override fun setUpFormField(formModel: FormFieldModel): BaseFormView {
        super.setUpFormField(formModel)
        setData()
        return this
    }

    private fun setupViews() = with(binding) {
        setViewId()
        formTextInputLayout.apply {
            endIconMode = TextInputLayout.END_ICON_CUSTOM
            setEndIconDrawable(R.drawable.ic_incident_report_events_calendar)
            setEndIconTintList(ColorStateList.valueOf(secondaryColor))
        }

        formEditText.apply {
            // Not focusable, so tapping does not start text entry, and the click listener below
            // opens a picker instead.
            isFocusable = false
            isCursorVisible = false

            setOnClickListener {
                it.hideKeyboard()
                if (formFieldModel.isDate) getDatePickerDialog().show()
                else getTimePickerDialog().show()
            }
        }
    }

    private fun setData() = with(binding) {
        // Required fields start flagged as errors until setValue clears the flag, while optional
        // ones start clear.
        hasInputError = !formFieldModel.optional
        formTextInputLayout.apply {
            hint = label
            helperText = formFieldModel.tooltip
            setHelperTextColor(contrastingBackgroundColor)
            isHelperTextEnabled = true
            isEnabled = !formFieldModel.readOnly
        }

    }

    /**
     * A new dialog is built on each click and seeded from the calendar's current year, month and
     * day, so it reopens on the last picked date.
     */
    private fun getDatePickerDialog() = OneDatePickerDialog(
        context,
        calendar.get(Calendar.YEAR),
        calendar.get(Calendar.MONTH),
        calendar.get(Calendar.DAY_OF_MONTH),
        false,
        false
    ).apply {
        // The date is written into the calendar before setValue runs, so the formatted text and
        // the callback reflect the new pick.
        setPositiveButton(resources.getString(R.string.incident_report_ok))  { year, month, dayOfMonth ->
            setDate(year, month, dayOfMonth)
            setValue()
        }
        setNegativeButton(resources.getString(R.string.incident_report_cancel)) { }
    }

    private fun getTimePickerDialog() = OneTimePickerDialog(
        context,
        calendar.get(Calendar.HOUR_OF_DAY),
        calendar.get(Calendar.MINUTE),
        minutesEnabled = true,
    ).apply {

        setPositiveButton(resources.getString(R.string.incident_report_ok)) { hour, minute ->
            setTime(hour, minute)
            setValue()
        }

        setNegativeButton(resources.getString(R.string.incident_report_cancel)) { }
    }

    /**
     * Picks the date or time format by field type, so a TIME pick of hour 14 and minute 5 shows as
     * 14:05. The displayed text is the value submitted; the callback gets Date.toString().
     */
    private fun setValue() = with(binding) {
        (if (formFieldModel.isDate) simpleDateFormat else simpleTimeFormat).let {
            formEditText.setText(it.format(calendar.time))
        }
        selectedValue = FormFieldValueModel(value = formEditText.text.toString())
        hasInputError = false

        onValueChangeLister(calendar.time.toString())
    }

    private fun setDate(year: Int, month: Int, dayOfMonth: Int) {
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, month)
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
    }

    private fun setTime(hourOfDay: Int, minute: Int) {
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
        calendar.set(Calendar.MINUTE, minute)
    }

    private companion object {
        /**
         * Twenty-four-hour hours and minutes, such as 09:30, matching the 24-hour time picker.
         */
        @Deprecated("Pattern should come from the api.")
        const val TIME_PATTERN = "HH:mm"
    }
}
