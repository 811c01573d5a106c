/*
 * Shows one contract's overview screen. It watches the shared main view model's addresses-and-tabs
 * flow, finds the contract named by the navigation argument, and renders that contract's tabs.
 * Each tab type maps to one of four content composables, and each of those has its own Koin view
 * model built from the widget id and navigation arguments. A tab bar appears only when there is
 * more than one tab, and a loading box is drawn while the flow reports loading.
 */
package de.galsator.endiosone.oneWidgetDynamicTariffs.ui.fragments.overview

import android.os.Bundle
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.fragment.navArgs
import de.galsator.endiosone.foundation.fragment.collectFlowLifeCycleAware
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.oneWidgetDynamicTariffs.data.network.response.DynamicTariffsAddressesAndTabsResponse
import de.galsator.endiosone.oneWidgetDynamicTariffs.data.network.response.MainNavigationTabItem
import de.galsator.endiosone.oneWidgetDynamicTariffs.data.network.response.TabsItem
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.fragments.base.BaseFragment
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.fragments.overview.composables.LoadingBox
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.fragments.overview.composables.MainNavigationBar
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.fragments.overview.composables.contents.ConsumptionContent
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.fragments.overview.composables.contents.CostsContent
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.fragments.overview.composables.contents.OptimizationContent
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.fragments.overview.composables.contents.PricesContent
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.viewmodels.ConsumptionViewModel
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.viewmodels.CostsViewModel
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.viewmodels.OptimizationViewModel
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.viewmodels.PricesViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class OverviewFragment: BaseFragment() {

    private val args: OverviewFragmentArgs by navArgs()
    /**
     * Koin's viewModel delegate builds each view model lazily on first access, so one is created
     * only when its tab is first rendered. mainViewModel must be usable by then.
     */
    private val pricesViewModel: PricesViewModel by viewModel {
        parametersOf(mainViewModel.widgetId, args.contractId, args.objectHash, args.isFirstMonth)
    }
    private val costsViewModel: CostsViewModel by viewModel {
        parametersOf(mainViewModel.widgetId, args.contractId, args.objectHash)
    }
    private val consumptionViewModel: ConsumptionViewModel by viewModel {
        parametersOf(mainViewModel.widgetId, args.contractId, args.objectHash)
    }
    private val optimizationViewModel: OptimizationViewModel by viewModel {
        parametersOf(mainViewModel.widgetId, args.contractId, args.objectHash, args.isFirstMonth)
    }

    /**
     * Falls back to an empty title when widgetConfig or its navMainViews is null. The value is
     * read once and then kept.
     */
    override val navBarTitle: String by lazy { widgetConfig?.navMainViews ?: "" }

    @Composable
    override fun ScreenContent(savedInstanceState: Bundle?) {

        var loading by remember { mutableStateOf(false) }
        // Starts from an empty response, so no tabs render until the first Success arrives.
        var listResponse by remember { mutableStateOf(DynamicTariffsAddressesAndTabsResponse()) }

        // Collects the contracts of every delivery address and takes the first whose id equals
        // args.contractId. If the addresses, a matching contract or its tabs are missing, no tab
        // content is drawn.
        listResponse.deliveryAddresses?.flatMap { it.contracts ?: listOf() }
            ?.firstOrNull { it.id == args.contractId }?.tabs?.also { tabs ->
                OverviewContent(tabs)
            }

        // Depends only on the latest state, so content from an earlier Success can stay visible
        // alongside it.
        if (loading) LoadingBox(modifier = Modifier.fillMaxSize())

        LaunchedEffect(mainViewModel) {
            // Every emission resets loading, so non-Loading states such as errors clear the
            // loading box but leave the last successful listResponse in place.
            collectFlowLifeCycleAware(flow = mainViewModel.addressesAndTabsResponse) { state ->
                loading = state is StatefulViewModel.VmState.Loading
                if (state is StatefulViewModel.VmState.Success)
                    listResponse = state.data
            }
        }
    }

    @Composable
    private fun Content(item: MainNavigationTabItem) {
        // Any tab type not listed here renders nothing.
        when (item) {
            MainNavigationTabItem.PRICE -> PricesContent(pricesViewModel)
            MainNavigationTabItem.CONSUMPTION -> ConsumptionContent(consumptionViewModel)
            MainNavigationTabItem.COST -> CostsContent(costsViewModel)
            MainNavigationTabItem.OPTIMIZATION -> OptimizationContent(optimizationViewModel)
            else -> { }
        }
    }

    @Composable
    private fun OverviewContent(tabs: List<TabsItem>) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The remember has no key, so the selection keeps its first value even if tabs later
            // changes. It starts on the first tab, or null for an empty list.
            var activeTab by remember { mutableStateOf<TabsItem?>(tabs.firstOrNull()) }

            // With a single tab no bar is drawn, and that tab stays active.
            if (tabs.size > 1) MainNavigationBar(tabs, onTabClicked = { item -> activeTab = item })

            // A tab with a null type shows no content.
            activeTab?.type?.also { type -> Content(type) }
        }
    }
}
