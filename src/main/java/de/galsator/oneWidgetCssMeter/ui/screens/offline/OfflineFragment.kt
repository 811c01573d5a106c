/*
 * Shows the offline screen for a meter report as a Compose view inside a fragment, and handles
 * sending, login and leaving. The widget id comes from the activity-scoped shared view model and
 * is passed to this screen's own view model, which supplies texts, state and events. View events
 * either launch an auth intent, whose result retries sending or closes the activity, or navigate
 * elsewhere. Network and loading state are turned into Compose state for OfflineContent, and back
 * presses open a dialog whose leave button saves the report and finishes the activity.
 */
package de.galsator.oneWidgetCssMeter.ui.screens.offline

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.compose.ui.theme.OneTheme
import de.galsator.endiosone.foundation.fragment.collectFlowLifeCycleAware
import de.galsator.endiosone.foundation.network.state.NetworkFlowState
import de.galsator.endiosone.foundation.user.UserActionController
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.views.OneDialog
import de.galsator.oneWidgetAnylineShared.ui.extensions.showToast
import de.galsator.oneWidgetCssMeter.ui.config.CssMeterConfigValues
import de.galsator.oneWidgetCssMeter.ui.config.page.offline.OfflineViewState
import de.galsator.oneWidgetCssMeter.ui.screens.login.LoginDirection
import de.galsator.oneWidgetCssMeter.ui.screens.main.MainCssMeterViewModel
import de.galsator.oneWidgetCssMeter.ui.screens.main.ToolbarTitleChangeListener
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf


fun NetworkFlowState.isOnline() =
    this == NetworkFlowState.MOBILE_DATA || this == NetworkFlowState.WI_FI


internal class OfflineFragment : Fragment() {

    /**
     * Set only in onAttach when the host implements the listener; setToolbar reads it in
     * onCreateView, so the host activity must implement ToolbarTitleChangeListener or that read
     * throws.
     */
    private lateinit var onToolbarTitleChangeListener: ToolbarTitleChangeListener

    private val sharedViewModel by activityViewModel<MainCssMeterViewModel>()
    private val widgetConfigValues: CssMeterConfigValues? by lazy {
        sharedViewModel.widgetConfigValues
    }
    /**
     * Falls back to -1 when either the config or its tile data is null; being lazy, it is read
     * only when the view model below is first built.
     */
    private val widgetId: Long by lazy { widgetConfigValues?.tileData?.widgetId ?: -1L }
    /**
     * Created on first access, which happens in setToolbar during onCreateView, so widgetId is
     * resolved at that moment.
     */
    internal val viewModel by viewModel<OfflineViewModel> {
        parametersOf(widgetId)
    }
    private val navController by lazy { findNavController() }
    private val actionController by inject<UserActionController>()

    /**
     * Enabled from the start; setToolbar ties it to the view lifecycle, so it stops intercepting
     * back presses once the view is destroyed.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Ask the user before leaving; leaving saves the report
            toOneDialog(viewModel.offlineViewState).show()
        }
    }

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * fragment is created.
     */
    private val authResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when {
                // Only RESULT_OK retries the send; a cancelled login or any other code takes the
                // error branch.
                result.resultCode == Activity.RESULT_OK -> {
                    // We got authorized -> redo report sending
                    viewModel.sendCssMeterReport(false)
                }

                else -> {
                    // something went wrong -> just close
                    context?.showToast(
                        de.galsator.oneWidgetAnylineShared.R.string.erp_connector_error_message_http_401
                    )
                    // Closes the whole host activity, not just this fragment.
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

        // LoginDirection is handled here instead of going through the nav controller, since login
        // runs as a separate activity whose result comes back to authResultLauncher.
        collectFlowLifeCycleAware(viewModel.viewEvents) { viewEvent ->
            when (viewEvent) {
                is StatefulViewModel.ViewEvent.NavigateTo -> when (viewEvent.navDirection) {
                    is LoginDirection -> {
                        activity?.let {
                            authResultLauncher.launch(actionController.getAuthIntent(it, true))
                        }
                        // Recorded as a screen view named Login each time the auth intent is
                        // launched.
                        sharedViewModel.trackEvent("Login", type = EventType.SCREEN_VIEW)
                    }

                    else -> {
                        navController.navigate(viewEvent.navDirection)
                    }
                }

                else -> Unit
            }
        }

        return ComposeView(requireContext()).apply {
            // Ties the composition to the fragment's view lifecycle, so it is disposed when
            // onDestroyView runs.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                OneTheme {
                    // Starts as offline until the first connection state arrives.
                    var isOnline by remember { mutableStateOf(false) }
                    collectFlowLifeCycleAware(viewModel.networkConnectionState) { connection ->
                        isOnline = connection.isOnline()
                    }
                    var isLoading by remember { mutableStateOf(false) }
                    // Every state other than Loading clears the flag.
                    collectFlowLifeCycleAware(viewModel.state) { vmState ->
                        isLoading = vmState is StatefulViewModel.VmState.Loading
                    }

                    // The content's send action always passes false, the same value the auth retry
                    // uses.
                    OfflineContent(viewModel.offlineViewState, isOnline, isLoading) {
                        viewModel.sendCssMeterReport(skipCheck = false)
                    }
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
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, backPressedCallback)
        // The close icon marks this screen as one that leaves the flow; onDestroyView puts the
        // back arrow back.
        setToolbarIcon(de.galsator.oneWidgetAnylineShared.R.drawable.ic_close)
        onToolbarTitleChangeListener.onToolbarTitleChanged(
            viewModel.offlineViewState.nav
        )
    }

    override fun onDestroyView() {
        // Set before super so the icon is restored while the activity is still reachable.
        setToolbarIcon(de.galsator.oneWidgetAnylineShared.R.drawable.ic_arrow_back)
        super.onDestroyView()
    }

    /**
     * Assumes an AppCompatActivity host; any other host, or a detached fragment, makes the cast
     * throw.
     */
    private fun setToolbarIcon(iconResId: Int) {
        (activity as AppCompatActivity).supportActionBar?.setHomeAsUpIndicator(iconResId)
    }

    /**
     * A new dialog is built on every back press, using the texts from the view state.
     */
    private fun toOneDialog(offlineViewState: OfflineViewState): OneDialog {
        return OneDialog(requireContext()).apply {
            setTitle(offlineViewState.dialogHeadline)
            setMessage(offlineViewState.dialogDescription)
            setNegativeButton(offlineViewState.dialogCtaCancel) {
                dismiss()
            }
            // Dismisses first, then saves the report, then finishes the activity, so the save is
            // requested before the screen goes away.
            setPositiveButton(offlineViewState.dialogCtaLeave) {
                dismiss()
                viewModel.saveReport()
                activity?.finish()
            }
        }
    }

}
