/*
 * Shows the offline screen as Compose content inside a fragment. OfflineViewModel supplies the
 * texts, the loading state and the network state. The activity-scoped MainAnonMeterViewModel
 * supplies the widget config and records analytics events. Tapping report sends the report; a
 * login navigation event launches the auth intent instead, and the result either retries the send
 * or shows a toast and finishes the activity. Back press opens a dialog whose leave button saves
 * the report and closes the activity, and the toolbar icon is swapped for the lifetime of the
 * view.
 * Also defines an online check on NetworkFlowState, gated by a constant offline-mode switch.
 */
package de.galsator.oneWidgetAnonMeter.ui.screens.offline

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.compose.ui.theme.OneTheme
import de.galsator.endiosone.foundation.fragment.collectFlowLifeCycleAware
import de.galsator.endiosone.foundation.network.state.NetworkFlowState
import de.galsator.endiosone.foundation.network.state.isConnected
import de.galsator.endiosone.foundation.user.UserActionController
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.views.OneDialog
import de.galsator.oneWidgetAnonMeter.ui.config.AnonMeterConfigValues
import de.galsator.oneWidgetAnonMeter.ui.config.page.offline.OfflineViewState
import de.galsator.oneWidgetAnonMeter.ui.screens.login.LoginDirection
import de.galsator.oneWidgetAnonMeter.ui.screens.main.MainAnonMeterViewModel
import de.galsator.oneWidgetAnonMeter.ui.screens.main.ToolbarTitleChangeListener
import de.galsator.oneWidgetAnylineShared.R
import de.galsator.oneWidgetAnylineShared.ui.extensions.showToast
import kotlinx.coroutines.flow.FlowCollector
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

private const val USE_OFFLINE_MODE = false

// While offline mode is disabled, the network always counts as online.
fun NetworkFlowState.isOnline() = !USE_OFFLINE_MODE || isConnected()

class OfflineFragment : Fragment() {

    /**
     * Assigned in onAttach only when the host implements ToolbarTitleChangeListener, and read in
     * setToolbar, so the host must implement it or onCreateView throws.
     */
    private lateinit var onToolbarTitleChangeListener: ToolbarTitleChangeListener

    private val sharedViewModel: MainAnonMeterViewModel by activityViewModel()

    private val widgetConfigValues: AnonMeterConfigValues? by lazy { sharedViewModel.widgetConfigValues }

    /**
     * Falls back to -1 when there is no config or tile data; the value is read once and passed as
     * the view model's parameter.
     */
    private val widgetId: Long by lazy { widgetConfigValues?.tileData?.widgetId ?: -1L }

    private val viewModel: OfflineViewModel by viewModel { parametersOf(widgetId) }

    private val navController by lazy { findNavController() }

    private val actionController: UserActionController by inject()

    /**
     * Enabled from the start, so every back press on this screen opens the leave dialog instead of
     * navigating back.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            toOneDialog(viewModel.offlineViewState).show()
        }
    }

    /**
     * Registered as a field initializer, so the launcher exists before the fragment is started.
     * Only RESULT_OK resends the report; cancellation or any other code ends the activity.
     */
    private val authResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                viewModel.sendAnonMeterReport(skipCheck = false)
            } else {
                context?.showToast(R.string.erp_connector_error_message_http_401)
                activity?.finish()
            }
        }

    /**
     * Cancel only closes the dialog, while leave saves the report before finishing the activity.
     */
    private fun toOneDialog(state: OfflineViewState): OneDialog {
        return OneDialog(requireContext()).apply {
            setTitle(state.dialogHeadline)
            setMessage(state.dialogDescription)
            setNegativeButton(state.dialogCtaCancel) { dismiss() }
            setPositiveButton(state.dialogCtaLeave) {
                dismiss()
                viewModel.saveReport()
                activity?.finish()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setToolbar()

        // Only NavigateTo events are handled and others are ignored. A LoginDirection never
        // reaches the nav controller; it starts the auth flow through authResultLauncher.
        collectFlowLifeCycleAware(viewModel.viewEvents) { viewEvent ->
            if (viewEvent is StatefulViewModel.ViewEvent.NavigateTo) {
                if (viewEvent.navDirection is LoginDirection) {
                    activity?.let { authResultLauncher.launch(actionController.getAuthIntent(it, true)) }
                    sharedViewModel.trackEvent("Login", type = EventType.SCREEN_VIEW)
                } else {
                    navController.navigate(viewEvent.navDirection)
                }
            }
        }

        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, which matches
            // the fragment view's lifetime.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                OneTheme {
                    // Starts as offline until the first network state arrives.
                    val isOnline = remember { mutableStateOf(false) }
                    // Remembered so that the same collector instance is passed on every
                    // recomposition.
                    val isOnlineFlowCollector = remember {
                        FlowCollector<NetworkFlowState> { value ->
                            isOnline.value = value.isOnline()
                        }
                    }
                    collectFlowLifeCycleAware(
                        viewModel.networkConnectionState,
                        collector = isOnlineFlowCollector
                    )

                    val isLoading = remember { mutableStateOf(false) }
                    val isLoadingCollector = remember {
                        // Loading is true only while the state is VmState.Loading; any other state
                        // clears it.
                        FlowCollector<StatefulViewModel.VmState<Nothing?>> { value ->
                            isLoading.value = value is StatefulViewModel.VmState.Loading
                        }
                    }
                    collectFlowLifeCycleAware(
                        viewModel.state,
                        collector = isLoadingCollector
                    )

                    OfflineContent(
                        viewState = viewModel.offlineViewState,
                        isOnline = isOnline.value,
                        isLoading = isLoading.value,
                        clickListener = {
                            viewModel.sendAnonMeterReport(skipCheck = false)
                        }
                    )
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is ToolbarTitleChangeListener) {
            onToolbarTitleChangeListener = context
        }
    }

    private fun setToolbar() {
        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed and is
        // added again on each view creation.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, backPressedCallback)

        setToolbarIcon(R.drawable.ic_close)
        onToolbarTitleChangeListener.onToolbarTitleChanged(viewModel.offlineViewState.nav)
    }

    override fun onDestroyView() {
        // Restores the back arrow that setToolbar replaced with the close icon.
        setToolbarIcon(R.drawable.ic_arrow_back)

        super.onDestroyView()
    }

    private fun setToolbarIcon(iconId: Int) {
        // Assumes the host is an AppCompatActivity; if it has no support action bar, the icon is
        // left unchanged.
        val actionBar = (activity as AppCompatActivity).supportActionBar
        actionBar?.setHomeAsUpIndicator(iconId)
    }
}
