/*
 * Lists the help entries for one widget and opens the answer the user picks. The widget id from
 * the navigation arguments keys both the view model and the help request. onViewCreated subscribes
 * to state and view events before it calls getHelp, so the screen receives both the results and
 * the selections. Success states fill the list. Action events pass the chosen answer to
 * showDetails, which navigates to the details screen.
 */
package de.galsator.oneWidgetAnyline.ui.screens.help.list

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.views.help.viewstate.OneHelpAnswerViewState
import de.galsator.oneWidgetAnyline.R
import de.galsator.oneWidgetAnyline.databinding.FragmentAnylineHelpListBinding
import de.galsator.oneWidgetAnyline.ui.screens.help.AnylineHelpViewModel
import de.galsator.oneWidgetAnylineShared.domain.models.GetHelpModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class HelpListFragment : Fragment(R.layout.fragment_anyline_help_list) {
    private val binding by viewBinding(FragmentAnylineHelpListBinding::bind)
    private val args: HelpListFragmentArgs by navArgs()
    private val widgetId: Long by lazy { args.widgetId }
    /**
     * The widget id is passed to the view model as a Koin parameter, so each widget gets a view
     * model built for its own id.
     */
    private val viewModel: AnylineHelpViewModel by viewModel { parametersOf(widgetId) }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        (activity as AppCompatActivity).supportActionBar?.setHomeAsUpIndicator(de.galsator.oneWidgetAnylineShared.R.drawable.ic_close)

        // Only Success states update the list, and any other state leaves the shown entries
        // unchanged.
        viewModel.state().observe(viewLifecycleOwner) { state ->
            if (state is StatefulViewModel.State.Success) {
                val list = state.data
                binding.fragmentAnylineHelpListView.setupHelpList(list)
            }
        }

        viewModel.viewEvents().observe(viewLifecycleOwner) { viewEvent ->
            if (viewEvent is StatefulViewModel.ViewEvent.Action) {
                // The selected answer arrives as the first argument of the action event.
                showDetails(viewEvent.args.firstOrNull() as OneHelpAnswerViewState)
            }
        }

        getHelp()
    }

    private fun getHelp() {
        // The help id is the string resource with the widget id filled in.
        val id = getString(R.string.one_widget_anyline_help, widgetId.toString())
        val model = GetHelpModel(id, widgetId)
        viewModel.getHelp(model)
    }

    private fun showDetails(answerModel: OneHelpAnswerViewState?) {
        answerModel?.let {
            findNavController().navigate(HelpListFragmentDirections.helpListToDetails(it))
        }
    }
}
