package de.galsator.endiosone.oneWidgetDynamicTariffs.ui.fragments.overview.composables

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import de.galsator.endiosone.foundation.fragment.R as FoundationR
import de.galsator.endiosone.oneWidgetDynamicTariffs.R

// Close icon of the price alert
internal val priceAlertCloseIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(
            id = FoundationR.drawable.ic_close
        ),
        contentDescription = stringResource(
            id = R.string.dynamic_tariffs_close
        ),
        tint = MaterialTheme.colors.onSurface
    )
}
