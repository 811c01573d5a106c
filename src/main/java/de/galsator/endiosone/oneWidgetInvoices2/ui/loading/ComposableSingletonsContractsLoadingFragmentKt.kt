/*
 * Composable lambdas that show the loading content; lambda2 wraps the same content in OneTheme.
 */
package de.galsator.endiosone.oneWidgetInvoices2.ui.loading

import androidx.compose.runtime.Composable
import de.galsator.endiosone.foundation.compose.ui.theme.OneTheme

internal val lambda1: @Composable () -> Unit = {
    ContractsLoadingContent()
}

internal val lambda2: @Composable () -> Unit = {
    OneTheme { lambda1() }
}
