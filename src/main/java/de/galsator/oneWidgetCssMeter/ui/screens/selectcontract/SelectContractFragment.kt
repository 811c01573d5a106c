/*
 * Hosts the contract selection screen as Compose content inside a ComposeView, using the shared
 * OneTheme. The view model is built with the widget id and with the addresses carried in the
 * navigation response argument. A confirmed contract goes to the view model, and a retry clears
 * the shared report and recreates the activity.
 */
package de.galsator.oneWidgetCssMeter.ui.screens.selectcontract

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.fragment.navArgs
import de.galsator.endiosone.foundation.compose.ui.theme.OneTheme
import de.galsator.endiosone.foundation.css.selectcontract.SelectContractContent
import de.galsator.oneWidgetCssMeter.ui.screens.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class SelectContractFragment : BaseFragment<Void>() {
    private val args: SelectContractFragmentArgs by navArgs()
    /**
     * Koin passes widgetId and args.response.addresses to the view model, so the navigation
     * argument must be present when the view model is first used.
     */
    override val viewModel: SelectContractViewModel by viewModel(parameters = { parametersOf(widgetId, args.response.addresses) })

    override val navBarTitle: String
        get() = widgetConfigValues?.meters?.metersNav ?: ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the lifecycle of the fragment's view, not of the
            // fragment itself.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                OneTheme {
                    SelectContractContent(
                        viewState = viewModel.viewState,
                        onContractSelected = { viewModel.contractSelected(it) },
                        // Restart the flow from scratch with a cleared report
                        onContextSwitched = {
                            activity?.let {
                                // The report is cleared before the recreate, so the restarted
                                // screens read an empty report; with no attached activity, a retry
                                // does nothing.
                                sharedViewModel.reportProvider.clearReportState()
                                it.recreate()
                            }
                        }
                    )
                }
            }
        }
    }

    override val showMenu = true
}
