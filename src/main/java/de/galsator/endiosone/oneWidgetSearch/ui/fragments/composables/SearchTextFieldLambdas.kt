/*
 * Provides two composable icon slots for a search field, a search glyph and a clear glyph, both
 * tinted from the current Material theme.
 */
package de.galsator.endiosone.oneWidgetSearch.ui.fragments.composables

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.galsator.endiosone.oneWidgetSearch.R

/**
 * The null content description marks this icon as decorative, so accessibility services skip it.
 */
internal val searchIcon: @Composable () -> Unit = {
    Icon(
      imageVector = Icons.Default.Search,
      contentDescription = null,
      tint = MaterialTheme.colors.onSurface
    )
  }

/**
 * Unlike the search icon, this one carries a localized description and the secondary tint.
 */
internal val clearIcon: @Composable () -> Unit = {
    Icon(
      imageVector = Icons.Filled.Clear,
      contentDescription = stringResource(R.string.one_widget_search_cancel),
      tint = MaterialTheme.colors.secondary
    )
  }
