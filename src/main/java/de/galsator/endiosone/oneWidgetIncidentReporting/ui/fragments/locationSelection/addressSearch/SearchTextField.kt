/*
 * Draws a single-line search box whose text is owned by the caller. Edits go out through
 * onValueChange, and the field only shows the text it is given. A remembered focus flag, updated
 * from the modifier chain, picks which leading icon is drawn and whether the trailing clear button
 * appears. Both buttons empty the text by calling onValueChange with an empty string.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.ui.fragments.locationSelection.addressSearch

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import de.galsator.endiosone.foundation.compose.utils.OneDimen
import de.galsator.endiosone.oneWidgetIncidentReporting.R

/**
 * With the default no-op onValueChange, typed characters never show up, because text only changes
 * when the caller passes a new value.
 */
@Composable
fun SearchTextField(
    modifier: Modifier = Modifier,
    placeholderText: String,
    text: String,
    onValueChange: (String) -> Unit = {}
) {
    // Kept across recompositions and set only by onFocusChanged below. It controls both icon
    // slots, so losing focus hides the clear button and restores the plain search icon.
    var textFieldHasFocus by remember {
        mutableStateOf(false)
    }
    val focusRequester = remember { FocusRequester() }
    // Used only by the leading button to drop focus from the field.
    val focusManager = LocalFocusManager.current

    // Base style shared by the placeholder and the input. The placeholder takes a copy of it with
    // the colour dimmed to medium content alpha.
    val textStyle = MaterialTheme.typography.body1.copy(
        color = MaterialTheme.colors.onBackground,
        fontSize = 18.sp
    )

    // The caller's modifier comes first, and padding is applied before background, so the rounded
    // background is drawn inside the horizontal padding.
    TextField(
        value = text,
        onValueChange = onValueChange,
        modifier = modifier
            .padding(horizontal = OneDimen.twoGridUnits, vertical = 0.dp)
            .fillMaxWidth()
            .background(MaterialTheme.colors.background, MaterialTheme.shapes.medium)
            .onFocusChanged { textFieldHasFocus = it.hasFocus }
            .focusRequester(focusRequester),
        placeholder = {
            Text(
                text = placeholderText,
                style = textStyle.copy(
                    color = MaterialTheme.colors.onBackground
                        .copy(alpha = ContentAlpha.medium)
                )
            )
        },
        textStyle = textStyle.copy(
            color = MaterialTheme.colors.onBackground,
            background = Color.Transparent
        ),
        colors = TextFieldDefaults.textFieldColors(
            backgroundColor = Color.Transparent,
            cursorColor = MaterialTheme.colors.onBackground,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent
        ),
        singleLine = true,
        shape = MaterialTheme.shapes.medium,
        leadingIcon = {
            if (textFieldHasFocus) {
                // While focused, the search icon becomes a button. It first clears focus, which
                // flips textFieldHasFocus to false, and then empties the text, so the next
                // composition shows the plain icon and no clear button.
                IconButton(
                    onClick = {
                        focusManager.clearFocus()
                        onValueChange("")
                    },
                    content = {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_incident_report_search),
                            contentDescription = null,
                            tint = MaterialTheme.colors.onBackground
                        )
                    }
                )
            } else {
                // When unfocused, the icon is drawn as a plain image with no click handler of its
                // own.
                Icon(
                    painter = painterResource(id = R.drawable.ic_incident_report_search),
                    contentDescription = null,
                    tint = MaterialTheme.colors.onBackground
                )
            }
        },
        trailingIcon = {
            if (text.isNotEmpty() && textFieldHasFocus) {
                // Shown only when both conditions hold. For example, with "Main" in a focused
                // field the button appears, and once the caller passes back "" it disappears.
                // Unlike the leading button, it leaves focus where it is.
                IconButton(
                    onClick = remember(onValueChange) {
                        {
                            // The remember keyed on onValueChange rebuilds this lambda only when
                            // the caller supplies a different callback.
                            onValueChange("")
                        }
                    },
                    content = {
                        Icon(
                            imageVector = Icons.Default.Clear,
                            contentDescription = null
                        )
                    }
                )
            }
        }
    )
}

/**
 * With empty text and no focus, the preview shows the placeholder and the non-clickable search
 * icon.
 */
@Composable
private fun SearchTextFieldPreview() {
    SearchTextField(
        placeholderText = "Search for address",
        text = "",
        onValueChange = {}
    )
}
