/*
 * Renders the screen shown after a registration attempt, filling the title, image, description and
 * primary button label from a RegisterResultModel and passing the two button taps to callbacks
 * supplied by the caller. A weighted upper column holds the content, and the button column sits
 * below it, while a preview function feeds the screen with string resources.
 */
package de.galsator.endiosone.foundation.auth.ui.register

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import coil.compose.AsyncImage

import de.galsator.endiosone.foundation.auth.R
import de.galsator.endiosone.foundation.compose.utils.OneDimen

/**
 * Both callbacks default to no-ops, so a caller that omits them gets buttons that do nothing when
 * tapped.
 */
@Composable
fun RegisterResultContent(
    resultModel: RegisterResultModel,
    onPrimaryClick: () -> Unit = {},
    onSecondaryClick: () -> Unit = {}
) {
    Column(modifier = Modifier.padding(OneDimen.twoGridUnits)) {
        // weight(1f) lets this column take all height left over after the button column is
        // measured, which keeps the buttons at the bottom with the content centered horizontally
        // above them.
        Column(modifier = Modifier.weight(1f), horizontalAlignment = Alignment.CenterHorizontally) {
            Text(
                text = resultModel.title,
                modifier = Modifier.padding(top = OneDimen.oneGridUnits),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h2,
            )
            // The title also serves as the image's content description for accessibility services.
            AsyncImage(
                model = resultModel.imageUrl,
                contentDescription = resultModel.title,
                modifier = Modifier.padding(vertical = OneDimen.threeGridUnits),
            )
            Text(
                text = resultModel.description,
                color = MaterialTheme.colors.onBackground,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body1,
            )
        }
        Column(verticalArrangement = Arrangement.spacedBy(OneDimen.twoGridUnits)) {
            // The primary label comes from the model, but the secondary label is a fixed resource,
            // so only the primary action changes with the result.
            OneFilledButton(resultModel.buttonText, Modifier.fillMaxWidth(), onPrimaryClick)
            OneOutlinedButton(
                stringResource(id = R.string.platform_auth_register_result_button_to_main),
                Modifier.fillMaxWidth(),
                onSecondaryClick,
            )
        }
    }
}

@Preview
@Composable
fun RegisterResultContentPreview() {
    // Renders the failed-registration texts with the default no-op callbacks.
    RegisterResultContent(
        resultModel =
            RegisterResultModel(
                title = stringResource(id = R.string.registration_failed_title),
                description = stringResource(id = R.string.registration_failed_description),
                buttonText = stringResource(id = R.string.registration_failed_button),
                imageUrl = "",
            )
    )
}
