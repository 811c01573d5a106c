/*
 * Gives graph areas a shared size: full available width and a fixed height.
 */
package de.galsator.endiosone.oneWidgetDynamicTariffs.ui.fragments.overview.composables

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun Modifier.graphBoxSize(): Modifier {
    // Every graph is 300 dp tall whatever its width.
    return fillMaxWidth().height(300.dp)
}
