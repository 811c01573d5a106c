package de.galsator.endiosone.oneWidgetDynamicTariffs.ui.fragments.overview.composables

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckBox
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ColorFilter

// Checked box icon shown while the row is selected
internal val oneCheckboxRowCheckedIcon: @Composable AnimatedVisibilityScope.() -> Unit = {
    Image(
        imageVector = Icons.Default.CheckBox,
        contentDescription = null,
        colorFilter = ColorFilter.tint(
            color = MaterialTheme.colors.secondary
        )
    )
}
