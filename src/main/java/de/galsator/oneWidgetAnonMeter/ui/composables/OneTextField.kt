/*
 * The outlined text field of the anonymous meter widget's identity form: label, value, error
 * state, masking, keyboard options, line limit and an optional trailing icon.
 */
package de.galsator.oneWidgetAnonMeter.ui.composables

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.VisualTransformation

@Composable
fun OneTextField(
    text: String,
    textValue: String,
    visualTransformation: VisualTransformation,
    keyboardOptions: KeyboardOptions,
    singleLine: Boolean,
    onValueChange: (String) -> Unit,
    isError: Boolean,
    enabled: Boolean,
    maxLinesOfInput: Int,
    trailingIcon: @Composable () -> Unit
) {
    OutlinedTextField(
        value = textValue,
        onValueChange = onValueChange,
        modifier = Modifier.fillMaxWidth(),
        enabled = enabled,
        label = { Text(text) },
        trailingIcon = trailingIcon,
        isError = isError,
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        singleLine = singleLine,
        maxLines = maxLinesOfInput
    )
}
