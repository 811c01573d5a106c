/*
 * Renders an information card from a WebsiteViewState: a headline, a description that animates its
 * size when its text changes, and an outlined link button aligned to the end, shown only when the
 * state carries a URL. WebsiteBox owns the layout. It hands the private button a closure that
 * forwards the captured non-null URL to onUrlButtonClicked, so the button itself never deals with
 * URLs. The preview renders one card on a white background for the design tool.
 */
package de.galsator.endiosone.oneWidgetDynamicTariffs.ui.fragments.overview.composables

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import de.galsator.endiosone.foundation.compose.utils.OneDimen
import de.galsator.endiosone.foundation.views.detail.compose.DetailHeadline
import de.galsator.endiosone.oneWidgetDynamicTariffs.R
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.viewstates.WebsiteViewState

/**
 * Outlined button in the theme's secondary colour, with a launch icon before the label. Clicks go
 * straight to onButtonClicked, which does nothing by default.
 */
@Composable
private fun WebsiteBoxButton(
    buttonText: String,
    onButtonClicked: () -> Unit = {},
) {
    // The transparent background and the 1 dp secondary border keep the button outlined rather
    // than filled. The contentColor matches the text colour set below.
    OutlinedButton(
        onClick = onButtonClicked,
        shape = MaterialTheme.shapes.medium,
        border = BorderStroke(1.dp, MaterialTheme.colors.secondary),
        colors = ButtonDefaults.outlinedButtonColors(
            backgroundColor = Color.Transparent,
            contentColor = MaterialTheme.colors.secondary
        ),
        content = {
            Row(
                horizontalArrangement = Arrangement.spacedBy(OneDimen.oneGridUnits),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The button text doubles as the icon's content description, so accessibility
                // services get the label in its original casing.
                Icon(
                    painterResource(R.drawable.ic_dynamic_tariffs_launch),
                    buttonText,
                )

                // The label is shown upper-cased, so "Mehr erfahren" becomes "MEHR ERFAHREN" on
                // screen.
                Text(
                    text = buttonText.uppercase(),
                    color = MaterialTheme.colors.secondary,
                    fontSize = 16.sp,
                    style = MaterialTheme.typography.button
                )
            }
        }
    )
}

/**
 * The caller's modifier is applied to the inner Column, not to the Card, so it shapes the padded
 * content area while the Card itself always fills the available width.
 */
@Composable
fun WebsiteBox(
    modifier: Modifier = Modifier,
    viewState: WebsiteViewState,
    onUrlButtonClicked: (String) -> Unit = {}
) {
    // With zero elevation and no border, the surface colour is the only thing that separates the
    // card from its background.
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = MaterialTheme.shapes.medium,
        backgroundColor = MaterialTheme.colors.surface,
        contentColor = MaterialTheme.colors.onSurface,
        border = null,
        elevation = 0.dp,
    ) {
        Column(
            modifier = modifier
                .fillMaxWidth()
                .padding(OneDimen.twoGridUnits),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            //Headline
            DetailHeadline(
                viewState.title,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = OneDimen.twoGridUnits)
            )

            //Description
            Text(
                text = viewState.description,
                modifier = Modifier
                    .fillMaxWidth()
                    .animateContentSize(),
                color = MaterialTheme.colors.onSurface,
                style = MaterialTheme.typography.body1,
            )

            //Website button, only shown when a URL is present
            viewState.url?.let { url ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = OneDimen.twoGridUnits),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top

                ) {
                    // The lambda captures the unwrapped url, so onUrlButtonClicked always receives
                    // a non-null string.
                    WebsiteBoxButton(
                        viewState.buttonText,
                        onButtonClicked = { onUrlButtonClicked(url) }
                    )
                }
            }
        }
    }
}

@Preview
@Composable
fun WebsiteBoxPreview() {
    Column(modifier = Modifier
        .fillMaxWidth()
        .background(Color.White)) {

        // The view state is built with title, description and buttonText only, so whether the
        // button row appears here depends on how WebsiteViewState defaults url.
        WebsiteBox(
            viewState = WebsiteViewState(
                title = "Beschreibung",
                description = "Lorem ipsum dolor sit amet, consectetur adipiscing elit. Sed vitae nisl euismod, aliquam nunc vitae, aliquam nunc. Sed vitae nisl euismod, aliquam nunc vitae, aliquam nunc.",
                buttonText = "Mehr erfahren",
            )
        )
    }
}
