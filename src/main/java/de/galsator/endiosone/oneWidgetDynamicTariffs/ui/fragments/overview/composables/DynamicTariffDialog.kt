/*
 * Builds a modal dialog for the dynamic tariff overview from a DialogUiState: a title row with an
 * optional icon, a scrolling description and one of two confirmation layouts. DynamicTariffDialog
 * wraps everything in a Card and passes the state fields to DialogContent. When the state has a
 * confirmation string resource, ChoiceButtonRow is used, and it adds a cancel button whenever a
 * dismiss callback exists. Otherwise FilledConfirmationButton shows the state's free confirmation
 * text. The two previews render the same state at a short square size and a tablet size.
 */
package de.galsator.endiosone.oneWidgetDynamicTariffs.ui.fragments.overview.composables

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.window.Dialog

import de.galsator.endiosone.foundation.compose.utils.OneDimen
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.viewstates.DialogUiState

/**
 * Both previews pass this state; its long description is more than the short preview can show, so
 * the scrolling body is visible in use.
 */
private val previewState = DialogUiState(
    android.R.drawable.ic_dialog_info,
    "Title",
    "Lorem ipsum dolor sit amet, consectetur adipiscing elit. Sed non risus. Suspendisse lectus tortor, dignissim sit amet, adipiscing nec, ultricies sed, dolor. Cras elementum ultrices diam. Lorem ipsum dolor sit amet, consectetur adipiscing elit. Sed non risus. Suspendisse lectus tortor, dignissim sit amet, adipiscing nec, ultricies sed, dolor. Cras elementum ultrices diam. ",
    "Click me",
    android.R.string.ok
)

/**
 * Lays out the header and body; the caller's modifier goes on the outer column, so a weight from
 * the dialog limits the whole block.
 */
@Composable
private fun DialogContent(
    modifier: Modifier = Modifier,
    @DrawableRes iconResId: Int? = null,
    title: String,
    description: String,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(OneDimen.twoGridUnits),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(OneDimen.twoGridUnits)
        ) {
            // With no icon, the row holds only the title, and the spacing applies only between the
            // children that are present.
            iconResId?.let {
                // The title doubles as the icon's accessibility label, so no separate description
                // string is needed.
                Icon(
                    painter = painterResource(id = iconResId),
                    contentDescription = title
                )
            }
            Text(
                text = title,
                style = MaterialTheme.typography.h4,
                color = MaterialTheme.colors.onBackground
            )
        }
        // Only the description scrolls; the title row above it stays fixed when the text is longer
        // than the space the dialog allows.
        Column(
            modifier = Modifier.verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = description,
                style = MaterialTheme.typography.caption,
                color = MaterialTheme.colors.onBackground
            )
        }
    }
}

/**
 * Shows upper-cased text buttons: cancel appears only when a dismiss callback is given, and with
 * one button SpaceEvenly centres it.
 */
@Composable
private fun ChoiceButtonRow(
    @StringRes confirmationResId: Int,
    onConfirmation: () -> Unit = {},
    onDismissRequest: (() -> Unit)? = null
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.Top
    ) {
        onDismissRequest?.let {
            // Cancel reuses the dismiss callback, so it acts the same as tapping outside the
            // dialog or pressing back.
            TextButton(onClick = onDismissRequest) {
                Text(
                    text = stringResource(id = android.R.string.cancel).uppercase(),
                    style = MaterialTheme.typography.button,
                    color = MaterialTheme.colors.secondary
                )
            }
        }
        TextButton(onClick = onConfirmation) {
            Text(
                text = stringResource(id = confirmationResId).uppercase(),
                style = MaterialTheme.typography.button,
                color = MaterialTheme.colors.secondary
            )
        }
    }
}

/**
 * Full-width filled button for states that carry literal text instead of a string resource; the
 * text is upper-cased to match the text buttons.
 */
@Composable
private fun FilledConfirmationButton(
    text: String,
    onConfirmation: () -> Unit = {},
) {
    Button(
        onClick = onConfirmation,
        modifier = Modifier.fillMaxWidth(),
        shape = MaterialTheme.shapes.medium,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = MaterialTheme.colors.secondary,
        )
    ) {
        Text(
            text = text.uppercase(),
            style = MaterialTheme.typography.button,
            color = MaterialTheme.colors.onSecondary
        )
    }
}

/**
 * Entry point: callers supply the state and callbacks; onConfirmation defaults to doing nothing.
 */
@Composable
fun DynamicTariffDialog(
    uiState: DialogUiState,
    onDismissRequest: (() -> Unit)? = null,
    onConfirmation: () -> Unit = {}
) {
    Dialog(
        onDismissRequest = onDismissRequest ?: onConfirmation,
    ) {
        Card(
            modifier = Modifier
                .height(IntrinsicSize.Min)
                .padding(OneDimen.twoGridUnits),
            shape = MaterialTheme.shapes.medium,
            backgroundColor = MaterialTheme.colors.background
        ) {
            Column(
                modifier = Modifier.padding(OneDimen.twoGridUnits),
                verticalArrangement = Arrangement.spacedBy(OneDimen.twoGridUnits)
            ) {
                DialogContent(
                    modifier = Modifier.weight(1f, fill = false),
                    iconResId = uiState.iconResId,
                    title = uiState.title,
                    description = uiState.description
                )
                // Copied into a local value so the null check smart-casts it to Int for
                // ChoiceButtonRow.
                val confirmationResId = uiState.buttonTextResId
                // a confirmation resource shows a text button row, otherwise a filled button
                if (confirmationResId != null) {
                    ChoiceButtonRow(confirmationResId, onConfirmation, onDismissRequest)
                } else {
                    FilledConfirmationButton(
                        text = uiState.buttonText.orEmpty(),
                        onConfirmation = onConfirmation
                    )
                }
            }
        }
    }
}

/**
 * Renders at 200 dp height with no dismiss callback, so any choice row has no cancel button and
 * the description must scroll.
 */
@Composable
@Preview(
    heightDp = 200,
    device = Devices.PIXEL_C
)
fun DynamicTariffDialogSquareScreenPreview() {
    DynamicTariffDialog(previewState)
}

@Composable
@Preview(
    device = Devices.TABLET
)
/**
 * Passing an empty dismiss callback makes a cancel button appear whenever the state chooses the
 * text-button row.
 */
fun DynamicTariffDialogFullScreenPreview() {
    DynamicTariffDialog(
        previewState,
        onDismissRequest = {},
    )
}
