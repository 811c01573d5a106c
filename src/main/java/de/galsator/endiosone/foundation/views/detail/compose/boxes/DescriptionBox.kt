/*
 * Renders a titled description card that cuts long text down to a character limit and offers an
 * outlined button to expand or collapse it. DescriptionBox reads whether an accessibility service
 * is on and passes that as a plain Boolean to DescriptionBoxInternal. DescriptionBoxInternal owns
 * the expanded state and builds the headline, the text and, for long texts only, the toggle row.
 * DescriptionBoxButton draws that toggle and, when accessibility is on, marks it invisible to
 * screen readers. The previews call DescriptionBoxInternal directly with a fixed flag to show the
 * short, long and accessibility cases.
 */
package de.galsator.endiosone.foundation.views.detail.compose.boxes

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.math.min

import de.galsator.endiosone.details.R
import de.galsator.endiosone.foundation.compose.utils.OneDimen
import de.galsator.endiosone.foundation.compose.utils.accessibilityServiceEnabledState
import de.galsator.endiosone.foundation.views.detail.compose.DetailHeadline

@Composable
fun DescriptionBox(title: String, description: String, modifier: Modifier = Modifier) {
    // The flag is read once per composition and handed down as a plain value, which lets the
    // previews pass a fixed true or false instead.
    DescriptionBoxInternal(
        title = title,
        description = description,
        accessibilityServiceEnabledState().value,
        modifier = modifier,
    )
}

@Composable
private fun DescriptionBoxInternal(
    title: String,
    description: String,
    accessibilityEnabled: Boolean,
    modifier: Modifier = Modifier,
) {
    DetailBox {
        Column(
            modifier = modifier
                .fillMaxWidth()
                .padding(OneDimen.twoGridUnits),
        ) {
            // Texts up to the limit and screen reader users always get the full text
            val isShort = description.length <= MAX_CHARACTERS
            // Keying remember on both inputs resets the state whenever either changes, so turning
            // on a screen reader re-expands the text. A new description of the same shortness
            // class keeps the current state. The initial value is false only for a long text
            // without accessibility, which starts collapsed.
            var moreLessState by remember(isShort, accessibilityEnabled) {
                mutableStateOf(isShort || accessibilityEnabled)
            }

            // For a 150-character description this keeps the first 100 characters, so the
            // collapsed text is 103 characters with the ellipsis. A text of exactly 100 characters
            // is short, so it shows in full without the button.
            val smallText = description.take(min(description.length, MAX_CHARACTERS))

            val showText = if (moreLessState) description else "$smallText..."

            DetailHeadline(
                text = title,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = OneDimen.twoGridUnits),
            )

            // animateContentSize animates the height change when the text switches between the cut
            // and full versions.
            Text(
                text = showText,
                modifier = Modifier
                    .fillMaxWidth()
                    .animateContentSize(),
                color = MaterialTheme.colors.onSurface,
                style = MaterialTheme.typography.body1,
            )

            // Show button if text is long enough
            if (!isShort) {
                // This holds a string resource id, resolved later by stringResource. While
                // expanded the button offers to collapse, and while collapsed it offers to expand.
                val buttonText = if (moreLessState) {
                    R.string.one_widget_detail_text_box_collapse
                } else {
                    R.string.one_widget_detail_text_box_expand
                }

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = OneDimen.twoGridUnits),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top,
                ) {
                    // Flipping the remembered state recomposes the column with the other text and
                    // the other label.
                    DescriptionBoxButton(
                        text = buttonText,
                        accessibilityEnabled = accessibilityEnabled,
                        onClick = { moreLessState = !moreLessState },
                    )
                }
            }
        }
    }
}

@Composable
private fun DescriptionBoxButton(accessibilityEnabled: Boolean, text: Int, onClick: () -> Unit) {
    // clearAndSetSemantics removes the semantics of the button's children whatever the flag is;
    // the flag only decides whether invisibleToUser is added.
    val modifier = Modifier
        .padding(horizontal = OneDimen.oneGridUnits)
        // the button is hidden from screen readers, which always get the full text
        .clearAndSetSemantics {
            if (accessibilityEnabled) invisibleToUser()
        }
    // A transparent background together with a border in the secondary colour matches the label
    // colour set below.
    val buttonColors = ButtonDefaults.outlinedButtonColors(backgroundColor = Color.Transparent)
    val border = BorderStroke(1.dp, color = MaterialTheme.colors.secondary)
    OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        shape = MaterialTheme.shapes.medium,
        border = border,
        colors = buttonColors,
    ) {
        Text(
            text = stringResource(text),
            color = MaterialTheme.colors.secondary,
            fontSize = 16.sp,
            style = MaterialTheme.typography.button,
        )
    }
}

/**
 * Compared against String.length, so the limit counts UTF-16 characters rather than words or
 * lines.
 */
private const val MAX_CHARACTERS = 100

@Preview
@Composable
fun DescriptionBoxShortTextPreview() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The text is 56 characters, under the limit, so it shows in full and no button is drawn.
        DescriptionBoxInternal(
            title = "Beschreibung",
            description = "Lorem ipsum dolor sit amet, consectetur adipiscing elit.",
            false,
        )
    }
}

@Preview
@Composable
fun DescriptionBoxLongTextPreview() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The text is well over 100 characters and the flag is false, so the preview starts
        // collapsed with the expand button.
        DescriptionBoxInternal(
            title = "Beschreibung",
            description = "Lorem ipsum dolor sit amet, consectetur adipiscing elit. Sed vitae " +
                "nisl euismod, aliquam nunc vitae, aliquam nunc. Sed vitae " +
                "nisl euismod, aliquam nunc vitae, aliquam nunc.",
            false,
        )
    }
}

@Preview
@Composable
fun DescriptionBoxLongTextAccessibilityPreview() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // With the flag true the long text starts expanded; the button is still composed but
        // marked invisible to screen readers.
        DescriptionBoxInternal(
            title = "Beschreibung",
            description = "Lorem ipsum dolor sit amet, consectetur adipiscing elit. Sed vitae " +
                "nisl euismod, aliquam nunc vitae, aliquam nunc. Sed vitae " +
                "nisl euismod, aliquam nunc vitae, aliquam nunc. " +
                "Sed vitae " +
                "nisl euismod, aliquam nunc vitae, aliquam nunc. Sed vitae " +
                "nisl euismod, aliquam nunc vitae, aliquam nunc.",
            true,
        )
    }
}
