/*
 * Shows a multi-select form field as a tappable row that opens a checkbox dialog listing the
 * model's choice values. setUpFormField must run before the row is tapped: it stores the model,
 * fills the label, tooltip and summary text, and sizes selectedMultipleChoiceValue to one
 * unchecked entry per choice. The dialog writes checkbox changes straight into that array. Only
 * the OK button turns the checked indexes into selectedValue, refreshes the summary, updates
 * hasInputError and notifies onValueChangeLister. getFormFieldOverview reports selectedValue, or
 * null until OK has been pressed once.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.ui.formViews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import de.galsator.endiosone.foundation.components.ThemeComponent
import de.galsator.endiosone.foundation.views.OneDialog
import de.galsator.endiosone.oneWidgetIncidentReporting.R
import de.galsator.endiosone.oneWidgetIncidentReporting.databinding.IncidentReportingFormMultipleItemsBinding
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.formViews.model.FormFieldBody
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.formViews.model.FormFieldModel
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.formViews.model.FormFieldOverviewModel
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.formViews.model.FormFieldValueModel

class FormMultipleChoiceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseFormView(context, attrs, defStyleAttr) {

    /**
     * Stays null until the OK button is pressed, and can then be an empty list, which
     * getFormFieldOverview still reports.
     */
    private var selectedValue: List<FormFieldValueModel>? = null
    private val oneStyle by lazy { ThemeComponent.styles }
    /**
     * Index i holds the checked state of formFieldValues[i], so its size must match the choice
     * list built in setUpFormField.
     */
    private var selectedMultipleChoiceValue = BooleanArray(0)

    private val binding: IncidentReportingFormMultipleItemsBinding =
        IncidentReportingFormMultipleItemsBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

    /**
     * A missing value list gives no choices, and the dialog then shows no items.
     */
    private fun getFieldChoiceValues() =
        formFieldModel.formFieldValues?.map { it.value.toString() } ?: emptyList()

    override fun getFormFieldOverview(): FormFieldOverviewModel? {
        return selectedValue?.let { selectedValue ->
            FormFieldOverviewModel(
                label = formFieldModel.label,
                body = FormFieldBody(
                    id = formFieldModel.id,
                    key = formFieldModel.key,
                    selectedValue
                ),
                group = formFieldModel.group,
                order = formFieldModel.order
            )
        }
    }

    override fun setUpFormField(formModel: FormFieldModel): BaseFormView {
        super.setUpFormField(formModel)
        setData()
        // Runs after setData, so every choice starts unchecked each time a model is set.
        selectedMultipleChoiceValue = getFieldChoiceValues().map { false }.toBooleanArray()

        return this
    }

    init {
        // This init block runs after the binding property above has been set, because Kotlin runs
        // property initializers and init blocks in the order they are declared.
        setupViews()
    }

    private fun setupViews() {
        binding.apply {
            setViewId()
            oneStyle.view.groupBackgroundStyle.applyTo(formMultipleItemBackgroundView)
            formMultipleItemIconImageView.setColorFilter(secondaryColor)
            formMultipleItemLayout.setOnClickListener {
                getMultipleChoiceDialog().show()
            }
        }
    }

    private fun setData() {
        binding.apply {
            // A required field counts as an error until at least one choice is confirmed with OK.
            hasInputError = !formFieldModel.optional
            formMultipleItemLabelTextView.text = label
            formMultipleItemTooltipTextView.apply {
                text = formFieldModel.tooltip
                visibility = if (formFieldModel.tooltip.isNotBlank()) VISIBLE else GONE
            }
            setStringSelectedItem()
        }

    }

    private fun setStringSelectedItem() {
        // With no confirmed choices the row shows the prompt to choose; with three, for example,
        // the count string is filled with 3.
        val values = if (selectedValue.isNullOrEmpty()) {
            resources.getString(R.string.incident_report_choose)
        } else {
            resources.getString(R.string.incident_report_chosen, selectedValue!!.size)
        }

        binding.formMultipleItemSelectedTextView.text = values
    }

    private fun getMultipleChoiceDialog(): OneDialog {
        // Built from the same list and in the same order as selectedMultipleChoiceValue, so a
        // dialog index maps to the same value.
        val values = getFieldChoiceValues().toTypedArray()
        return OneDialog(context).apply {
            setTitle(formFieldModel.label)
            setMultiChoiceItems(
                values,
                selectedMultipleChoiceValue
            ) { which, isChecked ->
                selectedMultipleChoiceValue[which] = isChecked
            }
            setPositiveButton(resources.getString(R.string.incident_report_ok)) {
                val formFieldValues = formFieldModel.formFieldValues ?: emptyList()
                // Keeps the values whose index is checked; for example, a checked array of [true,
                // false, true] selects the values at indexes 0 and 2.
                val selectedValues = selectedMultipleChoiceValue.flatMapIndexed { index, isTrue ->
                    if (isTrue) {
                        listOf(formFieldValues[index])
                    } else {
                        emptyList()
                    }
                }
                selectedValue = selectedValues
                setStringSelectedItem()
                // An error is set only when nothing is chosen and the field is required.
                hasInputError = selectedValues.isEmpty() && !formFieldModel.optional
                // The listener receives the list's string form, not the separate values.
                onValueChangeLister(selectedValues.toString())
            }
            setNegativeButton(context.getString(R.string.incident_report_cancel)) { }


            // The dialog takes 80 % of the screen width
            val width = (EIGHT_PERCENT_SCREEN_WIDTH * resources.displayMetrics.widthPixels).toInt()
            // The height wraps the content; on a screen 1080 px wide the width comes to 864 px.
            window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    private companion object {
        const val EIGHT_PERCENT_SCREEN_WIDTH = 0.8
    }
}
