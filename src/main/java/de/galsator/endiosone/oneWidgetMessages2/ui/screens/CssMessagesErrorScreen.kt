/*
 * Renders a scrollable, horizontally centred error screen with an optional title, an optional
 * context switcher, an image and an optional description, in that order from the top. ErrorScreen
 * decides which parts appear using null or blank checks. It also passes the preview flag down, so
 * the text views skip their styling when shown in the IDE preview. Text is drawn by classic
 * OneTextView instances hosted in AndroidView. The image uses Compose Image in preview mode and
 * Coil's AsyncImage otherwise.
 */
package de.galsator.endiosone.oneWidgetMessages2.ui.screens

import android.view.Gravity
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.viewinterop.AndroidView

import coil.compose.AsyncImage

import de.galsator.endiosone.foundation.compose.ui.theme.common.extensions.getTertiary
import de.galsator.endiosone.foundation.compose.utils.OneDimen
import de.galsator.endiosone.foundation.compose.utils.isPreview
import de.galsator.endiosone.foundation.contextSwitcher.ui.composables.ContextSwitcher
import de.galsator.endiosone.foundation.contextSwitcher.ui.composables.states.ContextSwitcherUiState
import de.galsator.endiosone.foundation.theme.domain.attr.color.setTextColorForAppBackground
import de.galsator.endiosone.foundation.views.OneTextView
import de.galsator.endiosone.oneWidgetMessages2.config.pages.contextswitch.ContextSwitch

/**
 * A null or blank title or description is left out entirely. The image slot is always composed,
 * even when both imageRes and imageUrl are null.
 */
@Composable
fun ErrorScreen(
    title: String?,
    @DrawableRes imageRes: Int?,
    imageUrl: String?,
    description: String?,
    contextSwitchConfig: ContextSwitch?,
    mock: Boolean,
    modifier: Modifier = Modifier,
    onContextSwitched: () -> Unit = {}
) {
    // Read once here and handed to both text composables; ErrorImage reads the flag itself.
    val isPreview = isPreview()

    // Padding comes after verticalScroll, so it sits inside the scrolled content and scrolls with
    // it.
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(OneDimen.twoGridUnits),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Title
        if (!title.isNullOrBlank()) {
            ErrorTitle(isPreview, title)
        }

        // Optional context switcher
        contextSwitchConfig?.let {
            // Passes the config to the wrapper below, which turns it into the switcher's UI state.
            ContextSwitcher(it, mock, onContextSwitched)
        }

        // Image of the error
        ErrorImage(imageRes, imageUrl)

        // Error message
        if (!description.isNullOrBlank()) {
            ErrorDescription(isPreview, description)
        }
    }
}

@Composable
private fun ErrorTitle(
    isPreview: Boolean,
    title: String
) {
    // No update lambda is given, so style, gravity and text are applied only when the view is
    // first created.
    AndroidView(
        factory = { context ->
            OneTextView(context).apply {
                // Preview rendering skips setTextStyle and keeps the view's default text style.
                if (!isPreview) {
                    setTextStyle(1)
                }
                gravity = Gravity.CENTER_HORIZONTAL
                text = title
            }
        },
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = OneDimen.oneGridUnits)
    )
}

@Composable
private fun ErrorImage(
    @DrawableRes imageRes: Int?,
    imageUrl: String?
) {
    val isPreview = isPreview()
    // A null contentDescription marks the image as decorative for accessibility services.
    val contentDescription = null
    val modifier = Modifier
        .fillMaxWidth()
        .padding(top = OneDimen.sixGridUnits)
    val contentScale = ContentScale.FillWidth

    // In preview, the fixed default drawable is always shown, without tint, and imageRes and
    // imageUrl are ignored.
    if (isPreview) {
        Image(
            painter = painterResource(id = de.galsator.one.erpconnector.R.drawable.default_image),
            contentDescription = contentDescription,
            modifier = modifier,
            contentScale = contentScale,
        )
    } else {
        // The resource wins over the URL. With imageRes set and imageUrl also set, only the
        // drawable is loaded. The tint recolours every opaque pixel with the theme's tertiary
        // colour.
        AsyncImage(
            model = imageRes ?: imageUrl,
            contentDescription = contentDescription,
            modifier = modifier,
            contentScale = contentScale,
            colorFilter = ColorFilter.tint(MaterialTheme.colors.getTertiary()),
        )
    }
}

@Composable
private fun ErrorDescription(isPreview: Boolean, description: String) {
    AndroidView(
        factory = { context ->
            OneTextView(context).apply {
                if (!isPreview) {
                    setTextStyle(6)
                }
                // Only the description gets the app-background text colour; the title keeps
                // whatever its view and style give it.
                setTextColorForAppBackground(this)
                gravity = Gravity.CENTER
                text = description
            }
        },
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = OneDimen.threeGridUnits)
    )
}

@Composable
private fun ContextSwitcher(
    contextSwitch: ContextSwitch,
    mock: Boolean,
    onContextSwitched: () -> Unit = {}
) {
    ContextSwitcher(
        uiState = remember {
            ContextSwitcherUiState(
                visible = contextSwitch.showContextSwitch,
                initialLabel = contextSwitch.labelContextSwitch
            )
        },
        mock = mock,
        contextSelectionTitle = contextSwitch.contextSelectionTitle,
        onContextSwitched = onContextSwitched,
        modifier = Modifier.padding(horizontal = OneDimen.twoGridUnits)
    )
}

/**
 * The imageRes passed here is not displayed, because ErrorImage shows its own default drawable
 * whenever it runs in preview.
 */
@Preview
@Composable
private fun ErrorScreenPreview() {
    ErrorScreen(
        title = "Den Zählerstand melden – ganz einfach und schnell",
        imageRes = de.galsator.endiosone.foundation.image.R.drawable.default_image,
        imageUrl = null,
        description = "In wenigen Schritten können Sie uns Ihren aktuellen Zählerstand mitteilen. Scannen Sie einfach mit der Kamera den Zähler, nennen Sie uns Ihren Namen und eine E-Mail-Adresse und los geht’s.",
        contextSwitchConfig = null,
        mock = false
    )
}
