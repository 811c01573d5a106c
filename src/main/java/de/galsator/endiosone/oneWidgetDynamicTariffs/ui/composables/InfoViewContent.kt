/*
 * Renders an information screen from an InfoViewConfig: an optional context switcher, a headline,
 * a remote image and a description sit in a scrollable area, with up to two action buttons below
 * it. The switcher and each button appear only when their config field is non-null, and clicks are
 * passed on to the caller's lambdas. A preview composable feeds a hand-built config through the
 * same function.
 */
package de.galsator.endiosone.oneWidgetDynamicTariffs.ui.composables

import de.galsator.endiosone.foundation.auth.ui.register.OneFilledButton
import de.galsator.endiosone.foundation.auth.ui.register.OneOutlinedButton
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import coil.compose.AsyncImage
import de.galsator.endiosone.foundation.compose.utils.OneDimen
import de.galsator.endiosone.foundation.contextSwitcher.ui.composables.ContextSwitcher
import de.galsator.endiosone.foundation.contextSwitcher.ui.composables.states.ContextSwitcherUiState
import de.galsator.endiosone.oneWidgetDynamicTariffs.config.page.ContextSwitch
import de.galsator.endiosone.oneWidgetDynamicTariffs.config.page.InfoViewConfig
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.fragments.overview.previewData.previewTileData

@Composable
fun InfoViewContent(
    config: InfoViewConfig,
    onOutlineClick: () -> Unit = {},
    onClick: () -> Unit = {},
    onContextSwitched: () -> Unit = {},
) {
    // The headline and the image share this modifier, so both take the full width and leave a gap
    // of three grid units below them. The description leaves it out because nothing follows it
    // inside the scroll area.
    val spacerModifier =
        Modifier
            .fillMaxWidth()
            .padding(bottom = OneDimen.threeGridUnits)
    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .padding(OneDimen.twoGridUnits),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // weight(1f) gives this column all the height left after the buttons, so the buttons stay
        // at the bottom while long content scrolls. When both button texts are null, this column
        // fills the whole screen.
        Column(
            modifier =
                Modifier
                    .weight(1f)
                    .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            config.contextSwitch?.let {
                val state =
                    remember {
                        ContextSwitcherUiState(
                            visible = it.showContextSwitch,
                            initialLabel = it.labelContextSwitch,
                        )
                    }
                ContextSwitcher(
                    uiState = state,
                    mock = config.mock,
                    contextSelectionTitle = it.contextSelectionTitle,
                    onContextSwitched = onContextSwitched,
                )
            }
            Text(
                text = config.headline,
                modifier = spacerModifier,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h2,
            )
            AsyncImage(
                model = config.imageUrl,
                contentDescription = config.headline,
                modifier = spacerModifier,
            )
            Text(
                text = config.description,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body1,
            )
        }
        // The outlined button is placed above the filled one, and either is left out entirely when
        // its text is null.
        config.outlinedButtonText?.let {
            OneOutlinedButton(buttonText = it, onClick = onOutlineClick)
        }
        config.buttonText?.let {
            OneFilledButton(buttonText = it, onClick = onClick)
        }
    }
}

@Preview
@Composable
fun InfoViewContentPreview() {
    val config =
        object : InfoViewConfig {
            override val mock = false
            override val contextSwitch =
                ContextSwitch(
                    previewTileData,
                )
            override val headline = "Sie haben noch keinen dynamischen Stromtarif"
            override val imageUrl = "https://via.placeholder.com/150"
            override val description = "Description"
            override val buttonText = "Button"
            override val outlinedButtonText = "Outlined Button"
        }

    // Only the config is passed, so all three click callbacks fall back to their empty defaults.
    InfoViewContent(
        config = config,
    )
}
