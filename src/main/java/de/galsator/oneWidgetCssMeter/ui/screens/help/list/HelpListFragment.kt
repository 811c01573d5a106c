/*
 * Lists the help questions for one widget and opens the chosen answer. The widget id from the
 * navigation arguments is passed to the Koin-injected view model. onViewCreated subscribes to the
 * model's state and view events before it requests help, so the result of getHelp is drawn once it
 * succeeds. Action events carry the tapped answer and navigate to the details screen.
 */
package de.galsator.oneWidgetCssMeter.ui.screens.help.list

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import de.galsator.endiosone.foundation.fragment.collectFlowLifeCycleAware
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.views.help.viewstate.OneHelpAnswerViewState
import de.galsator.oneWidgetAnylineShared.domain.models.GetHelpModel
import de.galsator.oneWidgetCssMeter.R
import de.galsator.oneWidgetCssMeter.databinding.FragmentCssMeterHelpListBinding
import de.galsator.oneWidgetCssMeter.ui.screens.help.viewmodel.CssMeterHelpViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class HelpListFragment : Fragment(R.layout.fragment_css_meter_help_list) {

    private val binding by viewBinding(FragmentCssMeterHelpListBinding::bind)

    private val args by navArgs<HelpListFragmentArgs>()
    /**
     * Lazy, so the arguments are first read when the view model factory asks for the widget id.
     */
    private val widgetId by lazy { args.widgetId }

    private val viewModel: CssMeterHelpViewModel by viewModel { parametersOf(widgetId) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as AppCompatActivity).supportActionBar?.setHomeAsUpIndicator(
            de.galsator.oneWidgetAnylineShared.R.drawable.ic_close,
        )

        // Only Success states reach the list; any other state leaves the shown list unchanged.
        collectFlowLifeCycleAware(viewModel.state) {
            if (it is StatefulViewModel.VmState.Success) {
                binding.fragmentCssMeterHelpListView.setupHelpList(it.data)
            }
        }

        collectFlowLifeCycleAware(viewModel.viewEvents) {
            when (it) {
                is StatefulViewModel.ViewEvent.Action -> {
                    // The tapped answer travels as the first argument of the Action event.
                    showDetails(it.args.firstOrNull() as OneHelpAnswerViewState)
                }

                else -> {
                    // do nothing
                }
            }
        }

        getHelp()
    }

    private fun getHelp() {
        // The question id is the formatted help string with the widget id as its argument, so
        // widget 7 fills the placeholder with "7".
        viewModel.getHelp(
            GetHelpModel(
                query = getString(R.string.one_widget_css_meter_help, widgetId.toString()),
                widgetId = widgetId,
            ),
        )
    }

    private fun showDetails(answerModel: OneHelpAnswerViewState?) {
        if (answerModel != null) {
            findNavController()
                .navigate(
                    HelpListFragmentDirections.helpListToHelpDetails(answerModel),
                )
        }
    }
}
