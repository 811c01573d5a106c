/*
 * Shows a Compose loading screen while the contracts view model loads, and reacts to that view
 * model's state flow and one-off events. The view model is keyed by the widget id from the
 * activity-scoped view model. Error states show a dialog whose callback finishes the activity. A
 * 401 response, or a missing ERP login on resume, launches an auth screen, and its result either
 * reloads the data or finishes the activity. Events either navigate, show a toast, or close the
 * activity and open a PDF.
 */
package de.galsator.endiosone.oneWidgetInvoices2.ui.loading

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import de.galsator.endiosone.foundation.context.showError
import de.galsator.endiosone.foundation.context.showNetworkError
import de.galsator.endiosone.foundation.context.showNoConnection
import de.galsator.endiosone.foundation.fragment.collectFlowLifeCycleAware
import de.galsator.endiosone.foundation.pdf.OneMediaPdfUtility
import de.galsator.endiosone.foundation.user.OneUserService
import de.galsator.endiosone.foundation.user.UserActionController
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel.ViewEvent
import de.galsator.endiosone.oneWidgetInvoices2.R
import de.galsator.endiosone.oneWidgetInvoices2.ui.Invoices2ViewModel
import de.galsator.endiosone.oneWidgetInvoices2.ui.overview.ext.showToast
import de.galsator.endiosone.oneWidgetInvoices2.ui.overview.models.ErrorAction
import de.galsator.endiosone.oneWidgetInvoices2.ui.overview.models.GroupInvoiceModel
import de.galsator.endiosone.oneWidgetInvoices2.ui.overview.models.PdfAction

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ContractsLoadingFragment : Fragment() {
    /**
     * Ensures only one auth intent is launched per fragment instance; it is set before launching,
     * and nothing here clears it.
     */
    private var isLoginRequested = false

    private val activityViewModel: Invoices2ViewModel by activityViewModel()
    /**
     * The widget id comes from the activity-scoped view model, so that view model is resolved
     * before this one is created.
     */
    private val viewModel: ContractsLoadingViewModel by viewModel { parametersOf(activityViewModel.widgetId) }

    private val userService: OneUserService by inject()
    private val actionController: UserActionController by inject()

    /**
     * Registered as a property initializer so registration happens before the fragment starts, as
     * the Activity Result API requires. RESULT_OK reloads the data, while any other result, such
     * as a cancel, closes the activity.
     */
    private val authResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            viewModel.loadData()
        } else {
            activity?.finish()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        activity?.title = viewModel.title

        return ComposeView(requireContext()).apply {
            // Disposes the composition with the fragment's view lifecycle rather than on window
            // detach, which matters because the fragment view can be destroyed while the fragment
            // lives on.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            setContent {
                LoadingScreen()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        collectFlowLifeCycleAware(viewModel.state) { handleViewState(it) }

        collectFlowLifeCycleAware(viewModel.viewEvents) { handleViewEvent(it) }
    }

    override fun onResume() {
        super.onResume()

        // Checked on every resume, so coming back without an ERP login triggers the login flow
        // again.
        if (!userService.isLoggedInWithErp()) {
            invalidTokenAction()
        }
    }

    private fun invalidTokenAction() {
        // Returns when the fragment is detached, in mock mode, or when a login was already
        // requested. This means a 401 arriving after onResume has launched the login does not open
        // a second auth screen.
        if (activity == null || viewModel.mock || isLoginRequested) {
            return
        }

        isLoginRequested = true
        // If the context is null, nothing is launched, but the flag stays set.
        context?.let {
            authResultLauncher.launch(
                actionController.getAuthIntent(it, true)
            )
        }
    }

    private fun handleViewState(viewState: StatefulViewModel.VmState<List<GroupInvoiceModel>>) = when (viewState) {
        is StatefulViewModel.VmState.Error -> {
            context?.showError {
                activity?.finish()
            }
        }

        is StatefulViewModel.VmState.NetworkError -> {
            // For example, code 401 shows a toast and starts the login, while code 500 shows the
            // network error dialog, which finishes the activity.
            if (viewState.code == HTTP_CODE_UNAUTHORIZED) {
                context?.showToast(R.string.invoices2_error_message_http_401)
                invalidTokenAction()
            } else {
                context?.showNetworkError {
                    activity?.finish()
                }
            }
        }

        is StatefulViewModel.VmState.NoConnectionError -> {
            context?.showNoConnection {
                activity?.finish()
            }
        }

        else -> {
            // empty
        }
    }

    private fun handleViewEvent(event: ViewEvent) = when (event) {
        is ViewEvent.NavigateTo -> findNavController().navigate(event.navDirection)
        is ViewEvent.Action -> handleViewEventActions(event)
        else -> {}
    }

    private fun handleViewEventActions(actions: ViewEvent.Action) {
        // Only the first argument is inspected; empty args give null, which matches no branch, so
        // nothing happens.
        when (val action = actions.args.firstOrNull()) {
            is ErrorAction -> {
                // An ErrorAction with a null message shows no toast.
                action.message?.let {
                    Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
                }
            }

            is PdfAction -> {
                // The activity is asked to finish before the PDF is opened, so the widget's screen
                // closes behind the PDF viewer.
                activity?.finish()
                OneMediaPdfUtility.openPdf(requireContext(), action.intentParams)
            }
        }
    }

    private companion object {
        /**
         * Compared against the code carried by a NetworkError state.
         */
        const val HTTP_CODE_UNAUTHORIZED = 401
    }
}
