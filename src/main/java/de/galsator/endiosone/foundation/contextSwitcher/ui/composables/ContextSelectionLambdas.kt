/*
 * Holds two composable lambdas: a check-mark icon, and a preview that draws that icon inside
 * OneTheme.
 */
package de.galsator.endiosone.foundation.contextSwitcher.ui.composables

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

import de.galsator.endiosone.foundation.compose.utils.OneDimen
import de.galsator.endiosone.foundation.compose.ui.theme.OneTheme
import de.galsator.endiosone.foundation.ui.contextSwitcher.R

internal val contextSelectionPreview: @Composable () -> Unit = {
    OneTheme {
        // The icon is a lambda value, so it is invoked like a function call.
        contextSwitchCheckIcon()
    }
}

/**
 * A null contentDescription makes accessibility services treat the icon as decorative, and its
 * tint follows the current MaterialTheme secondary color.
 */
internal val contextSwitchCheckIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_context_switch_check_mark),
        contentDescription = null,
        modifier = Modifier.size(OneDimen.twoGridUnits),
        tint = MaterialTheme.colors.secondary
    )
}
