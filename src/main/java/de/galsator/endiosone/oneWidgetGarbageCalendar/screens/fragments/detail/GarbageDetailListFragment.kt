/*
 * Shows the garbage pickup dates as a vertical list sorted by collection time, with a bottom sheet
 * that holds a show-all button. On view creation the fragment sets up the adapter, the bottom
 * sheet, the LiveData observers and the button, shows the progress bar, and only then starts
 * loading. Results arrive through garbageCalendarData, and failures arrive through errorLiveData.
 * Failures are mapped to an error view plus network or no-connection notices. The error view
 * replaces the list only while the adapter is empty, so dates already shown stay visible after a
 * failed refresh.
 */
package de.galsator.endiosone.oneWidgetGarbageCalendar.screens.fragments.detail

import android.os.Bundle
import android.view.View
import androidx.core.view.setPadding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.fragment.showNetworkError
import de.galsator.endiosone.foundation.fragment.showNoConnection
import de.galsator.endiosone.foundation.theme.domain.attr.OneAttributes
import de.galsator.endiosone.foundation.views.utils.gone
import de.galsator.endiosone.foundation.views.utils.visible
import de.galsator.endiosone.oneWidgetGarbageCalendar.R
import de.galsator.endiosone.oneWidgetGarbageCalendar.adapter.PickUpAdapter
import de.galsator.endiosone.oneWidgetGarbageCalendar.databinding.FragmentGarbageDetailListBinding
import de.galsator.endiosone.oneWidgetGarbageCalendar.databinding.OneWidgetGarbageCalendarFragmentDetailBottomSheetBinding
import de.galsator.endiosone.oneWidgetGarbageCalendar.models.OneWidgetGarbageCalendarData
import de.galsator.endiosone.oneWidgetGarbageCalendar.models.openDetailScreen
import de.galsator.endiosone.oneWidgetGarbageCalendar.screens.GarbageCalendarState
import de.galsator.endiosone.oneWidgetGarbageCalendar.utils.OneWidgetGarbageCalendarTileDecoration
import org.koin.android.ext.android.inject

internal class GarbageDetailListFragment :
    AbstractGarbageDetailFragment(R.layout.fragment_garbage_detail_list) {

    private val binding by viewBinding(FragmentGarbageDetailListBinding::bind)
    /**
     * Assigned in setupAdapter. The data observer and showErrorView both read it, so setupAdapter
     * must run before setupLiveData.
     */
    private lateinit var pickUpAdapter: PickUpAdapter

    override val analyticsScreenName: String = "Abfalldaten Listenansicht"
    override val showAllButtonBinding: OneWidgetGarbageCalendarFragmentDetailBottomSheetBinding
        get() = binding.bottomSheet

    private val attributes: OneAttributes by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupAdapter()
        setupBottomSheetBehavior()
        setupLiveData()
        setupShowAllButton()

        binding.progressBar.visible()

        loadGarbageDates()
    }

    private fun setupAdapter() =
        binding.recyclerViewDetailList.apply {
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(OneWidgetGarbageCalendarTileDecoration())

            pickUpAdapter = PickUpAdapter().apply {
                onClick = { position ->
                    if (configValues?.garbageTypesAvailable == true) {
                        // The position indexes the adapter's current list, which is the sorted
                        // list passed to swapData.
                        val garbageGroup = currentList[position].garbageGroup
                        // context of the RecyclerView
                        garbageGroup.openDetailScreen(context, viewModelMain.widgetId)
                    }
                }
            }
            adapter = pickUpAdapter
        }

    private fun setupLiveData() = viewModel.apply {
        garbageCalendarData.observe(viewLifecycleOwner) { onGarbageDatesListReady(it.toMutableList()) }
        errorLiveData.observe(viewLifecycleOwner) {
            // The error view is reset first, so only the state handled below decides whether it
            // reappears.
            hideErrorView()
            handleError(it!!)
        }
    }

    private fun onGarbageDatesListReady(dateList: MutableList<OneWidgetGarbageCalendarData>) {
        hideErrorView()
        binding.progressBar.gone()
        // The show-all button is enabled only after the first data arrives.
        binding.bottomSheet.showAllButton.isEnabled = true
        dateList.apply {
            // The list passed in is sorted in place, in ascending order. For example, entries at
            // 300, 100 and 200 ms become 100, 200, 300, so the earliest pickup comes first.
            if (size > 1) {
                sortBy { it.collectionDateMs }
            }
            pickUpAdapter.swapData(this)
        }
    }

    private fun setupBottomSheetBehavior() {
        val behavior = BottomSheetBehavior.from(binding.bottomSheet.root).apply {
            state = BottomSheetBehavior.STATE_COLLAPSED
        }

        // A missing spacing value falls back to 0. Integer division halves it, so a spacing of 9
        // gives 4 for the list's side padding.
        val baseSpacingSize: Int = attributes.tile.dimens?.spacing?.value ?: 0
        val smallSpacingSize: Int = (baseSpacingSize / 2)
        val bottomSheetSpacingSize = resources.getDimensionPixelSize(
            de.galsator.endiosone.foundation.views.utils.R.dimen.ten_grid_unit
        )

        val buttonBottomSheet = binding.bottomSheet.root
        buttonBottomSheet.setPadding(baseSpacingSize)

        // The bottom padding uses the ten-grid-unit dimension and leaves room at the end of the
        // list for the bottom sheet.
        binding.recyclerViewDetailList.setPadding(
            smallSpacingSize, smallSpacingSize, smallSpacingSize, bottomSheetSpacingSize
        )
        // Expand the bottom sheet once the list cannot scroll further down
        binding.recyclerViewDetailList.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // canScrollVertically(1) is false at the bottom of the list, and also for a
                    // list that is too short to scroll. In that case any scroll gesture expands
                    // the sheet.
                    if (!recyclerView.canScrollVertically(1)) {
                        behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    } else {
                        behavior.state = BottomSheetBehavior.STATE_COLLAPSED
                    }
                }
            },
        )
    }

    private fun showErrorView() {
        // When items are already loaded, the error leaves the list in place.
        if (pickUpAdapter.itemCount == 0) {
            binding.errorMessageTextView.visible()
            binding.recyclerViewDetailList.gone()
            binding.progressBar.gone()
        }
    }

    private fun hideErrorView() {
        binding.errorMessageTextView.gone()
        binding.recyclerViewDetailList.visible()
    }

    private fun handleError(state: GarbageCalendarState<*>) {
        // Empty is shown with the same view as Error. Any state not listed is ignored.
        when (state) {
            is GarbageCalendarState.Error -> showErrorView()
            is GarbageCalendarState.Empty -> showErrorView()
            is GarbageCalendarState.NetworkError -> {
                showNetworkError()
                showErrorView()
            }
            is GarbageCalendarState.NoConnectionError -> {
                showNoConnection()
                showErrorView()
            }
            else -> {}
        }
    }
}
