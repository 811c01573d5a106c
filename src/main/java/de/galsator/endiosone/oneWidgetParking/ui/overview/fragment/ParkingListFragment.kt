/*
 * Shows parking spots in a pull-to-refresh list and opens a detail screen for a tapped spot. Data
 * comes from a view model shared with the host activity: a refresh turns on the spinner and asks
 * it to reload. The observer turns the spinner off for every state, fills the adapter on success
 * and otherwise passes the state on to handleNonSuccessState. A tap stores a detail model in
 * OneDetailService before the detail activity starts, and menu items navigate through the
 * activity's navigation host.
 */
package de.galsator.endiosone.oneWidgetParking.ui.overview.fragment

import android.app.Activity
import android.app.ActivityOptions
import android.content.Intent
import android.os.Bundle
import android.util.Pair
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.navigation.ui.onNavDestinationSelected
import androidx.recyclerview.widget.LinearLayoutManager

import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.fragment.handleNonSuccessState
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.model.tile.TileData
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.views.tile.decorations.TileItemDecoration
import de.galsator.endiosone.foundation.views.utils.gone
import de.galsator.endiosone.foundation.views.utils.visible
import de.galsator.endiosone.oneDetailActivity.service.OneDetailService
import de.galsator.endiosone.oneWidgetParking.R
import de.galsator.endiosone.oneWidgetParking.databinding.FragmentParkingListBinding
import de.galsator.endiosone.oneWidgetParking.databinding.ItemParkingListItemBinding
import de.galsator.endiosone.oneWidgetParking.domain.model.response.ParkingSpot
import de.galsator.endiosone.oneWidgetParking.ui.details.activity.ParkingDetailsActivity
import de.galsator.endiosone.oneWidgetParking.ui.overview.adapter.ParkingListAdapter
import de.galsator.endiosone.oneWidgetParking.ui.overview.viewmodel.ParkingViewModel
import de.galsator.endiosone.oneWidgetParking.utils.toDetailModel

import org.koin.androidx.viewmodel.ext.android.activityViewModel

class ParkingListFragment : Fragment(R.layout.fragment_parking_list),
    ParkingListAdapter.ParkingClickListener {

    /**
     * The binding is built from the fragment's view, so it may only be read while that view
     * exists.
     */
    private val binding: FragmentParkingListBinding by viewBinding(FragmentParkingListBinding::bind)

    /**
     * Scoped to the host activity, so other fragments of the same activity get this same instance
     * and its state.
     */
    private val viewModel: ParkingViewModel by activityViewModel()

    /**
     * Read once on first access, so later changes to configValues are not seen here; it may be
     * null.
     */
    private val config: TileData? by lazy { viewModel.configValues }

    /**
     * Created with the fragment rather than the view, so it survives view recreation; it reports
     * taps back through onItemClicked.
     */
    private val parkingAdapter = ParkingListAdapter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.trackEvent("Listenansicht", type = EventType.SCREEN_VIEW)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        // Observing with viewLifecycleOwner drops the observer when the view is destroyed and adds
        // a fresh one for each new view.
        subscribeToViewModel()

        binding.recyclerView.run {
            addItemDecoration(TileItemDecoration())
            layoutManager = LinearLayoutManager(requireContext())
            adapter = parkingAdapter
        }

        binding.pullToRefresh.setOnRefreshListener {
            showLoading(true)
            viewModel.loadParkingSpots()
        }
    }

    private fun subscribeToViewModel() {

        // The spinner stops for every state, so a failed load does not leave it running.
        viewModel.state().observe(viewLifecycleOwner) {
            showLoading(false)
            when (it) {
                is StatefulViewModel.State.Success -> {
                    hideErrorView()
                    parkingAdapter.setData(it.data)
                }
                else -> {
                    showErrorView()
                    handleNonSuccessState(it)
                }
            }
        }
    }

    override fun onItemClicked(
        itemView: View,
        binding: ItemParkingListItemBinding,
        parkingSpot: ParkingSpot
    ) {
        // Set before the activity starts; with no config or no default image the fallback image is
        // an empty string.
        OneDetailService.detailModel = parkingSpot.toDetailModel(requireContext(), config?.defaultImage ?: "")

        val intent = Intent(this.context, ParkingDetailsActivity::class.java)
        // The item's context must be an Activity for this cast; the title view is matched to the
        // shared element name "name".
        val options = ActivityOptions.makeSceneTransitionAnimation(
            itemView.context as Activity,
            Pair.create(binding.title, "name")
        )
        ContextCompat.startActivity(itemView.context, intent, options.toBundle())
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.parking_menu_list, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val navController = Navigation.findNavController(requireActivity(), R.id.nav_host_fragment)
        // Navigates when the item's id matches a destination in the graph, and otherwise lets the
        // default handling decide.
        return item.onNavDestinationSelected(navController) || super.onOptionsItemSelected(item)
    }


    private fun showErrorView() {
        // For example, a failed refresh while 5 spots are shown keeps the list, but a failure on
        // an empty list shows the message instead.
        if (shouldShowErrorView()) {
            binding.errorMessageTextView.visible()
            binding.recyclerView.gone()
        }
    }

    private fun hideErrorView() {
        binding.errorMessageTextView.gone()
        binding.recyclerView.visible()
    }

    private fun showLoading(show: Boolean) {
        binding.pullToRefresh.isRefreshing = show
    }

    // The error view only replaces the list when there is nothing to show
    private fun shouldShowErrorView() = binding.recyclerView.adapter?.itemCount == 0
}
