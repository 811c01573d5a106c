/*
 * Builds the state of the contracts list screen and handles taps on its rows. setState reads the
 * selected delivery address from the SelectionProvider and turns each of its contracts into an
 * info row. It then publishes one Success state, with a header from the widget's config, and logs
 * a screen-view event. A row tap stores that contract's id back into the SelectionProvider and
 * emits a navigation event, so the next screen works from that selection.
 */
package de.galsator.endiosone.oneWidgetEnergyPriceCap.ui.contracts

import android.app.Application
import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.views.info.viewstate.OneHeaderViewState
import de.galsator.endiosone.foundation.views.info.viewstate.OneInfoViewState
import de.galsator.endiosone.foundation.views.row.viewstate.OneItemInfoIconViewState
import de.galsator.endiosone.foundation.views.row.viewstate.OneItemInfoRowViewState
import de.galsator.endiosone.oneWidgetEnergyPriceCap.configs.ContractOverviewConfigsValues
import de.galsator.endiosone.oneWidgetEnergyPriceCap.configs.EpcConfigValues
import de.galsator.endiosone.oneWidgetEnergyPriceCap.data.provider.SelectionProvider
import de.galsator.endiosone.oneWidgetEnergyPriceCap.ui.info.InfoListViewModel
import de.galsator.endiosone.oneWidgetEnergyPriceCap.ui.info.model.InfoListViewStateModel
import de.galsator.endiosone.oneWidgetEnergyPriceCap.ui.info.model.OneInfoPlaceholderTopState
import de.galsator.endiosone.oneWidgetEnergyPriceCap.ui.info.model.mapToOneItemInfoModel

class ContractsOverviewViewModel constructor(
    app: Application,
    tileDataContainer: TileDataContainer,
    widgetId: Long,
    selectionProvider: SelectionProvider,
    private val analyticsHelper: AnalyticsHelper
) : InfoListViewModel(app, selectionProvider) {

    companion object {
        /**
         * ContractsOverviewFragment requests its InfoListViewModel from Koin under this name.
         */
        const val koinNamedQualifierValue = "ContractsOverviewViewModel"
    }

    /**
     * Resolved once, on first use. It is null when the container holds no tile data for widgetId,
     * and then the headline and description stay empty.
     */
    private val contractsScreenConfigsValues: ContractOverviewConfigsValues? by lazy {
        tileDataContainer.findTileData(widgetId)?.let { EpcConfigValues(it).contractOverviewConfigsValues  }
    }

    override fun setState() {
        val localState = localState

        // Each contract becomes a row headed by its label. A contract with a tariff shows the
        // tariff name as its description, and one without a tariff shows an empty description.
        // Each row passes the contract's isMetersAvailable flag to mapToOneItemInfoModel. With no
        // selected address or no contract list, the list is empty.
        localState.value = StatefulViewModel.State.Success<InfoListViewStateModel>(
            InfoListViewStateModel(
                oneInfoViewState = OneInfoViewState(
                    headerState = OneHeaderViewState(
                        header = contractsScreenConfigsValues?.headline ?: "",
                        subHeader = contractsScreenConfigsValues?.description ?: ""
                    )
                ),
                placeholderTop = OneInfoPlaceholderTopState(
                    itemsListState = selectionProvider.selectedDeliveryAddress?.contractsList?.map { contract ->
                        contract.tariff?.let { tariff ->
                            OneItemInfoRowViewState(
                                headerState = OneHeaderViewState(
                                    header = contract.label ?: "",
                                    subHeader = tariff.name ?: ""
                                ),
                                iconViewState = OneItemInfoIconViewState(
                                    iconDrawable = contract.iconDrawable
                                )
                            ).mapToOneItemInfoModel(contract.isMetersAvailable())
                        } ?: OneItemInfoRowViewState(
                            headerState = OneHeaderViewState(
                                header = contract.label ?: "",
                                subHeader = ""
                            ),
                            iconViewState = OneItemInfoIconViewState(
                                iconDrawable = contract.iconDrawable
                            )
                        ).mapToOneItemInfoModel(contract.isMetersAvailable())
                    } ?: emptyList()
                )
            )
        )
        println("localState.value: ${localState.value}")

        // Runs on every setState call, so each rebuild of the state logs another screen view.
        analyticsHelper.trackEvent(EventType.SCREEN_VIEW, "Auswahl: Vertrag")
    }

    override fun onListItemClickListener(index: Int) {
        // Rows were mapped one-to-one from contractsList, so index picks the tapped contract. An
        // out-of-range index or a missing address does nothing.
        selectionProvider.selectedDeliveryAddress?.contractsList?.getOrNull(index)?.let { contract ->
            println("contract: $contract")
            selectionProvider.selectedContractId = contract.id
            // When isSingleMeter() is false the next screen is the meters overview; otherwise it
            // is the graph explanation. The check runs after selectedContractId has been updated.
            localViewEvents.value = StatefulViewModel.ViewEvent.NavigateTo(
                if (selectionProvider.isSingleMeter().not())
                    ContractsOverviewFragmentDirections.toMetersOverview()
                else
                    ContractsOverviewFragmentDirections.toGraphExplanation()
            )
        }

    }

}
