/*
 * Renders a labelled on/off form field from a DynamicFormFieldModel and writes every toggle back
 * into that model. Tapping anywhere on the row and flipping the Switch both go through
 * onCheckedChange. That function updates the local checked and error state, sets the model's error
 * flag and values, then passes the same model object to the caller's callback. A required field
 * left unchecked is flagged, and its validation text shows beneath the row only while flagged.
 */
package de.galsator.oneWidgetAnonMeter.ui.composables.dynamicForm

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import de.galsator.endiosone.foundation.compose.utils.OneDimen
import de.galsator.oneWidgetAnonMeter.ui.composables.dynamicForm.model.DynamicFormFieldModel
import de.galsator.oneWidgetAnonMeter.ui.composables.dynamicForm.model.FormFieldValueModel

@Composable
fun DynamicFormSwitchView(
    formFieldModel: DynamicFormFieldModel,
    modifier: Modifier = Modifier,
    onValueChange: (DynamicFormFieldModel) -> Unit
) {
    // The first stored value is parsed with toBoolean, so only "true" in any letter case starts
    // the switch on. A missing value becomes the string "null" and reads as off. Because remember
    // has no key, the initial state is taken once and kept across recompositions.
    val isChecked = remember { mutableStateOf(formFieldModel.values.firstOrNull()?.value.toString().toBoolean()) }
    // The error starts cleared, so a required field shows no message until the user has toggled it
    // at least once.
    val hasInputError = remember { mutableStateOf(false) }

    Row(
        modifier = modifier
            .clickable {
                // A row click passes the inverse of the current state, so the row toggles the same
                // way the Switch does.
                onCheckedChange(
                    formFieldModel,
                    onValueChange,
                    isChecked,
                    hasInputError,
                    !isChecked.value
                )
            }
            .fillMaxWidth()
            .background(
                color = MaterialTheme.colors.surface,
                shape = MaterialTheme.shapes.medium
            )
            .padding(OneDimen.twoGridUnits, OneDimen.oneGridUnits),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The weight makes the texts take all the spare width, which pushes the Switch to the
        // row's end.
        Column(
            modifier = Modifier
                .weight(1f, true),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = formFieldModel.label,
                style = MaterialTheme.typography.body1.copy(color = MaterialTheme.colors.onSurface),
            )
            Text(
                text = formFieldModel.tooltip,
                style = MaterialTheme.typography.caption.copy(color = MaterialTheme.colors.onSurface),
            )
        }
        Switch(
            checked = isChecked.value,
            onCheckedChange = {
                onCheckedChange(formFieldModel, onValueChange, isChecked, hasInputError, it)
            },
            colors = SwitchDefaults.colors(
                checkedThumbColor = MaterialTheme.colors.secondary,
                checkedTrackColor = MaterialTheme.colors.secondary,
                uncheckedThumbColor = MaterialTheme.colors.onSurface,
            ),
        )
    }
    // This text is emitted after the Row rather than inside it, so the caller's layout decides
    // where it sits.
    if (hasInputError.value) {
        formFieldModel.validationDescription?.takeIf { it.isNotBlank() }?.let {
            Text(
                text = it,
                style = MaterialTheme.typography.caption.copy(
                    color = if (hasInputError.value) MaterialTheme.colors.error else MaterialTheme.colors.onBackground.copy(
                        alpha = .6f
                    )
                ),
                modifier = Modifier.padding(start = OneDimen.twoGridUnits)
            )
        }
    }
}

// Updates the checked and error state, then writes the new value back into the model.
private fun onCheckedChange(
    model: DynamicFormFieldModel,
    onValueChange: (DynamicFormFieldModel) -> Unit,
    isChecked: MutableState<Boolean>,
    hasInputError: MutableState<Boolean>,
    checked: Boolean
) {
    isChecked.value = checked
    // Only a required field that is off counts as an error. For example, isOptional false with
    // checked false gives true, while an optional field is never flagged.
    hasInputError.value = !model.isOptional && !checked
    model.hasInputError = hasInputError.value
    // The whole values list is replaced by a single "true" or "false" entry, dropping any earlier
    // entries.
    model.values = listOf(FormFieldValueModel(value = checked.toString()))
    // The model is changed in place before the callback, so the caller receives the same instance
    // with its new values.
    onValueChange(model)
}

/**
 * The preview uses a required field with no values, so it shows the switch off and no error text.
 */
@Preview(showBackground = true)
@Composable
fun DynamicFormSwitchViewPreview() {
    DynamicFormSwitchView(
        formFieldModel = DynamicFormFieldModel(
            label = "Switch Label",
            tooltip = "This is a switch",
            isOptional = false
        ),
        onValueChange = {},
    )
}
