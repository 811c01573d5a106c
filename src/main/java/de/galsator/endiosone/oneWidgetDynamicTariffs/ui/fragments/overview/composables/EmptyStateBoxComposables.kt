package de.galsator.endiosone.oneWidgetDynamicTariffs.ui.fragments.overview.composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.galsator.endiosone.oneWidgetDynamicTariffs.R
import java.util.Locale

// Label of the empty state's reload button
internal val emptyStateReloadButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(id = R.string.dynamic_tariffs_reload)
            .uppercase(
                Locale.ROOT
            ),
        color = MaterialTheme.colors.secondary,
        style = MaterialTheme.typography.button
    )
}
