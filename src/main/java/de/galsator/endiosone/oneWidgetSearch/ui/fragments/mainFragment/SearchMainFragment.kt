/*
 * Shows a search screen: a text field whose edits go to the inherited view model, then either a
 * centered no-results message or a tappable result list. The query and results are read from the
 * view model's flows, so this screen only renders state and forwards events. Tapping a result
 * builds a source and destination pair and asks the deeplink service to open it. The service is
 * asked whether it supports the destination before navigation is tried. Either failure shows the
 * same error.
 */
package de.galsator.endiosone.oneWidgetSearch.ui.fragments.mainFragment

import android.os.Bundle
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import de.galsator.endiosone.foundation.common.result.OneResult
import de.galsator.endiosone.foundation.compose.utils.OneDimen
import de.galsator.endiosone.foundation.context.showError
import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService
import de.galsator.endiosone.oneWidgetSearch.config.data.local.SearchResult
import de.galsator.endiosone.oneWidgetSearch.ui.fragments.BaseFragment
import de.galsator.endiosone.oneWidgetSearch.ui.fragments.composables.SearchResultLazyColumn
import de.galsator.endiosone.oneWidgetSearch.ui.fragments.composables.SearchTextField
import org.koin.android.ext.android.inject

class SearchMainFragment : BaseFragment() {
    private val deeplinkService: OneWidgetLinkService by inject()

    @Composable
    override fun ScreenContent(savedInstanceState: Bundle?) {
        // The field's value comes back from the view model rather than local state, so typed text
        // appears only after onSearchQueryUpdated updates searchTextState.
        val searchText = mainViewModel.searchTextState.collectAsStateWithLifecycle()
        val searchResults = mainViewModel.searchResultsFlow.collectAsStateWithLifecycle()

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(OneDimen.twoGridUnits),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            SearchTextField(
                text = searchText.value,
                modifier = Modifier.fillMaxWidth(),
                onValueChange = {
                    mainViewModel.onSearchQueryUpdated(it)
                }
            )

            Spacer(Modifier.height(OneDimen.threeGridUnits))

            // A null result list matches neither branch, so nothing is drawn below the spacer.
            when {
                searchResults.value != null && searchResults.value!!.isEmpty() -> {
                    Text(
                        text = widgetConfig?.noResults ?: "",
                        modifier = Modifier.fillMaxWidth(),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.subtitle2
                    )
                }
                searchResults.value != null && searchResults.value!!.isNotEmpty() -> {
                    SearchResultLazyColumn(
                        modifier = Modifier.fillMaxWidth(),
                        searchResults = searchResults.value ?: listOf(),
                    ) {
                        goToDeeplinkDestination(it)
                    }
                }
            }
        }
    }

    /**
     * The source is this screen's widget and the destination is the tapped result; without
     * tileWidgetConfig the source type becomes an empty string.
     */
    private fun goToDeeplinkDestination(destinationWidget: SearchResult) {
        val source = OneWidgetLinkService.Source.Widget(
            widgetId = mainViewModel.widgetId,
            widgetType = mainViewModel.tileWidgetConfig?.widgetType ?: ""
        )
        val destination = OneWidgetLinkService.Destination.Widget(
            widgetId = destinationWidget.widgetId,
            widgetType = destinationWidget.widgetType
        )

        // An unsupported destination reports the error and returns before navigateTo is ever
        // called.
        if (deeplinkService.supportsNavigateTo(destination) is OneResult.Error) {
            showDeepLinkError()
            return
        }

        // Any result other than OneResult.Error counts as success, so nothing more happens.
        if ((deeplinkService.navigateTo(
                OneWidgetLinkService.NavigationParams(
                    source = source,
                    destination = destination,
                )
            ) as? OneResult.Error) != null
        ) {
            showDeepLinkError()
        }
    }

    /**
     * When the fragment has no context, the safe call skips the error entirely.
     */
    private fun showDeepLinkError() = context?.showError()
}
