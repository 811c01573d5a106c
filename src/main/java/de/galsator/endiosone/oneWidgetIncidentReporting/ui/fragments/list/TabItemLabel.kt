/*
 * A composable that shows a tab label, taking its text from a string resource and its look from
 * the given text style.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.ui.fragments.list

import androidx.annotation.StringRes
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle

@Composable
private fun TabItemLabel(
    @StringRes textResourceId: Int,
    tabTextStyle: TextStyle
) {
    // The string is resolved from the current resources each time this composes.
    Text(text = stringResource(id = textResourceId), style = tabTextStyle)
}
