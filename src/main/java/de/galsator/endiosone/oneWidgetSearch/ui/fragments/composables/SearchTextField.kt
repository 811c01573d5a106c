/*
 * Renders a single-line search input whose text belongs to the caller. The current value comes in
 * as `text`, and every edit, including a tap on the clear button, goes out through
 * `onValueChange`. The field shows new text only after the caller passes it back. The modifier
 * paints the themed background in the top-rounded shape, while the field's own colors stay
 * transparent so that shape shows. A focus requester is attached to the field and used once, after
 * the first composition, to focus it.
 */
package de.galsator.endiosone.oneWidgetSearch.ui.fragments.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.ZeroCornerSize
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ContentAlpha
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import de.galsator.endiosone.oneWidgetSearch.R

/**
 * The default `onValueChange` discards edits, so without a handler the field stays fixed at
 * `text`.
 */
@Composable
fun SearchTextField(text: String, modifier: Modifier = Modifier, onValueChange: (String) -> Unit = {}) {
    // `remember` keeps the same requester across recompositions, so the effect below focuses the
    // instance the modifier holds.
    val focusRequester = remember { FocusRequester() }
    // Rounded top corners only
    val shape = MaterialTheme.shapes.medium.copy(bottomEnd = ZeroCornerSize, bottomStart = ZeroCornerSize)
    // The input text and the placeholder share this 18sp style; the placeholder only lowers the
    // alpha to `ContentAlpha.medium`.
    val baseTextStyle = MaterialTheme.typography.body1.copy(color = MaterialTheme.colors.onSurface, fontSize = 18.sp)
    TextField(
        value = text,
        onValueChange = onValueChange,
        modifier = modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.surface, shape = shape)
            .focusRequester(focusRequester),
        textStyle = baseTextStyle.copy(background = Color.Transparent),
        placeholder = {
            androidx.compose.material.Text(
                text = stringResource(id = R.string.one_widget_search_hint_search),
                style = baseTextStyle.copy(
                    color = MaterialTheme.colors.onSurface.copy(alpha = ContentAlpha.medium)
                )
            )
        },
        leadingIcon = {
            androidx.compose.material.Icon(
                Icons.Filled.Search,
                contentDescription = "Search",
                tint = MaterialTheme.colors.onSurface.copy(alpha = ContentAlpha.medium)
            )
        },
        trailingIcon = {
            if (text.isNotEmpty()) {
                // Clearing uses the typing callback, so the caller resets its own state. For
                // example, with "ab" the caller receives "". The button only exists while `text`
                // is non-empty.
                IconButton(onClick = { onValueChange("") }) {
                    androidx.compose.material.Icon(
                        Icons.Filled.Clear,
                        contentDescription = "Clear text",
                        tint = MaterialTheme.colors.onSurface.copy(alpha = ContentAlpha.medium)
                    )
                }
            }
        },
        keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Search),
        singleLine = true,
        shape = shape,
        colors = TextFieldDefaults.textFieldColors(
            backgroundColor = Color.Transparent,
            focusedIndicatorColor = MaterialTheme.colors.secondary,
            cursorColor = MaterialTheme.colors.secondary
        )
    )

    // Focus the field once when it first appears
    LaunchedEffect(Unit) {
        // The effect is keyed on `Unit`, so later changes to `text` never rerun it or take focus
        // again.
        focusRequester.requestFocus()
    }
}

@Preview(showBackground = true)
@Composable
private fun SearchTextFieldPreview() {
    // Shows the empty state, with the placeholder visible and no clear button.
    SearchTextField("")
}
