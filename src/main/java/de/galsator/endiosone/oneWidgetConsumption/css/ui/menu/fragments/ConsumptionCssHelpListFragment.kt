/*
 * Shows a list of help entries held by a menu view model and follows its navigation events.
 * onViewCreated subscribes to two LiveData streams tied to the view lifecycle. List states go to
 * handleViewState, which fills the list on success and otherwise passes the state to
 * handleNonSuccessState with a callback that shows an error. Events go to handleEventsState, which
 * navigates only for NavigateTo.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.ui.menu.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import de.galsator.endiosone.foundation.fragment.handleNonSuccessState
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel.State
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel.ViewEvent
import de.galsator.endiosone.foundation.views.help.list.viewstate.OneHelpListViewState
import de.galsator.endiosone.oneWidgetConsumption.css.R
import de.galsator.endiosone.oneWidgetConsumption.css.databinding.FragmentConsumptionCssHelpListBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class ConsumptionCssHelpListFragment : Fragment(R.layout.fragment_consumption_css_help_list) {

    private val binding by viewBinding(FragmentConsumptionCssHelpListBinding::bind)
    /**
     * Scoped to the activity, so every fragment of the hosting activity that asks for this view
     * model gets the same instance.
     */
    private val menuOptionsListViewModel: MenuOptionsListViewModel by activityViewModel()
    /**
     * Resolved lazily because requireView throws until the view exists. It is first read when a
     * navigation event arrives.
     */
    private val navController: NavController by lazy { Navigation.findNavController(requireView()) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(menuOptionsListViewModel) {
            viewEvents().observe(viewLifecycleOwner, ::handleEventsState)
            helpListLiveData.observe(viewLifecycleOwner, ::handleViewState)
        }
    }

    internal fun handleViewState(state: State<OneHelpListViewState>) {
        when (state) {
            is State.Success -> binding.invoices2HelpListView.setupHelpList(state.data)
            else             -> handleNonSuccessState(state) {
                binding.invoices2HelpListView.showError()
            }
        }
    }

    internal fun handleEventsState(event: ViewEvent) {
        // Events of other kinds are ignored here.
        if (event is ViewEvent.NavigateTo) {
            navController.navigate(event.navDirection)
        }
    }
}
