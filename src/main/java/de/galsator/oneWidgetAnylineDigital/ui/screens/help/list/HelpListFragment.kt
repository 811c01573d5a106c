/*
 * Lists help entries for one widget and opens a chosen answer on the details screen. The widget id
 * from the navigation arguments is given both to the Koin-created view model and to the help
 * request. onViewCreated starts collecting state and view events before it requests help. Success
 * states fill the list, and Action events carrying an answer navigate to the details screen.
 */
package de.galsator.oneWidgetAnylineDigital.ui.screens.help.list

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
import de.galsator.oneWidgetAnylineDigital.R
import de.galsator.oneWidgetAnylineDigital.databinding.FragmentAnylineDigitalHelpListBinding
import de.galsator.oneWidgetAnylineDigital.ui.screens.help.AnylineHelpViewModel
import de.galsator.oneWidgetAnylineShared.domain.models.GetHelpModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class HelpListFragment : Fragment(R.layout.fragment_anyline_digital_help_list) {

    private val binding by viewBinding(FragmentAnylineDigitalHelpListBinding::bind)

    private val args: HelpListFragmentArgs by navArgs()

    private val widgetId: Long by lazy { args.widgetId }

    /**
     * parametersOf passes the lazily read widget id into the view model when it is first created,
     * which happens after the navigation arguments are available.
     */
    private val viewModel : AnylineHelpViewModel by viewModel { parametersOf(widgetId) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as AppCompatActivity).supportActionBar?.setHomeAsUpIndicator(de.galsator.oneWidgetAnylineShared.R.drawable.ic_close)

        collectFlowLifeCycleAware(viewModel.state) { state ->
            if (state is StatefulViewModel.VmState.Success) {
                binding.fragmentAnylineDigitalHelpListView.setupHelpList(state.data)
            }
        }

        collectFlowLifeCycleAware(viewModel.viewEvents){ viewEvent ->
            if (viewEvent is StatefulViewModel.ViewEvent.Action) {
                // Only the first event argument is taken as the answer to show.
                showDetails(viewEvent.args.firstOrNull() as OneHelpAnswerViewState)
            }
        }

        getHelp()
    }

    private fun getHelp() {
        // The help string resource is formatted with the widget id as text (for example, id 42
        // becomes "42") and then sent together with the numeric id.
        val jsonString = getString(R.string.one_widget_anyline_digital_help, widgetId.toString())
        val helpData = GetHelpModel(jsonString, widgetId)
        viewModel.getHelp(helpData)
    }

    /**
     * A null answer causes no navigation. Otherwise the answer is passed as the details screen's
     * navigation argument.
     */
    private fun showDetails(answer: OneHelpAnswerViewState?) {
        answer?.let {
            findNavController().navigate(HelpListFragmentDirections.helpListToDetails(it))
        }
    }
}
