/*
 * Renders a full-width card with a headline and a description that, when long, starts cut to its
 * first MAX_CHARACTERS characters and can be expanded or collapsed with an outlined button.
 * ExplanationBox owns the expanded state and passes it to ExplanationButton, which only picks the
 * matching label and sends clicks back. The caller's onClick runs after every toggle, in both
 * directions. A preview shows one sample box on white.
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
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import de.galsator.endiosone.details.R
import de.galsator.endiosone.foundation.compose.utils.OneDimen
import de.galsator.endiosone.foundation.views.detail.compose.DetailHeadline
import kotlin.math.min

// Descriptions longer than this are shown truncated until expanded.
private const val MAX_CHARACTERS = 100

@Composable
fun ExplanationBox(
  title: String,
  description: String,
  modifier: Modifier = Modifier,
  onClick: () -> Unit = {},
) {

  // Shared by the card, headline and text, while the caller's modifier goes only to the inner
  // column.
  val fillMaxWidthModifier = Modifier.fillMaxWidth()

  Card(
    modifier = fillMaxWidthModifier,
    shape = MaterialTheme.shapes.medium,
    backgroundColor = MaterialTheme.colors.surface,
    contentColor = MaterialTheme.colors.onSurface,
    elevation = 0.dp
  ) {
    Column(
      modifier = modifier
        .fillMaxWidth()
        .padding(all = OneDimen.twoGridUnits),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start
    ) {

      // A description of exactly 100 characters is short, so it shows in full without a button.
      val isLong by remember(description) {
        mutableStateOf(description.length > MAX_CHARACTERS)
      }

      // Keyed on isLong, so the state is recreated only when a new description crosses the
      // threshold. A new description on the same side of it keeps the current expanded state.
      var isExpanded by remember(isLong) {
        mutableStateOf(!isLong)
      }

      // The min keeps substring inside bounds for short text. Short text is always expanded, so
      // its cut is never shown.
      val cutIndex by remember(description) {
        mutableIntStateOf(min(description.length, MAX_CHARACTERS))
      }

      DetailHeadline(
        title,
        modifier = fillMaxWidthModifier.padding(bottom = OneDimen.twoGridUnits),
      )
      // For a 150-character description, the collapsed form is characters 0 to 99 followed by
      // "...".
      Text(
        text = if (isExpanded) description else description.substring(0, cutIndex) + "...",
        modifier = fillMaxWidthModifier.animateContentSize(),
        color = MaterialTheme.colors.onSurface,
        style = MaterialTheme.typography.body1,
      )
      // Short descriptions get no button, so they can never be collapsed.
      if (isLong) {
        ExplanationButton(
          isExpanded,
          {
            // The toggle happens before onClick, so the callback runs after the state has already
            // flipped.
            isExpanded = !isExpanded
            onClick()
          }
        )
      }
    }
  }
}

/**
 * Maps the current state to the label for the opposite action: collapse while expanded, expand
 * while collapsed.
 */
private fun getButtonTextId(isExpanded: Boolean) =
  if (isExpanded) R.string.one_widget_detail_text_box_collapse
  else R.string.one_widget_detail_text_box_expand

@Composable
private fun ExplanationButton(
  isExpanded: Boolean,
  onClick: () -> Unit = {},
) {

  // Keyed on isExpanded, so the label is recomputed on every toggle.
  val buttonTextId by remember(isExpanded) {
    mutableIntStateOf(getButtonTextId(isExpanded))
  }

  Row(
    modifier = Modifier
      .fillMaxWidth()
      .padding(top = OneDimen.twoGridUnits),
    horizontalArrangement = Arrangement.End,
    verticalAlignment = Alignment.Top,
  ) {
    OutlinedButton(
      onClick = onClick,
      shape = MaterialTheme.shapes.medium,
      border = BorderStroke(1.dp, MaterialTheme.colors.secondary),
      colors = ButtonDefaults.outlinedButtonColors(
        backgroundColor = Color.Transparent
      )
    ) {
      Text(
        text = stringResource(id = buttonTextId),
        color = MaterialTheme.colors.secondary,
        fontSize = 16.sp,
        style = MaterialTheme.typography.button
      )
    }
  }
}

/**
 * Its sample description is longer than 100 characters, so the preview shows the collapsed text
 * and the expand button.
 */
@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
fun ExplanationBoxPreview() {
  Column(
    modifier = Modifier.fillMaxWidth().background(Color.White),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    ExplanationBox(
      title = "Beschreibung",
      description = "Lorem ipsum dolor sit " +
        "amet, consectetur adipiscing elit. Sed vitae nisl euismod, aliquam nunc vitae, aliquam nunc. " +
        "Sed vitae nisl euismod, aliquam nunc vitae, aliquam nunc.",
    )
  }
}
