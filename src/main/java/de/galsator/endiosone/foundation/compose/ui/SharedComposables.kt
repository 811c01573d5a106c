/*
 * Shows a centred circular spinner over all available space and swallows taps, so content
 * underneath can't be clicked while loading.
 */
package de.galsator.endiosone.foundation.compose.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
fun FullScreenLoadingIndicator(
    modifier: Modifier = Modifier,
    indicatorColor: Color = MaterialTheme.colors.primary
) {
    // Remembered so one interaction source lasts across recompositions; passing it with a null
    // indication means the blocking layer shows no ripple.
    val interactionSource = remember { MutableInteractionSource() }

    // The empty click handler is what makes the box consume taps instead of letting them through.
    Box(
        modifier = modifier
            .fillMaxSize()
            .clickable(
                interactionSource = interactionSource,
                indication = null
            ) {},
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(
            color = indicatorColor,
        )
    }
}
