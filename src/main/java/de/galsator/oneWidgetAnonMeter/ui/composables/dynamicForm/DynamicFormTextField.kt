/*
 * Renders one text input of a dynamic form from a DynamicFormFieldModel, with an optional helper
 * line beneath it. Each edit is validated first, then written back into the model's values and
 * hasInputError, and the same model object is passed to onValueChange, so the caller receives the
 * mutated field itself. The text and error flag live in state local to the composable. The model's
 * type, key and isMasked choose the keyboard, the line count and the masking.
 */
package de.galsator.oneWidgetAnonMeter.ui.composables.dynamicForm

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview

import de.galsator.endiosone.foundation.compose.utils.OneDimen
import de.galsator.oneWidgetAnonMeter.ui.composables.OneTextField
import de.galsator.oneWidgetAnonMeter.ui.composables.dynamicForm.model.DynamicFormFieldModel
import de.galsator.oneWidgetAnonMeter.ui.composables.dynamicForm.model.FormFieldType
import de.galsator.oneWidgetAnonMeter.ui.composables.dynamicForm.model.FormFieldValueModel

import java.util.regex.Pattern

/**
 * Compared with == against formField.key, so a key spelled with different case does not get the
 * special keyboard.
 */
private const val EMAIL_KEY = "email"
private const val PHONE_NUMBER_KEY = "phone"

private const val SING_LINE_NUMBER = 1
private const val MULTI_LINE_NUMBER = 3

@Composable
fun DynamicFormTextField(
    formField: DynamicFormFieldModel,
    modifier: Modifier = Modifier,
    onValueChange: (DynamicFormFieldModel) -> Unit = {},
) {
    // Seeded once from the first stored value, or "" when there is none. Because remember has no
    // key, later outside changes to formField.values are not shown.
    val textValue = remember {
        mutableStateOf(formField.values.firstOrNull()?.value?.toString() ?: "")
    }

    // Starts false, so a prefilled empty required field shows no error until the user edits it.
    val hasInputError = remember {
        mutableStateOf(false)
    }

    val isMultiLine = formField.type == FormFieldType.TEXTAREA

    // rememberSaveable keeps the reveal toggle across configuration changes, while the text and
    // error state above use plain remember and are not saved.
    var isPasswordVisible by rememberSaveable { mutableStateOf(false) }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        OneTextField(
            text = formField.label,
            textValue = textValue.value,
            visualTransformation = if (formField.isMasked && !isPasswordVisible) PasswordVisualTransformation() else VisualTransformation.None,
            keyboardOptions = getKeyboardOptionsType(formField),
            singleLine = !isMultiLine,
            onValueChange = {
                validateInput(formField, it) { hasError ->
                    formField.hasInputError = hasError
                    // The model flag informs the caller. The local state drives recomposition of
                    // isError and of the description below.
                    hasInputError.value = hasError
                }
                textValue.value = it
                formField.values = listOf(FormFieldValueModel(value = it))
                onValueChange(formField)
            },
            isError = hasInputError.value,
            enabled = formField.isEnabled,
            maxLinesOfInput = if (isMultiLine) MULTI_LINE_NUMBER else SING_LINE_NUMBER,
            trailingIcon = {
                // show eye-icon only if the formField is masked e.g. for password
                if (formField.isMasked) {
                    IconButton(
                        onClick = { isPasswordVisible = !isPasswordVisible },
                    ) {
                        Icon(
                            imageVector = if (isPasswordVisible) Icons.Filled.Visibility else Icons.Filled.VisibilityOff,
                            contentDescription = null,
                        )
                    }
                }
            }
        )
    }

    // Without a tooltip nothing is drawn under the field, even if a validationDescription exists,
    // so errors then appear only through isError.
    if (formField.tooltip.isBlank()) return

    // Example: a required field is cleared, so hasInputError becomes true. A non-blank
    // validationDescription replaces the tooltip; otherwise the tooltip stays, but in the error
    // color.
    val description = if (hasInputError.value && !formField.validationDescription.isNullOrBlank()) {
        formField.validationDescription ?: ""
    } else formField.tooltip

    Text(
        text = description,
        modifier = Modifier.padding(start = OneDimen.twoGridUnits),
        style = MaterialTheme.typography.caption.copy(
            color = if (hasInputError.value) {
                MaterialTheme.colors.error
            } else {
                MaterialTheme.colors.onBackground.copy(alpha = 0.6f)
            }
        )
    )
}

/**
 * Empty input is an error only for non-optional fields and never reaches the regex. Non-empty
 * input must match the whole string, because Pattern.matches anchors at both ends: with validation
 * "\\d{5}", "12345" passes and "123456" fails. A malformed pattern makes Pattern.matches throw
 * inside onValueChange.
 */
private fun validateInput(
    formFieldModel: DynamicFormFieldModel,
    value: String,
    onInputError: (Boolean) -> Unit
) {
    when {
        value.isEmpty() -> {
            onInputError(!formFieldModel.isOptional)
        }
        !formFieldModel.validation.isNullOrBlank() -> {
            onInputError(
                !Pattern.matches(
                    formFieldModel.validation,
                    value,
                )
            )
        }
        else -> onInputError(false)
    }
}

/**
 * Branch order decides ties. A masked field whose type is EMAIL gets the Email keyboard, not
 * Password. Word capitalization applies only to the fallback case.
 */
private fun getKeyboardOptionsType(formFieldModel: DynamicFormFieldModel): KeyboardOptions {
    return when {
        formFieldModel.type == FormFieldType.EMAIL || formFieldModel.key == EMAIL_KEY ->
            KeyboardOptions(
                keyboardType = KeyboardType.Email,
            )
        formFieldModel.key == PHONE_NUMBER_KEY ->
            KeyboardOptions(
                keyboardType = KeyboardType.Phone
            )
        formFieldModel.isMasked -> KeyboardOptions(
            keyboardType =  KeyboardType.Password
        )
        else -> KeyboardOptions(
            capitalization = KeyboardCapitalization.Words
        )
    }
}

/**
 * Uses a TEXT_BOX field with a tooltip, so the preview shows the single-line input with its helper
 * text.
 */
@Preview(showBackground = true)
@Composable
private fun DynamicFormTextFieldPreview() {
    DynamicFormTextField(
        formField = DynamicFormFieldModel(
            type = FormFieldType.TEXT_BOX,
            label = "Kundennummer",
            tooltip = "Bitte geben Sie Ihre Kundennummer ein",
        ),
    )
}
