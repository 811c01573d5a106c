/*
 * Composable lambdas that show the loading content; themedLoadingContent wraps the same content in OneTheme.
 */
package de.galsator.endiosone.oneWidgetInvoices2.ui.loading

import androidx.compose.runtime.Composable
import de.galsator.endiosone.foundation.compose.ui.theme.OneTheme

internal val loadingContent: @Composable () -> Unit = {
    ContractsLoadingContent()
}

internal val themedLoadingContent: @Composable () -> Unit = {
    OneTheme { loadingContent() }
}
