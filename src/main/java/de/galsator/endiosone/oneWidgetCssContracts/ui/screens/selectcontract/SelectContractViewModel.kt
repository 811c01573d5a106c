/*
 * Builds the contract-selection screen's view state from widget config and the contract response
 * held by SelectionProvider, and handles the user's pick. contractSelected finds the contract
 * across all addresses and stores it back into the shared SelectionProvider for later screens. It
 * then either emits a navigation event through localViewEvents or posts PDF page info on
 * pdfPageInfoResult, and always records an analytics event.
 */
package de.galsator.endiosone.oneWidgetCssContracts.ui.screens.selectcontract

import android.app.Application
import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.core.livedata.SingleLiveEvent
import de.galsator.endiosone.foundation.css.selectcontract.viewstates.AddressViewState
import de.galsator.endiosone.foundation.css.selectcontract.viewstates.ContextSwitchViewState
import de.galsator.endiosone.foundation.css.selectcontract.viewstates.ContractViewState
import de.galsator.endiosone.foundation.css.selectcontract.viewstates.SelectContractViewState
import de.galsator.endiosone.foundation.model.media.PdfPageInfo
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.oneWidgetCssContracts.data.network.response.icon
import de.galsator.endiosone.oneWidgetCssContracts.data.network.response.typeName
import de.galsator.endiosone.oneWidgetCssContracts.data.network.response.isCombined
import de.galsator.endiosone.oneWidgetCssContracts.di.SelectionProvider
import de.galsator.endiosone.oneWidgetCssContracts.ui.extensions.getPdfPageInfo
import de.galsator.endiosone.oneWidgetCssContracts.ui.screens.BaseViewModel

class SelectContractViewModel(
    application: Application,
    widgetId: Long,
    tileDataContainer: TileDataContainer,
    private val analyticsHelper: AnalyticsHelper,
    private val selectionProvider: SelectionProvider
) : BaseViewModel<Nothing>(application, widgetId, tileDataContainer) {

    /**
     * These are getters, so widgetConfigValues is read again on every access; they yield null when
     * the config is absent.
     */
    private val selectionConfigValues get() = widgetConfigValues?.selection
    private val contextSwitchConfigValues get() = widgetConfigValues?.contextSwitch

    /**
     * This one-shot event fires only for single-contracts-PDF contracts that match no navigation
     * direction.
     */
    val pdfPageInfoResult = SingleLiveEvent<PdfPageInfo>()

    /**
     * Built once at construction from the response available then. A null response gives an empty
     * address list, and missing config gives null texts and false flags.
     */
    val viewState = SelectContractViewState(
        title = selectionConfigValues?.selectionHeadline,
        subtitle = selectionConfigValues?.selectionDescription,
        contextSwitchViewState = ContextSwitchViewState(
            initialLabel = contextSwitchConfigValues?.labelContextSwitch.orEmpty(),
            contextSelectionTitle = contextSwitchConfigValues?.contextSelectionTitle.orEmpty(),
            mock = widgetConfigValues?.mock == true,
            visible = contextSwitchConfigValues?.showContextSwitch == true
        ),
        addresses = selectionProvider.response?.addresses?.map {
            AddressViewState(
                title = it.displayAddress,
                contracts = it.contracts.mapNotNull { c ->
                    ContractViewState(
                        id = c.id ?: return@mapNotNull null,
                        title = c.tariff?.name,
                        icon = c.icon,
                        subtitle = c.getFormattedContractTypeName(
                            shouldShowNumber = widgetConfigValues?.showContractNumber == true
                        )
                    )
                }
            )
        } ?: emptyList(),
    )

    init {
        // This runs once per ViewModel instance, not once per view recreation.
        analyticsHelper.trackEvent(EventType.SCREEN_VIEW, "Auswahl: Vertrag")
    }

    /**
     * The id is matched across the contracts of every address and the first match wins. An unknown
     * id or a null response does nothing at all: nothing is selected, navigated to or tracked.
     */
    fun contractSelected(contractId: String) {
        selectionProvider.response?.addresses?.map { it.contracts }
            ?.flatten()
            ?.firstOrNull { it.id == contractId }
            ?.let { contract ->
                selectionProvider.selectedContract = contract

                // The order matters here. isCombined is tested first, so a combined contract goes
                // to the contract overview even if it is also flagged as a single-contracts PDF.
                val direction = when {
                    contract.isCombined() -> SelectContractFragmentDirections.selectContractToContractOverview()
                    // The direction is null here, so no navigation follows and the PDF info is
                    // posted instead.
                    contract.isSingleContractsPdf() -> null.also {
                        val fileId = contract.contractFiles.firstOrNull()?.id
                        // selectedContract was just set to this contract, so this finds the same
                        // first file. If the contract has no files, null is posted.
                        pdfPageInfoResult.value =
                            selectionProvider.selectedContract?.contractFiles?.firstOrNull { it.id == fileId }
                                ?.let { it.getPdfPageInfo() }
                    }
                    else -> SelectContractFragmentDirections.selectContractToPdfOverview()
                }

                // Only a non-null direction becomes a NavigateTo event.
                direction?.let {
                    localViewEvents.value = StatefulViewModel.ViewEvent.NavigateTo(it)
                }

                // This is tracked for every matched contract, whichever branch ran. The label has
                // the form "<type name> (<tariff name>)", and a missing tariff gives empty
                // parentheses.
                analyticsHelper.trackEvent(
                    EventType.OBJECT_TYPE_SELECTED,
                    "Versorgungsart",
                    "${contract.typeName} (${contract.tariff?.name.orEmpty()})"
                )
            }
    }
}
