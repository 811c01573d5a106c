/*
 * Shows the list of duplicate incidents held by the activity-scoped incident reporting view model.
 * When the view is created, it attaches the adapter and item spacing, sends item clicks to the
 * view model, sets the toolbar title from the widget config, and then collects the duplicates
 * state. A Success state replaces the adapter's list, and the three error states open the shared
 * error displays. Any other state is ignored.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.ui.fragments.incidentDuplicates

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import de.galsator.endiosone.foundation.fragment.collectFlowLifeCycleAware
import de.galsator.endiosone.foundation.fragment.showError
import de.galsator.endiosone.foundation.fragment.showNetworkError
import de.galsator.endiosone.foundation.fragment.showNoConnection
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel.VmState
import de.galsator.endiosone.oneWidgetIncidentReporting.R
import de.galsator.endiosone.oneWidgetIncidentReporting.databinding.IncidentReportingFragmentIncidentDuplicatesListBinding
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.IncidentReportingViewModel
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.extensions.setToolbarTitle
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.fragments.error.model.ErrorType
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.fragments.list.adapter.IncidentListAdapter
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.fragments.list.adapter.ItemOffsetDecoration
import org.koin.androidx.viewmodel.ext.android.activityViewModel

internal class IncidentDuplicatesListFragment : Fragment(R.layout.incident_reporting_fragment_incident_duplicates_list) {
    private val binding: IncidentReportingFragmentIncidentDuplicatesListBinding by viewBinding(IncidentReportingFragmentIncidentDuplicatesListBinding::bind)
    /**
     * Koin's activityViewModel shares this instance with other fragments of the same activity, and
     * incidentDuplicatesState and tileWidgetConfig are read from it.
     */
    private val mainViewModel by activityViewModel<IncidentReportingViewModel>()
    /**
     * Created once per fragment instance and reused when the view is recreated.
     */
    private val duplicatesListAdapter: IncidentListAdapter = IncidentListAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter and click handler are set up before collection starts, so the first Success
        // state reaches a fully configured list.
        setupViews()
        setupEvents()
        setupConfigData()
        subscribeToVmState()
    }

    private fun setupViews() = binding.incidentDuplicateListRecyclerView.apply {
        adapter = duplicatesListAdapter
        addItemDecoration(
            ItemOffsetDecoration(
                itemOffsetResId = de.galsator.endiosone.foundation.views.utils.R.dimen.two_grid_unit,
            )
        )
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                this@apply.adapter = null
            }
        })
    }

    private fun setupEvents(){
        // A click passes the item's value to getIncidentDetailById, together with a direction to
        // the error screen of type INCIDENT_DETAIL.
        duplicatesListAdapter.itemClickHandler = {
            mainViewModel.getIncidentDetailById(it, IncidentDuplicatesListFragmentDirections.navToErrorFragment(ErrorType.INCIDENT_DETAIL))
        }
    }

    private fun setupConfigData(){
        // When no config is present, the toolbar title is left unchanged.
        mainViewModel.tileWidgetConfig?.also{
            setToolbarTitle(it.incidentDuplicatesListScreenNavTitle)
        }
    }
    private fun subscribeToVmState() {
        collectFlowLifeCycleAware(mainViewModel.incidentDuplicatesState) {
            when (it) {
                is VmState.Success -> {
                    // Each Success replaces the displayed list with its data.
                    duplicatesListAdapter.submitList(it.data)
                }
                is VmState.NoConnectionError -> showNoConnection()
                is VmState.Error -> showError()
                is VmState.NetworkError -> showNetworkError()
                else -> Unit
            }
        }
    }
}
