/*
 * Renders an authentication screen from an AuthenticationViewState: a scrollable area with
 * headline, description and a generated form, above a submit button. The button's enabled flag is
 * local Compose state, seeded from whether the form fields have errors and recomputed whenever the
 * form reports a change. On click, the state's own form field list is passed to onFormSubmit.
 */
package de.galsator.oneWidgetAnonMeter.ui.screens.authentication

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import de.galsator.endiosone.foundation.compose.utils.OneDimen
import de.galsator.oneWidgetAnonMeter.ui.composables.OneFilledButton
import de.galsator.oneWidgetAnonMeter.ui.composables.dynamicForm.extensions.GenerateFormViewItem
import de.galsator.oneWidgetAnonMeter.ui.composables.dynamicForm.extensions.hasErrors
import de.galsator.oneWidgetAnonMeter.ui.composables.dynamicForm.model.DynamicFormFieldModel
import de.galsator.oneWidgetAnonMeter.ui.screens.authentication.model.AuthenticationViewState

@Composable
fun AuthenticationViewContent(
    state: AuthenticationViewState,
    onFormSubmit: (List<DynamicFormFieldModel>) -> Unit = {}) {

    // remember has no key, so if a new state with different form fields arrives, this flag keeps
    // its old value until the form's onChange fires again.
    var shouldEnableNextButton by remember { mutableStateOf(state.formFields.hasErrors().not()) }

	Column(
		modifier = Modifier
			.fillMaxSize()
			.padding(horizontal = OneDimen.twoGridUnits),
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.Start
	) {
		// weight(1f, true) gives this scrolling column all the height left after the spacers and
		// button, so a long form scrolls while the button stays at the bottom.
		Column(
			modifier = Modifier.fillMaxWidth().weight(1f, true).verticalScroll(rememberScrollState()),
			verticalArrangement = Arrangement.Top,
			horizontalAlignment = Alignment.Start,
		) {
			Text(
				modifier = Modifier.fillMaxWidth().padding(top = OneDimen.threeGridUnits),
				textAlign = TextAlign.Center,
				text = state.headline,
				style = MaterialTheme.typography.h2
			)
			Text(
				modifier = Modifier.fillMaxWidth().padding(top = OneDimen.twoGridUnits),
				textAlign = TextAlign.Center,
				text = state.description,
				style = MaterialTheme.typography.body1.copy(color = MaterialTheme.colors.onBackground)
			)
            
            Spacer(modifier = Modifier.height(OneDimen.oneGridUnits))

            // The callback ignores its arguments and re-checks state.formFields, so the button
            // only follows edits that show up in those field models.
            state.formFields.GenerateFormViewItem(modifier = Modifier.padding(top = OneDimen.twoGridUnits), onItemValueChange = {
                shouldEnableNextButton = state.formFields.hasErrors().not()
            })
		}

        Spacer(modifier = Modifier.height(OneDimen.twoGridUnits))

        // While disabled the click is not delivered, so submission only happens when the last
        // error check found none.
        OneFilledButton(
            text = state.buttonText,
            enabled = shouldEnableNextButton,
            onClick = {
                onFormSubmit(state.formFields)
            }
        )
        // Keeps a gap between the button and the bottom edge.
        Spacer(modifier = Modifier.height(OneDimen.twoGridUnits))
	}
}

@Preview
@Composable
fun PreviewAuthenticationViewContent() {

    MaterialTheme {

    }
}
