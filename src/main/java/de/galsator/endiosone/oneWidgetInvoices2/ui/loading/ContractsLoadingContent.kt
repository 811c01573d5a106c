/*
 * Shows a circular progress indicator centred both ways in a column that fills the available
 * space. A preview function renders the same content with system UI shown.
 */
package de.galsator.endiosone.oneWidgetInvoices2.ui.loading

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import de.galsator.endiosone.foundation.compose.utils.OneDimen

@Composable
fun ContractsLoadingContent() =
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The indicator is inset by OneDimen.twoGridUnits on all sides.
        CircularProgressIndicator(
            modifier = Modifier.padding(OneDimen.twoGridUnits),
        )
    }

/**
 * The loading screen as ContractsLoadingFragment shows it: the content in the app's theme.
 */
@Composable
fun LoadingScreen() = themedLoadingContent()

/**
 * Renders the loading screen inside the system UI frame, so its centring can be checked on a full
 * device screen.
 */
@Preview(showSystemUi = true)
@Composable
fun ContractsLoadingContentPreview() = ContractsLoadingContent()
