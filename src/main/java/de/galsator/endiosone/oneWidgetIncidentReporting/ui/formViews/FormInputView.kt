/*
 * Renders one text form field and keeps its error state in step with what the user types.
 * setUpFormField must run after construction: it stores the model through the base class, then
 * picks a keyboard type and fills the hint, helper text, default value and masking. Every edit
 * goes through performOnTextChange, which sets the layout's error text and hasInputError and then
 * passes the raw text to onValueChangeLister. getFormFieldOverview later wraps the current
 * non-blank text into the body that is submitted for this field.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.ui.formViews

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.InputType.TYPE_CLASS_PHONE
import android.text.InputType.TYPE_CLASS_TEXT
import android.text.InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.android.material.textfield.TextInputLayout
import de.galsator.endiosone.foundation.views.OneTextInputEditText
import de.galsator.endiosone.foundation.views.utils.R
import de.galsator.endiosone.oneWidgetIncidentReporting.databinding.IncidentReportingFormTextInputItemBinding
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.formViews.model.FormFieldBody
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.formViews.model.FormFieldModel
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.formViews.model.FormFieldOverviewModel
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.formViews.model.FormFieldValueModel
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.formViews.model.FromFieldType
import java.util.regex.Pattern

class FormInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseFormView(context, attrs, defStyleAttr) {

    /**
     * Inflated and attached to this view during construction, before the init block below, so init
     * can already reach formEditText.
     */
    private val binding =
        IncidentReportingFormTextInputItemBinding.inflate(LayoutInflater.from(context), this, true)


    init {
        binding.formEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                // This fires for every edit, including the setText of a default value in setData,
                // so defaults are validated as soon as they are filled in.
                performOnTextChange(text.toString())
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        setViewId()
    }

    /**
     * A field counts as email either by its type or by its key, so a plain field keyed "email"
     * still gets the email keyboard.
     */
    private fun FormFieldModel.isEmail() =
        type == FromFieldType.EMAIL || key == EMAIL_KEY

    private fun FormFieldModel.isPhoneNumber() =
        key == PHONE_NUMBER_KEY


    override fun getFormFieldOverview(): FormFieldOverviewModel? {
        // Null whenever getTextValue is null (blank text or a LOCATION field), so such fields add
        // no overview entry.
        return getTextValue()?.let { textValue ->
            FormFieldOverviewModel(
                formFieldModel.label,
                FormFieldBody(
                    formFieldModel.id,
                    formFieldModel.key,
                    listOf(FormFieldValueModel(value = textValue))

                ),
                formFieldModel.group,
                formFieldModel.order
            )
        }
    }

    override fun setUpFormField(formModel: FormFieldModel): BaseFormView {
        super.setUpFormField(formModel)
        setInputTypes()
        setData()

        return this
    }

    private fun setData() {
        binding.apply {

            // Required fields start out flagged as having an error until valid text arrives;
            // optional fields start valid.
            hasInputError = !formFieldModel.optional

            formTextInputLayout.apply {
                hint = label
                helperText = formFieldModel.tooltip
                isHelperTextEnabled = formFieldModel.tooltip.isNotBlank()
                setHelperTextColor(contrastingBackgroundColor)
                isEnabled = !formFieldModel.readOnly
            }

            // Only the first default value is used; a null or empty list leaves the field empty.
            formFieldModel.defaultValues?.firstOrNull()?.let {
                formEditText.setText(it)
            }

            // Masked input is hidden as dots, and the end icon lets the user toggle it visible.
            if (formFieldModel.masked) {
                formEditText.transformationMethod = PasswordTransformationMethod()
                formTextInputLayout.endIconMode = TextInputLayout.END_ICON_PASSWORD_TOGGLE
            }
        }
    }

    private fun setInputTypes(): OneTextInputEditText {
        return binding.formEditText.apply {
            // The branches are checked in order, so email wins over phone and phone wins over
            // textarea; for example, a TEXTAREA field keyed "phone" gets the phone keyboard and no
            // multi-line input.
            when {
                formFieldModel.isEmail() -> {
                    inputType =
                        TYPE_CLASS_TEXT or TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                }
                formFieldModel.isPhoneNumber() -> {
                    inputType = TYPE_CLASS_PHONE
                }
                formFieldModel.type == FromFieldType.TEXTAREA -> {
                    inputType =
                        TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
                    minHeight = resources.getDimension(R.dimen.eleven_grid_unit).toInt()
                }
                else -> {
                    inputType =
                        TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES

                }
            }
        }
    }

    private fun performOnTextChange(value: String) {
        // Empty text is an error only for required fields. Pattern.matches needs the whole text to
        // match, so a pattern of "[0-9]+" rejects "12a". A null or blank pattern accepts any
        // non-empty text.
        if (value.isEmpty()) {
            setError(!formFieldModel.optional)
        } else {
            formFieldModel.validation?.takeIf { it.isNotBlank() }?.let {
                setError(!Pattern.matches(it, value))
            } ?: run {
                setError(false)
            }
        }
        // The listener is told about every change, whether or not the text is valid.
        onValueChangeLister(value)
    }

    private fun setError(isError: Boolean) {
        // An invalid field shows validationDescription, and null clears the message shown under
        // the field.
        binding.formTextInputLayout.error = if (isError) {
            formFieldModel.validationDescription
        } else null

        hasInputError = isError
    }


    private fun getTextValue(): String? {
        return binding.let { binding ->
            if (binding.formEditText.text.isNullOrBlank() || formFieldModel.type == FromFieldType.LOCATION) {
                null
            } else {
                binding.formEditText.text.toString()
            }
        }
    }

    private companion object {
        const val EMAIL_KEY = "email"
        const val PHONE_NUMBER_KEY = "phone"
    }
}
