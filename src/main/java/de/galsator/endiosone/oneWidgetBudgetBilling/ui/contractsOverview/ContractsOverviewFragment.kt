/*
 * Shows the contract-group overview as a Compose screen inside a fragment, driven by state held in
 * the activity-scoped main view model. The fragment's own view model is created with the main view
 * model's widgetId and supplies navigation events and the toolbar title. Tapping a group first
 * records the choice in the main view model, then asks the fragment view model to open the group
 * summary. The fragment turns the resulting NavigateTo event into a navController call.
 */
package de.galsator.endiosone.oneWidgetBudgetBilling.ui.contractsOverview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.compose.ui.theme.OneTheme
import de.galsator.endiosone.foundation.fragment.collectFlowLifeCycleAware
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.oneWidgetBudgetBilling.ui.baseClasses.BaseFragment
import de.galsator.endiosone.oneWidgetBudgetBilling.ui.mainActivity.BudgetBillingMainActivityViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ContractsOverviewFragment : Fragment() {

    /**
     * Scoped to the activity, so the selected contract group and loading state are shared with the
     * other screens of this activity.
     */
    private val mainViewModel: BudgetBillingMainActivityViewModel by activityViewModel()

    /**
     * Created lazily on first access, so widgetId is read from mainViewModel at that moment.
     */
    private val viewModel: ContractsOverviewViewModel by viewModel {
        parametersOf(mainViewModel.widgetId)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Runs every time the view is created, so returning to this screen from the back stack
        // logs another screen view.
        mainViewModel.trackEvent("Auswahl: Vertragsgruppen", eventType = EventType.SCREEN_VIEW)

        // Create a ComposeView
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, not when
            // the fragment itself is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            // Only NavigateTo events are acted on; every other view event is ignored.
            this@ContractsOverviewFragment.collectFlowLifeCycleAware(viewModel.viewEvents) { viewEvent ->
                when(viewEvent) {
                    is StatefulViewModel.ViewEvent.NavigateTo -> findNavController().navigate(viewEvent.navDirection)
                    else -> {}
                }
            }

            // A load that failed and left no groups to show opens the error screen; a 401 is left
            // to the login.
            this@ContractsOverviewFragment.collectFlowLifeCycleAware(mainViewModel.state) { state ->
                val failed = state is StatefulViewModel.VmState.Error || state is StatefulViewModel.VmState.NetworkError &&
                    state.code != BaseFragment.ERROR_CODE_USER_NOT_LOGGED_IN
                if (failed && mainViewModel.contractsOverViewScreenState.value.groups.isEmpty()) {
                    findNavController().navigate(ContractsOverviewFragmentDirections.toError())
                }
            }

            setContent {
                OneTheme {
                    val isLoading = remember { mutableStateOf(false) }

                    remember {
                        this@ContractsOverviewFragment.collectFlowLifeCycleAware(mainViewModel.state) { state ->
                            isLoading.value = (state is StatefulViewModel.VmState.Loading)
                        }
                    }

                    // State Handling
                    val viewState = remember { mutableStateOf(mainViewModel.contractsOverviewViewState) }
                    // The state starts from the main view model's last known overview state, so
                    // the first frame has content before the flow emits.
                    remember {
                        this@ContractsOverviewFragment.collectFlowLifeCycleAware(mainViewModel.contractsOverViewScreenState) { state ->
                            viewState.value = state
                        }
                    }

                    val state = viewState.value
                    val loading = isLoading.value

                    // True only when the config explicitly sets showContextSwitch to false; a
                    // missing config or value leaves the back button hidden.
                    val contractContextSwitchDisabled = mainViewModel.configValues?.contractsOverviewScreen?.showContextSwitch == false

                    ContractsOverviewContent(
                        viewState = state,
                        isLoading = loading,
                        onContextSwitched = {
                            val currentActivity = activity
                            currentActivity?.apply {
                                // Back finishes the hosting activity and starts it again with its
                                // own intent instead of popping the back stack.
                                finish()
                                this@ContractsOverviewFragment.startActivity(intent)
                            }
                        },
                        onContractSelected = { contractId ->
                            mainViewModel.onContractGroupSelected(contractId)
                            viewModel.goToContractGroupSummary()
                        },
                        showDescription = contractContextSwitchDisabled
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The toolbar title is taken from the fragment view model once the view exists.
        super.onViewCreated(view, savedInstanceState)

        (activity as? AppCompatActivity)?.supportActionBar?.title = viewModel.navBarTitle
    }
}
