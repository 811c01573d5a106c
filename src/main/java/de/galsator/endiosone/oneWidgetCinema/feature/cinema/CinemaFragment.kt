/*
 * Shows the cinemas for the location held by the activity-scoped view model, loading them through
 * a fragment-scoped list view model. Each new location map starts a load. The list view model then
 * answers on two channels: its state LiveData fills the adapter or shows a message, and its
 * progress events toggle the loading indicator. Tapping a tile opens the detail screen through the
 * activity's nav controller.
 */
package de.galsator.endiosone.oneWidgetCinema.feature.cinema

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import de.galsator.endiosone.foundation.fragment.showNetworkError
import de.galsator.endiosone.foundation.fragment.showNoConnection
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.views.utils.gone
import de.galsator.endiosone.oneWidgetCinema.R
import de.galsator.endiosone.oneWidgetCinema.adapters.CinemaAdapter
import de.galsator.endiosone.oneWidgetCinema.adapters.CinemaTileItemDecoration
import de.galsator.endiosone.oneWidgetCinema.databinding.OneWidgetCinemaFragmentListBinding
import de.galsator.endiosone.oneWidgetCinema.feature.CinemaMainActivity
import de.galsator.endiosone.oneWidgetCinema.feature.CinemaViewModel
import de.galsator.endiosone.oneWidgetCinema.feature.overview.CinemaOverviewFragmentDirections
import de.galsator.endiosone.oneWidgetCinema.models.CinemaModel
import de.galsator.endiosone.oneWidgetCinema.utils.showLoading
import de.galsator.endiosone.oneWidgetCinema.utils.showMessage
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class CinemaFragment : Fragment(R.layout.one_widget_cinema_fragment_list) {

    private val binding by viewBinding(OneWidgetCinemaFragmentListBinding::bind)

    /**
     * Scoped to the activity, so a location chosen on another screen reaches this fragment's
     * observer.
     */
    private val viewModel: CinemaViewModel by activityViewModel()

    private val cinemaViewModel: CinemaListViewModel by viewModel()

    /**
     * The click does nothing when the host is not CinemaMainActivity or its nav controller is
     * null.
     */
    private val cinemaAdapter = CinemaAdapter(false) { _, cinemaModel ->
        (activity as? CinemaMainActivity)?.mainActivityNavController?.navigate(
            CinemaOverviewFragmentDirections.overviewToCinemaDetail(cinemaModel)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding.recyclerView) {
            addItemDecoration(CinemaTileItemDecoration())
            layoutManager = LinearLayoutManager(requireContext())
            adapter = cinemaAdapter
        }

        // Hidden until a state or message arrives, so text from an earlier view instance is not
        // left showing.
        binding.errorMessageTextView.gone()

        setupLiveDataListeners()
    }

    private fun setupLiveDataListeners() {
        cinemaViewModel.state().observe(viewLifecycleOwner) { state ->
            when (state) {
                is StatefulViewModel.State.Success -> onCinemaListReady(cinemaDataList = state.data)
                is StatefulViewModel.State.Error -> onCinemaListFailed(error = state.error)
                is StatefulViewModel.State.NetworkError -> showNetworkError()
                is StatefulViewModel.State.NoConnectionError -> {
                    showNoConnection()
                    // A lost connection also shows the empty-state text, so the list area does not
                    // stay blank.
                    showMessage(getString(de.galsator.endiosone.foundation.views.tile.R.string.widget_empty_state), binding)
                }
                is StatefulViewModel.State.Empty -> showMessage(
                    getString(de.galsator.endiosone.foundation.views.tile.R.string.widget_empty_state),
                    binding
                )
            }
        }

        cinemaViewModel.viewEvents().observe(viewLifecycleOwner) { event ->
            if (event is StatefulViewModel.ViewEvent.Progress) {
                showLoading(event.showProgress, binding)
            }
        }

        // Reload the cinema list whenever the selected location changes
        viewModel.locationMap.observe(viewLifecycleOwner) { map ->
            binding.errorMessageTextView.gone()
            // The `!!` throws if the LiveData emits null. Each emission starts a fresh load, and
            // the results come back through the state observer.
            cinemaViewModel.load(map!!)
        }
    }

    private fun onCinemaListReady(cinemaDataList: List<CinemaModel>) {
        // The data is replaced even when the list is empty, so cinemas from the previous location
        // disappear.
        cinemaAdapter.swapData(cinemaDataList)

        if (cinemaDataList.isEmpty()) {
            showMessage(
                getString(R.string.dialog_message_no_cinemas_for_location),
                binding
            )
        }
    }

    /**
     * Clears the list first, so an error never sits beside stale tiles.
     */
    private fun onCinemaListFailed(error: String?) {
        cinemaAdapter.swapData(emptyList())

        if (error != null) {
            val prefix = getString(R.string.one_widget_cinema_no_entry_found_for_prefix)
            // An error that begins with the localized "no entry found" prefix becomes the generic
            // "no cinemas found" text. Any other error, including null, is passed on to
            // showMessage unchanged.
            if (error.startsWith(prefix)) {
                showMessage(getString(R.string.one_widget_cinema_no_cinemas_found), binding)
                return
            }
        }

        showMessage(error, binding)
    }
}
