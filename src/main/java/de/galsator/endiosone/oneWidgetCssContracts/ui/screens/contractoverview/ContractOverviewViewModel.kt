/*
 * Backs the contract overview screen: on creation it reads the contract held by the selection
 * provider, publishes it as success or error state, and records a screen view. getOverviewModels
 * turns that contract into the section models the screen renders, adding localized labels and
 * whether budget billing can be reached. User actions leave the screen in three ways: price rows
 * navigate to the detail screen, the button and budget billing go through the widget link service,
 * and contract files open as PDFs, with an error dialog when a file cannot be opened.
 */
package de.galsator.endiosone.oneWidgetCssContracts.ui.screens.contractoverview

import android.app.Application
import android.content.Context
import androidx.lifecycle.viewModelScope
import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.common.result.OneResult
import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService
import de.galsator.endiosone.foundation.intent.IntentParams
import de.galsator.endiosone.foundation.pdf.OneMediaPdfUtility
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.views.OneDialog
import de.galsator.endiosone.oneWidgetCssContracts.data.network.response.Contract
import de.galsator.endiosone.oneWidgetCssContracts.di.SelectionProvider
import de.galsator.endiosone.oneWidgetCssContracts.ui.extensions.OverviewModelStrings
import de.galsator.endiosone.oneWidgetCssContracts.ui.extensions.getPdfPageInfo
import de.galsator.endiosone.oneWidgetCssContracts.ui.extensions.toOverviewModels
import de.galsator.endiosone.oneWidgetCssContracts.ui.screens.BaseViewModel
import de.galsator.endiosone.oneWidgetCssContracts.ui.screens.contractoverview.adapter.ContractOverviewModel
import de.galsator.endiosone.oneWidgetCssContracts.R
import kotlinx.coroutines.launch

class ContractOverviewViewModel(
    application: Application,
    widgetId: Long,
    tileDataContainer: TileDataContainer,
    private val selectionProvider: SelectionProvider,
    private val analyticsHelper: AnalyticsHelper,
    private val widgetLinkService: OneWidgetLinkService
) : BaseViewModel<Contract>(application, widgetId, tileDataContainer) {

    /**
     * Marks this widget as the origin of every navigation it starts through the link service, both
     * for the web URL button and for budget billing.
     */
    private val source =
        OneWidgetLinkService.Source.Widget(widgetId, "one_widget_css_contract")
    private val budgetBillingDestination = OneWidgetLinkService.Destination.Widget(
        widgetId = null,
        widgetType = "one_widget_css_budget_billing",
    )
    /**
     * Checked once, on first access from getOverviewModels, and cached for the view model's
     * lifetime. Any result other than Success counts as unavailable.
     */
    private val budgetBillingAvailable: Boolean by lazy {
        widgetLinkService.supportsNavigateTo(destination = budgetBillingDestination) is OneResult.Success
    }

    /**
     * The application context, used only for string lookups in getOverviewModels. openPdf takes
     * its own context parameter, which shadows this one there.
     */
    private val context: Context by lazy {
        application.applicationContext
    }

    init {
        // postValue hands the state to the main thread later, so observers see it after
        // construction. With no selected contract the screen gets an Error state instead.
        selectionProvider.selectedContract?.let {
            localState.postValue(StatefulViewModel.State.Success(it))
        } ?: localState.postValue(StatefulViewModel.State.Error("No Contract found"))

        analyticsHelper.trackEvent(EventType.SCREEN_VIEW, "Vertragsdetails")
    }

    /**
     * The price label is passed on as the navigation argument to the detail screen. Setting value
     * inside viewModelScope runs on the main dispatcher, which a plain value assignment on
     * LiveData requires.
     */
    fun goToDetail(priceLabel: String) {
        viewModelScope.launch {
            localViewEvents.value =
                StatefulViewModel.ViewEvent.NavigateTo(ContractOverviewFragmentDirections.contractOverviewToContractDetail(priceLabel))
        }
    }

    /**
     * The URL is read from the widget configuration on every click, so configuration changes apply
     * without recreating the view model.
     */
    fun buttonClicked() {
        widgetLinkService.navigateTo(
            OneWidgetLinkService.NavigationParams(
                source = source,
                destination = OneWidgetLinkService.Destination.WebUrl(
                    widgetConfigValues?.overview?.buttonUrl.orEmpty()
                ),
            )
        )
        analyticsHelper.trackEvent(EventType.SCREEN_VIEW, "Webview")
    }

    fun openBudgetBilling() {
        widgetLinkService.navigateTo(
            OneWidgetLinkService.NavigationParams(
                source = source,
                destination = budgetBillingDestination,
            )
        )
    }

    /**
     * Picks the selected contract's file whose id equals pdfId. If there is no contract, no files
     * or no match, nothing happens. The passed context must be able to show a dialog, because it
     * is used for the error fallback.
     */
    fun openPdf(pdfId: String?, context: Context) {
        viewModelScope.launch {
            selectionProvider.selectedContract?.contractFiles?.firstOrNull { it.id == pdfId }
                ?.let { contractFile ->
                    // Without page info the file cannot be opened, so an error dialog is shown instead
                    contractFile.getPdfPageInfo()?.let { pdfInfo ->
                        OneMediaPdfUtility.openPdf(context, IntentParams(pdfInfo))
                    } ?: OneDialog(context).apply {
                        setTitle(context.getString(R.string.css_contracts_contract_error_open_title))
                        setMessage(context.getString(R.string.css_contracts_contract_error_open_message))
                        setPositiveButton(context.getString(R.string.css_contracts_contract_error_open_button_label)) { }
                        show()
                        // The pop-up is reported only on this fallback path, after the dialog is
                        // shown.
                        analyticsHelper.trackEvent(
                            EventType.POP_UP_VIEW,
                            "Fehler beim Laden"
                        )
                    }
                }
        }
    }

    /**
     * Resolves every label from resources before delegating, so toOverviewModels works only on
     * plain strings. The first call also triggers the lazy budget billing check.
     */
    fun getOverviewModels(contract: Contract): List<ContractOverviewModel> {
        val priceSectionTitle =
            context.getString(R.string.css_contracts_contract_overview_group_title_price_list)
        val fileSectionTitle =
            context.getString(R.string.css_contracts_contract_overview_group_title_files_list)
        val detailsSectionTitle =
            context.getString(R.string.css_contracts_contract_overview_group_title_details_list)
        val budgetBillingTitle =
            context.getString(R.string.css_contracts_contract_overview_budget_billing_label)
        val fileTitle = context.getString(R.string.css_contracts_contract_overview_file_title)
        val downloadTitle = context.getString(R.string.css_contracts_contract_overview_file_label)
        val currentPaymentLabel =
            context.getString(R.string.css_contracts_contract_current_payment_format)

        return contract.toOverviewModels(
            OverviewModelStrings(
                groupTitlePriceList = priceSectionTitle,
                groupTitleFileList = fileSectionTitle,
                groupTitleDetailList = detailsSectionTitle,
                budgetBillingLabel = budgetBillingTitle,
                fileTitle = fileTitle,
                fileLabel = downloadTitle,
                currentPaymentStringFormat = currentPaymentLabel,
            ),
            budgetBillingAvailable = budgetBillingAvailable,
        )
    }
}
