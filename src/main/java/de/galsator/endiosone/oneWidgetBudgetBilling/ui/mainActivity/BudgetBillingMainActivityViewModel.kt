/*
 * Drives the budget-billing screens of one widget: it reads that widget's tile configuration,
 * loads billing data through the repository, and turns the result into state for the contracts
 * overview, the contract-group summary, the billing plan and the payment-edit screens. Every load
 * stores the raw server response and then rebuilds all derived screen states from it, keeping
 * whichever contract group is currently selected. Changing a payment sends an update request and,
 * on success, reloads everything so the screens show the new figures. Loading and outcome status
 * go through the inherited local state alongside the screen-specific holders.
 */
package de.galsator.endiosone.oneWidgetBudgetBilling.ui.mainActivity

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope

import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.components.UserComponent
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.foundation.viewmodel.mapToState
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.oneWidgetBudgetBilling.R
import de.galsator.endiosone.oneWidgetBudgetBilling.config.BudgetBillingConfigValues
import de.galsator.endiosone.oneWidgetBudgetBilling.data.network.model.inApp.ContractGroupSummaryModel
import de.galsator.endiosone.oneWidgetBudgetBilling.data.network.model.inApp.EditPaymentModel
import de.galsator.endiosone.oneWidgetBudgetBilling.data.network.model.inApp.EditPaymentResultState
import de.galsator.endiosone.oneWidgetBudgetBilling.data.network.model.inApp.UpdatePaymentBody
import de.galsator.endiosone.oneWidgetBudgetBilling.data.network.model.inApp.toContractGroupSummaryModel
import de.galsator.endiosone.oneWidgetBudgetBilling.data.network.model.inApp.toContractOverviewModel
import de.galsator.endiosone.oneWidgetBudgetBilling.data.network.model.inApp.toEditPaymentModel
import de.galsator.endiosone.oneWidgetBudgetBilling.data.network.model.inApp.toServerBody
import de.galsator.endiosone.oneWidgetBudgetBilling.data.network.model.server.ServerResponse
import de.galsator.endiosone.oneWidgetBudgetBilling.domain.repository.BudgetBillingRepository
import de.galsator.endiosone.oneWidgetBudgetBilling.domain.repository.EditPaymentInfo
import de.galsator.endiosone.oneWidgetBudgetBilling.ui.contractsOverview.ContractsOverviewViewState
import de.galsator.endiosone.oneWidgetBudgetBilling.ui.plan.models.PaymentResultEmptyState
import de.galsator.endiosone.oneWidgetBudgetBilling.ui.plan.models.PaymentResultState
import de.galsator.endiosone.oneWidgetBudgetBilling.ui.plan.models.PaymentResultSuccessState

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

internal class BudgetBillingMainActivityViewModel(
    private val app: Application,
    internal val widgetId: Long,
    private val repository: BudgetBillingRepository,
    private val tileDataContainer: TileDataContainer,
    private val analyticsHelper: AnalyticsHelper,
) : StatefulViewModel<Unit>(app) {

    /**
     * Latest response from a successful load; it stays null until then, and every screen model is
     * derived from it, so selection calls made before the first load post null models.
     */
    private var serverResponse: ServerResponse? = null

    /**
     * Null when no tile data exists for widgetId; in that case loadData and the update coroutine
     * return at once and nothing is fetched.
     */
    internal val configValues by lazy {
        tileDataContainer.findTileData(widgetId)?.let { BudgetBillingConfigValues(it) }
    }

    /**
     * Initial overview state built only from configuration, before any server data; the
     * customer-number line holds just the configured title here and is replaced with the real
     * number in onServerResponseUpdated.
     */
    val contractsOverviewViewState by lazy {
        ContractsOverviewViewState(
            headline = configValues?.contractsOverviewScreen?.title,
            description = app.getString(
                R.string.one_widget_budget_billing_customer_number_semicolon,
                configValues?.contractsOverviewScreen?.customerIdTitle
            ),
            showContextSwitch = configValues?.contractsOverviewScreen?.showContextSwitch
                ?: false,
            mock = configValues?.mock ?: false,
            labelContextSwitch = configValues?.contractsOverviewScreen?.labelContextSwitch
                ?: "",
            contextSelectionTitle = configValues?.contractsOverviewScreen?.contextSelectionTitle
                ?: ""
        )
    }

    private val _contractsOverViewScreenState =
        MutableStateFlow<ContractsOverviewViewState>(contractsOverviewViewState)
    internal val contractsOverViewScreenState =
        _contractsOverViewScreenState.asStateFlow()

    private val _contractGroupSummaryScreenState =
        MutableLiveData<ContractGroupSummaryModel>()
    internal val contractGroupSummaryScreenState: LiveData<ContractGroupSummaryModel> =
        _contractGroupSummaryScreenState

    private val _editPaymentScreenState =
        MutableLiveData<EditPaymentModel?>()
    internal val editPaymentScreenState: LiveData<EditPaymentModel?> = _editPaymentScreenState

    private val _editPaymentResultScreenState =
        MutableLiveData<EditPaymentResultState?>()
    internal val editPaymentResultScreenState: LiveData<EditPaymentResultState?> =
        _editPaymentResultScreenState

    /**
     * Placed after all state holders so that loadData, whose coroutine can start running
     * immediately on the main dispatcher, finds them initialized.
     */
    init {
        // Data is only fetched for ERP users or when the tile is configured as mock
        if (UserComponent.getUserService()
                .isLoggedInWithErp() || configValues?.mock == true
        ) {
            loadData()
        }
    }

    /**
     * Each read of this property builds a new mapped LiveData, so every observer gets its own
     * instance derived from the group summary.
     */
    val billingPlanScreenState: LiveData<PaymentResultState>
        get() = _contractGroupSummaryScreenState.map {
            val payments =
                it.plan?.payments?.ifEmpty { return@map PaymentResultEmptyState(it.customerNumber) }
                    ?: return@map PaymentResultEmptyState(it.customerNumber)

            // Marks the upcoming payment by matching both date and amount; with no match
            // indexOfFirst gives -1, e.g. payments of 50 and 60 where the current payment is 55
            // yield index -1.
            val index = payments.indexOfFirst { item ->
                item.date == it.nextPaymentDate && item.amount == it.currentPayment
            }

            PaymentResultSuccessState(
                customerNumber = it.customerNumber, data = payments, currentPaymentPosition = index
            )
        }

    fun loadData() {
        viewModelScope.launch {
            // The outer lazy config is read into a local so the rest of the block works with a
            // non-null value.
            val configValues = this@BudgetBillingMainActivityViewModel.configValues ?: return@launch
            _localState.emit(VmState.Loading())

            // The mapping lambda runs only for a successful response, storing it and refreshing
            // all screen states before the mapped state is posted.
            val mappedResponse = repository.getBudgetBillingData(
                configValues, getPaymentInfo(configValues)
            ).mapToState { newServerResponse ->
                serverResponse = newServerResponse
                onServerResponseUpdated()
            }
            localState.postValue(mappedResponse)
            // Idle is emitted only after the result is posted, so Loading covers the whole
            // request.
            _localState.emit(VmState.Idle())
        }
    }

    /**
     * Passes the eight increase and decrease limits with their price types in the order the
     * EditPaymentInfo constructor takes them.
     */
    private fun getPaymentInfo(configValues: BudgetBillingConfigValues) = EditPaymentInfo(
        configValues.minIncreaseForServer,
        configValues.minIncreasePriceTypeForServer,
        configValues.maxIncreaseForServer,
        configValues.maxIncreasePriceTypeForServer,
        configValues.minDecreaseForServer,
        configValues.minDecreasePriceTypeForServer,
        configValues.maxDecreaseForServer,
        configValues.maxDecreasePriceTypeForServer
    )

    /**
     * Called when the user picks a group; both the summary and the edit model are derived from the
     * stored response for that group id.
     */
    internal fun onContractGroupSelected(contractGroupId: String?) {
        _contractGroupSummaryScreenState.postValue(
            serverResponse?.toContractGroupSummaryModel(
                contractGroupId,
                configValues?.contractsOverviewScreen?.showContractNumber == true
            )
        )

        _editPaymentScreenState.postValue(
            serverResponse?.toEditPaymentModel(contractGroupId)
        )
    }

    internal fun updatePayment(newPayment: Float) {
        // Set synchronously with value, so this method must be called on the main thread.
        _editPaymentResultScreenState.value = EditPaymentResultState.Loading

        val currentPayment = editPaymentScreenState.value?.currentPayment
        val groupObjectHash = editPaymentScreenState.value?.groupObjectHash

        // Without a selected group's edit model there is nothing to update, so the request fails
        // right away instead of reaching the server.
        if (currentPayment == null || groupObjectHash == null) {
            _editPaymentResultScreenState.value = EditPaymentResultState.Failure
            return
        }

        val serverBody = UpdatePaymentBody(
            groupObjectHash = groupObjectHash,
            oldPayment = currentPayment,
            newPayment = newPayment
        ).toServerBody()

        viewModelScope.launch {
            val configValues = this@BudgetBillingMainActivityViewModel.configValues ?: return@launch
            val mappedResponse = repository.updateBudgetBillingData(configValues, serverBody)
                .mapToState { }

            localState.postValue(mappedResponse)
            // On success a full reload follows, which rebuilds every screen state from fresh data
            // while keeping the current group selection.
            _editPaymentResultScreenState.value = if (mappedResponse is State.Success) {
                loadData()
                EditPaymentResultState.Success
            } else {
                EditPaymentResultState.Failure
            }
        }
    }

    /**
     * Rebuilds everything from serverResponse; the overview gets the real customer number and the
     * contract groups, and its base is the config-derived state, so earlier overview emissions are
     * not carried over.
     */
    private fun onServerResponseUpdated() {
        serverResponse?.let { serverResponse ->
            viewModelScope.launch {
                _contractsOverViewScreenState.emit(
                    contractsOverviewViewState.copy(
                        description = app.getString(
                            R.string.one_widget_budget_billing_overview_description,
                            configValues?.contractsOverviewScreen?.customerIdTitle,
                            serverResponse.customerNumber
                        ),
                        groups = serverResponse.toContractOverviewModel().contractGroups
                    )
                )
            }
        }

        // Reuses the group id of the currently shown summary so that a reload keeps the user's
        // selection; with nothing selected the id is null.
        _contractGroupSummaryScreenState.postValue(
            serverResponse?.toContractGroupSummaryModel(
                _contractGroupSummaryScreenState.value?.groupId,
                configValues?.contractsOverviewScreen?.showContractNumber == true
            )
        )

        _editPaymentScreenState.postValue(
            serverResponse?.toEditPaymentModel(_editPaymentScreenState.value?.groupId)
        )
    }

    /**
     * Forwards to the analytics helper with the type first; name and detail are optional and
     * default to null.
     */
    fun trackEvent(name: String? = null, detail: String? = null, eventType: EventType) {
        analyticsHelper.trackEvent(eventType, name, detail)
    }
}
