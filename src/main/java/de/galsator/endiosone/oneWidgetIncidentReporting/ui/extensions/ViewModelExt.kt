/*
 * Turns the view model's category icon background color string into a Compose Color. When parsing
 * throws, for example on a malformed string, it falls back to the theme's secondary color.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.ui.extensions

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.IncidentReportingViewModel

@get:Composable
val IncidentReportingViewModel.getCategoryIconBackgroundColor: Color
    get() =
        kotlin.runCatching {
            Color(
                android.graphics.Color.parseColor(
                    categoryIconBackgroundColor,
                ),
            )
        }.getOrDefault(MaterialTheme.colors.secondary)
