/*
 * Shows the contract selection screen as Compose content inside a fragment, backed by a view model
 * built from the widget id and the navigation argument's response. The content reads the view
 * model's state, passes a picked contract back to it, and on a recreate request clears the shared
 * report state and then recreates the hosting activity.
 */
package de.galsator.oneWidgetAnonMeter.ui.screens.selectcontract

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.fragment.navArgs

import de.galsator.endiosone.foundation.compose.ui.theme.OneTheme
import de.galsator.endiosone.foundation.css.selectcontract.SelectContractContent
import de.galsator.oneWidgetAnonMeter.ui.screens.BaseFragment

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class SelectContractFragment : BaseFragment<Void?>() {

    private val args by navArgs<SelectContractFragmentArgs>()

    override val showMenu: Boolean
        get() = true
    override val navBarTitle: String
        get() = widgetConfigValues?.meters?.metersNav ?: ""

    /**
     * Koin creates the view model lazily on first access, so widgetId and args must be readable by
     * then.
     */
    override val viewModel: SelectContractViewModel by viewModel { parametersOf(widgetId, args.response) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // Ties disposal to the fragment view's lifecycle, so a recreated view starts a fresh
            // composition.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
            )
            setContent {
                OneTheme {
                    SelectContractContent(
                        viewState = viewModel.viewState,
                        onContractSelected = { viewModel.contractSelected(it) },
                        onContextSwitched = {
                            // Reset the shared report state before rebuilding the activity
                            activity?.let { currentActivity ->
                                sharedViewModel.reportProvider.clearReportState()
                                // When the fragment has no activity, neither the clearing nor the
                                // recreation runs.
                                currentActivity.recreate()
                            }
                        },
                    )
                }
            }
        }
}
