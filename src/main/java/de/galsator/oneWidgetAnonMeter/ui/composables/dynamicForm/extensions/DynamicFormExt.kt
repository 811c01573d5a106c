/*
 * Renders a list of form field models as Compose input views and checks them for input errors.
 * GenerateFormViewItem walks the list in order, picks a view by field type and passes every view
 * the same modifier and change callback, so edits return to the caller as field models. hasErrors
 * only reads each field's mutable hasInputError flag.
 */
package de.galsator.oneWidgetAnonMeter.ui.composables.dynamicForm.extensions

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import de.galsator.oneWidgetAnonMeter.ui.composables.dynamicForm.DynamicFormDateTimeView
import de.galsator.oneWidgetAnonMeter.ui.composables.dynamicForm.DynamicFormSwitchView
import de.galsator.oneWidgetAnonMeter.ui.composables.dynamicForm.DynamicFormTextField
import de.galsator.oneWidgetAnonMeter.ui.composables.dynamicForm.model.DynamicFormFieldModel
import de.galsator.oneWidgetAnonMeter.ui.composables.dynamicForm.model.FormFieldType

/**
 * Extension function to check if a list of [DynamicFormFieldModel] contains any fields with input errors.
 *
 * @return `true` if any field in the list has a [hasInputError] flag set to true, otherwise `false`.
 */
fun List<DynamicFormFieldModel>.hasErrors(): Boolean {
    // Stops at the first field with the flag set; an empty list yields false.
    return this.any {
        it.hasInputError
    }
}

/**
 * Extension function to generate and display the appropriate UI components for a list of [DynamicFormFieldModel].
 *
 * @param modifier Optional modifier to apply custom layout or style.
 * @param onItemValueChange Callback to handle value changes in the form fields.
 */
@Composable
fun List<DynamicFormFieldModel>.GenerateFormViewItem(
    modifier: Modifier = Modifier,
    onItemValueChange: (value: DynamicFormFieldModel) -> Unit
) {
    forEach {
        // A null type or any other FormFieldType value falls to the else branch and renders
        // nothing for that field.
        when (it.type) {
            FormFieldType.TEXT_BOX, FormFieldType.EMAIL, FormFieldType.TEXTAREA -> {
                DynamicFormTextField(it, modifier, onItemValueChange)
            }
            FormFieldType.DATE, FormFieldType.TIME -> {
                DynamicFormDateTimeView(it, modifier, onItemValueChange)
            }
            FormFieldType.CHECK_BOX -> {
                DynamicFormSwitchView(it, modifier, onItemValueChange)
            }
            else -> {}
        }
    }
}
