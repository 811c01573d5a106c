/*
 * Renders an opening-hours card. DetailBox frames a full-width column, padded by two grid units,
 * that stacks a localized headline above the caller's free-form hours text. A preview composes it
 * with sample multi-line hours.
 */
package de.galsator.endiosone.foundation.views.detail.compose.boxes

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
import androidx.compose.ui.tooling.preview.Preview

import de.galsator.endiosone.details.R
import de.galsator.endiosone.foundation.compose.utils.OneDimen
import de.galsator.endiosone.foundation.views.detail.compose.DetailHeadline

@Composable
fun OpeningHoursTextBox(text: String, modifier: Modifier = Modifier) {
    DetailBox {
        // The caller's modifier is applied to the inner column, not to DetailBox, so it extends
        // the width and padding set here rather than replacing them.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .padding(OneDimen.twoGridUnits),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            DetailHeadline(
                stringResource(R.string.one_widget_detail_opening_hours_title),
                Modifier.padding(bottom = OneDimen.twoGridUnits)
            )
            // The text is shown verbatim with no parsing, so newline characters in it, as in the
            // preview sample, become separate lines.
            Text(
                text = text,
                color = MaterialTheme.colors.onSurface,
                style = MaterialTheme.typography.body1
            )
        }
    }
}

@Preview
@Composable
private fun OpeningHoursTextBoxPreview() {
    OpeningHoursTextBox(
        text = "Mo-Sa: 07:00-21:00 Uhr So: geschlossen\nAktuell: Änderung der Öffnungszeiten\nMo.-Fr.: 07:00 - 19:00 Uhr\nSa.: 07:00 - 15:00 Uhr\nSo.: geschlossen"
    )
}
