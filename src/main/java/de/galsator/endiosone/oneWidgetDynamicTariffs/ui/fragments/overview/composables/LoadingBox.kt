/*
 * Shows an indeterminate circular spinner centred in whatever area the caller's modifier gives it,
 * filling all available space by default.
 */
package de.galsator.endiosone.oneWidgetDynamicTariffs.ui.fragments.overview.composables

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

@Composable
fun LoadingBox(modifier: Modifier = Modifier.fillMaxSize()) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // The spinner takes the theme's secondary colour, matching the active-tab highlight in the
        // navigation bar.
        CircularProgressIndicator(
            color = MaterialTheme.colors.secondary
        )
    }
}

@Preview
@Composable
fun LoadingBoxPreview() {
    LoadingBox()
}
