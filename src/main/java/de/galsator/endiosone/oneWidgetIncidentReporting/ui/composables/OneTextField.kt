/*
 * Outlined Material text field that fills the width, labelled with text and shaped by the theme's
 * medium shape. It keeps no state: the caller must pass each onValueChanged result back in as
 * value for typing to show. lineCount sets only the minimum height in lines.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.ui.composables

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun OneTextField(
    modifier: Modifier = Modifier,
    text: String,
    value: String,
    onValueChanged: (String) -> Unit,
    singleLine: Boolean = true,
    lineCount: Int = 1,
) {
    OutlinedTextField(
        value = value,
        onValueChange = onValueChanged,
        modifier = modifier.fillMaxWidth(),
        label = { Text(text = text) },
        singleLine = singleLine,
        minLines = lineCount,
        shape = MaterialTheme.shapes.medium,
    )
}
