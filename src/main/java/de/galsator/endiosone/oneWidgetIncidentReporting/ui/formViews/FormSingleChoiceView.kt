/*
 * Renders a form field whose value is picked from a single-choice dialog instead of typed.
 * setUpFormField must run before the field is tapped, because setData and the click handler read
 * formFieldModel from the base class. Tapping the box builds a dialog from the field's values.
 * Confirming writes the chosen text into the box, stores the matching value model and reports the
 * text through onValueChangeLister. getFormFieldOverview turns the stored choice into an overview,
 * or null while nothing is chosen.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.ui.formViews

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater

import com.google.android.material.textfield.TextInputLayout
import de.galsator.endiosone.foundation.views.OneDialog
import de.galsator.endiosone.foundation.views.OneTextInputEditText
import de.galsator.endiosone.foundation.views.OneTextInputLayout
import de.galsator.endiosone.oneWidgetIncidentReporting.R
import de.galsator.endiosone.oneWidgetIncidentReporting.databinding.IncidentReportingFormTextInputItemBinding
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.formViews.model.FormFieldBody
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.formViews.model.FormFieldModel
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.formViews.model.FormFieldOverviewModel
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.formViews.model.FormFieldValueModel

class FormSingleChoiceView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : BaseFormView(context, attrs, defStyleAttr) {

    private var binding: IncidentReportingFormTextInputItemBinding

    /**
     * Stays null until a choice is confirmed, then holds exactly one element, wrapped in a list
     * because FormFieldBody takes a list as its value.
     */
    private var selectedValue: List<FormFieldValueModel>? = null

    init {
        binding = IncidentReportingFormTextInputItemBinding.inflate(LayoutInflater.from(context), this, true)
        setupViews()
    }

    private fun setupViews(): OneTextInputEditText = with(binding) {
        setViewId()
        formTextInputLayout.apply {
            endIconMode = TextInputLayout.END_ICON_CUSTOM
            setEndIconDrawable(R.drawable.ic_incident_report_arrow_more)
            setEndIconTintList(ColorStateList.valueOf(secondaryColor))
            setHelperTextColor(contrastingBackgroundColor)
        }

        formEditText.apply {
            // Focus and the cursor are switched off so the box behaves like a button, and this
            // click listener is the only place here that sets its text.
            isFocusable = false
            isCursorVisible = false
            setOnClickListener {
                hideKeyboard()
                getSingleChoiceDialog { text, position ->
                    setText(text)
                    // The dialog position indexes formFieldValues, the same list
                    // getFieldChoiceValues mapped to strings. Picking the third item, position 2,
                    // stores the third value model.
                    selectedValue = formFieldModel.formFieldValues?.get(position)?.let { listOf(it) }
                    hasInputError = false
                    onValueChangeLister(text)
                }.show()
            }
        }
    }

    private fun setData(): OneTextInputLayout = with(binding) {
        // A required field starts with setHasInputError(true) and an optional one with false. A
        // confirmed choice later passes false.
        hasInputError = !formFieldModel.optional
        formTextInputLayout.apply {
            hint = label
            helperText = formFieldModel.tooltip
            isHelperTextEnabled = true
            isEnabled = !formFieldModel.readOnly
        }
    }

    override fun getFormFieldOverview(): FormFieldOverviewModel? {
        if (selectedValue != null) {
            return FormFieldOverviewModel(
                label = formFieldModel.label,
                order = formFieldModel.order,
                group = formFieldModel.group,
                body = FormFieldBody(
                    id = formFieldModel.id,
                    key = formFieldModel.key,
                    formFieldValues = selectedValue!!
                )
            )
        }
        return null
    }

    private fun getSingleChoiceDialog(onPositiveClick: (text: String, position: Int) -> Unit): OneDialog {
        // The current box text preselects its matching choice. If the box shows the second value,
        // checkedItem is 1. With empty or unmatched text, indexOf returns -1 and nothing is
        // checked.
        val defaultChoice = binding.formEditText.text.toString()
        val choiceList = getFieldChoiceValues()
        var checkedItem = choiceList.indexOf(defaultChoice)

        return OneDialog(context).apply {
            setTitle(formFieldModel.label)
            setSingleChoiceItems(choiceList, checkedItem) { checkedItem = it }
            setPositiveButton(resources.getString(R.string.incident_report_ok)) {
                // With nothing selected, checkedItem stays -1 and OK does nothing, so choiceList
                // is never indexed at -1.
                if (checkedItem != -1) onPositiveClick.invoke(choiceList[checkedItem], checkedItem)
            }
            setNegativeButton(context.getString(R.string.incident_report_cancel)) { }
        }
    }

    override fun setUpFormField(formModel: FormFieldModel): BaseFormView {
        super.setUpFormField(formModel)
        setData()
        return this
    }

    private fun getFieldChoiceValues(): List<String> {
        // Values are converted with toString, so the dialog labels and the text matched in
        // getSingleChoiceDialog share that form. A null value list gives an empty dialog.
        return formFieldModel.formFieldValues?.map { it.value.toString() } ?: listOf()
    }
}
