/*
 * Lays out an informational screen driven by a configuration model: a headline, an image loaded
 * from the model's image reference and body text, followed by an optional website button and a
 * close button. While loading, it shows only a spinner. The caller supplies the model, the loading
 * flag and the click callbacks. The content composable picks between the spinner and the content,
 * and the two private button composables pass their labels through a shared text helper. A
 * separate toolbar composable offers back and logout icons. The toolbar keeps no state, and the
 * only remembered value is the content composable's shared text modifier.
 */
package de.galsator.endiosone.foundation.auth.ui.cssAccountCheck

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.ExitToApp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import de.galsator.endiosone.details.R
import de.galsator.endiosone.foundation.compose.ui.theme.styles.extensions.toolbarBackground
import de.galsator.endiosone.foundation.compose.utils.OneDimen
import de.galsator.endiosone.foundation.model.appconfig.config.CssAccountCheckModel
import java.util.Locale

@Composable
fun OneToolbar(
    title: String,
    onBackClick: () -> Unit = {},
    onLogoutClick: () -> Unit = {},
) {
    // If the theme's toolbarBackground is null, the bar falls back to black. Both icon callbacks
    // default to no-ops, so a caller can wire only the actions it needs.
    TopAppBar(
        title = { Text(text = title, style = MaterialTheme.typography.h3) },
        backgroundColor = MaterialTheme.colors.toolbarBackground ?: Color.Black,
        navigationIcon = {
            IconButton(onClick = { onBackClick() }) {
                Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
            }
        },
        actions = {
            IconButton(onClick = { onLogoutClick() }) {
                Icon(imageVector = Icons.Filled.ExitToApp, contentDescription = null)
            }
        }
    )
}

@Composable
fun CssAccountCheckContent(
    modifier: Modifier = Modifier,
    cssAccountCheck: CssAccountCheckModel,
    websiteClickListener: () -> Unit = {},
    closeClickListener: () -> Unit = {},
    isLoading: Boolean = false,
) {
    // The modifier is remembered once per composition and reused by the headline and the image. It
    // gives both full width and a bottom gap of three grid units. The body text does not use it,
    // so it has no extra padding.
    val textStandardModifier = remember { mutableStateOf(Modifier.fillMaxWidth().padding(bottom = OneDimen.threeGridUnits)) }

    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(OneDimen.twoGridUnits),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        // While loading, the spinner is the only child, so the outer column's centred arrangement
        // places it in the middle. Neither button is shown, so the user cannot close the screen
        // until loading ends.
        if (isLoading) {
            CircularProgressIndicator(modifier = Modifier.width(64.dp), color = MaterialTheme.colors.secondary)
        } else {
            // weight(1f) gives this scrolling column all the height the buttons leave free. The
            // buttons therefore stay pinned at the bottom, and a long body scrolls instead of
            // pushing them off screen.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    modifier = textStandardModifier.value,
                    text = cssAccountCheck.headline,
                    style = MaterialTheme.typography.h2,
                    textAlign = TextAlign.Center
                )

                AsyncImage(
                    model = cssAccountCheck.image,
                    contentDescription = stringResource(id = R.string.one_detail_content_description_main_image),
                    modifier = textStandardModifier.value
                )

                Text(
                    text = cssAccountCheck.body,
                    style = MaterialTheme.typography.body1,
                    textAlign = TextAlign.Center
                )
            }

            // The website button appears only when websiteURL is non-null. The URL itself is not
            // passed to the callback, so the caller must read it from the model on its own.
            cssAccountCheck.websiteURL?.let {
                WebsiteButton(cssAccountCheck, websiteClickListener)
            }

            // The close button is always shown whenever content is shown.
            CloseButton(cssAccountCheck, closeClickListener)
        }
    }
}

@Composable
private fun WebsiteButton(model: CssAccountCheckModel, onClick: () -> Unit) {
    // A transparent background with a two dp secondary-coloured border gives the outlined look.
    // This sets it apart from the filled close button below.
    OutlinedButton(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth(),
        shape = MaterialTheme.shapes.medium,
        border = BorderStroke(2.dp, MaterialTheme.colors.secondary),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = Color.Transparent
        )
    ) {
        // Locale.ROOT keeps the upper-casing the same on every device locale. For example, an "i"
        // becomes "I" even where the device language would map it to a dotted capital.
        ButtonText(text = model.websiteLabel.uppercase(Locale.ROOT), color = MaterialTheme.colors.secondary)
    }
}

@Composable
private fun CloseButton(model: CssAccountCheckModel, onClick: () -> Unit) {
    Button(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth(),
        shape = MaterialTheme.shapes.medium,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = MaterialTheme.colors.secondary,
            disabledBackgroundColor = MaterialTheme.colors.secondary.copy(alpha = 0.1f),
        )
    ) {
        ButtonText(text = model.closeCTA.uppercase(Locale.ROOT), color = MaterialTheme.colors.onSecondary)
    }
}

@Composable
private fun ButtonText(text: String, color: Color) {
    // Every button label is upper-cased here with Locale.ROOT. Callers therefore get the same
    // result whether or not they have already upper-cased the text.
    Text(
        text = text.uppercase(Locale.ROOT),
        color = color,
        style = MaterialTheme.typography.button
    )
}

@Composable
@Preview
fun CssAccountCheckPreview() {
    CssAccountCheckContent(
        cssAccountCheck = CssAccountCheckModel(
            headline = "Keine Vetragskonto bei der Musterversorgung",
            body = "Sie möchten auf den Self-Service der Musterversorgung zugreifen. Aktuell ist keine Zählernummer und kein Vertragskonto mit Ihrem Zugang verknüpft. Eine Verknüpfung können Sie unter folgendem Link vornehmen.\nBitte beachten Sie folgenden Hinweis: Es handelt sich um den Self-Service der Musterversorgung. Sie benötigen ein Ticket für die Bäder? Dieses finden Sie unter dem Reiter \"Bäder\"",
            websiteLabel = "Konto verknüpfen",
            closeCTA = "Zum Start"
        )
    )
}

@Composable
@Preview
fun CssAccountCheckLoadingPreview() {
    // isLoading is true, so only the spinner renders and none of the default model's fields are
    // read.
    CssAccountCheckContent(
        cssAccountCheck = CssAccountCheckModel(),
        isLoading = true
    )
}
