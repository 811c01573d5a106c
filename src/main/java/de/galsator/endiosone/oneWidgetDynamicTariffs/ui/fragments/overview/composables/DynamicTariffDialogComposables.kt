package de.galsator.endiosone.oneWidgetDynamicTariffs.ui.fragments.overview.composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import java.util.Locale

// Label of the dialog's cancel button
internal val dynamicTariffDialogCancelButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(
            id = android.R.string.cancel
        ).uppercase(Locale.ROOT),
        color = MaterialTheme.colors.secondary,
        style = MaterialTheme.typography.button
    )
}
