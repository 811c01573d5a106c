/*
 * Shows garbage collection dates as a month-by-month list, with a bottom sheet that holds the
 * show-all button. On view creation it sets up the list, the bottom sheet and the observers in
 * that order, then wires the show-all button through the base class. Dates from the view model's
 * calendar LiveData are grouped by month and swapped into the adapter. Error states from a second
 * LiveData bring up an error message only when the adapter is still empty. Scrolling the list to
 * its end expands the bottom sheet, and any other scroll state change collapses it.
 */
package de.galsator.endiosone.oneWidgetGarbageCalendar.screens.fragments.detail

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import de.galsator.endiosone.foundation.fragment.showNetworkError
import de.galsator.endiosone.foundation.fragment.showNoConnection
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.theme.domain.attr.OneAttributes
import de.galsator.endiosone.foundation.views.utils.gone
import de.galsator.endiosone.foundation.views.utils.visible
import de.galsator.endiosone.oneWidgetGarbageCalendar.R
import de.galsator.endiosone.oneWidgetGarbageCalendar.adapter.MonthlyCalendarAdapter
import de.galsator.endiosone.oneWidgetGarbageCalendar.databinding.FragmentGarbageDetailCalendarBinding
import de.galsator.endiosone.oneWidgetGarbageCalendar.databinding.OneWidgetGarbageCalendarFragmentDetailBottomSheetBinding
import de.galsator.endiosone.oneWidgetGarbageCalendar.models.OneWidgetGarbageCalendarData
import de.galsator.endiosone.oneWidgetGarbageCalendar.screens.GarbageCalendarState
import de.galsator.endiosone.oneWidgetGarbageCalendar.utils.OneWidgetGarbageCalendarCalendarHeaderDecoration
import de.galsator.endiosone.oneWidgetGarbageCalendar.utils.OneWidgetGarbageCalendarHelper
import org.koin.android.ext.android.inject

internal class GarbageDetailCalendarFragment :
    AbstractGarbageDetailFragment(R.layout.fragment_garbage_detail_calendar) {

    private val binding: FragmentGarbageDetailCalendarBinding by viewBinding(FragmentGarbageDetailCalendarBinding::bind)

    private lateinit var monthlyCalendarAdapter: MonthlyCalendarAdapter

    private val attributes: OneAttributes by inject()

    override val analyticsScreenName: String = "Abfalldaten Monatsübersicht"

    /**
     * Points the base class at the bottom sheet inside this layout, which holds the shared
     * show-all button.
     */
    override val showAllButtonBinding: OneWidgetGarbageCalendarFragmentDetailBottomSheetBinding
        get() = binding.bottomSheet

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter must exist before setupLiveData runs, because the observers and
        // showErrorView read the lateinit monthlyCalendarAdapter and would throw if it were not
        // yet set.
        setupAdapter()
        setupBottomSheetBehavior()
        setupLiveData()

        setupShowAllButton()
    }

    private fun setupAdapter() = binding.recyclerViewDetailCalendar.apply {
        layoutManager = LinearLayoutManager(requireContext())

        addItemDecoration(OneWidgetGarbageCalendarCalendarHeaderDecoration(requireActivity()))

        monthlyCalendarAdapter = MonthlyCalendarAdapter()
        adapter = monthlyCalendarAdapter
    }

    private fun setupLiveData() = viewModel.apply {
        garbageCalendarData.observe(viewLifecycleOwner, { onGarbageDatesListReady(it) })
        errorLiveData.observe(viewLifecycleOwner, { handleError(it) })
    }

    fun onGarbageDatesListReady(dateList: List<OneWidgetGarbageCalendarData>) {
        hideErrorView()

        binding.progressBar.gone()
        // The show-all button is enabled here, once a date list has arrived.
        binding.bottomSheet.showAllButton.isEnabled =
            true
        // The flat date list is grouped by the helper before it is swapped into the adapter.
        val monthlyDateList = OneWidgetGarbageCalendarHelper.getMonthlyDateList(dateList)
        monthlyCalendarAdapter.swapData(monthlyDateList)
    }

    private fun setupBottomSheetBehavior() {
        val behavior = BottomSheetBehavior.from(
            binding.bottomSheet.root
        )
        behavior.state = BottomSheetBehavior.STATE_COLLAPSED

        val dimens = attributes.tile.dimens
        // If the theme has no dimens or spacing, the padding falls back to 0. sideSpacing uses
        // integer division, so a spacing of 15 gives 7.
        val spacing = dimens?.spacing?.value ?: 0
        val sideSpacing = spacing / 2
        // The list's bottom padding comes from a fixed dimension, not from the theme spacing used
        // on the other sides.
        val bottomPadding =
            resources.getDimensionPixelSize(de.galsator.endiosone.foundation.views.utils.R.dimen.ten_grid_unit)

        binding.bottomSheet.root.setPadding(spacing, spacing, spacing, spacing)
        binding.recyclerViewDetailCalendar.setPadding(
            sideSpacing,
            sideSpacing,
            sideSpacing,
            bottomPadding
        )

        binding.recyclerViewDetailCalendar.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            // This runs on every scroll state change, including idle. The sheet therefore stays
            // expanded only while the list sits at its bottom edge, since direction 1 asks whether
            // it can still scroll down.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // when the list reaches the end we expand the bottom sheet
                if (!recyclerView.canScrollVertically(1)) {
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                } else {
                    behavior.state = BottomSheetBehavior.STATE_COLLAPSED
                }

            }
        })
    }

    private fun showErrorView() {
        // Once the adapter holds items, errors leave the loaded list on screen and only the checks
        // below may show a message.
        if (monthlyCalendarAdapter.itemCount == 0) {
            binding.errorMessageTextView.visible()
            binding.recyclerViewDetailCalendar.gone()
            binding.progressBar.gone()
        }
    }

    private fun hideErrorView() {
        binding.errorMessageTextView.gone()
        binding.recyclerViewDetailCalendar.visible()
    }

    fun handleError(state: GarbageCalendarState<*>) {
        // Every state first resets to the list view. States other than the four below do nothing
        // more.
        hideErrorView()
        when (state) {
            is GarbageCalendarState.Error -> {
                showErrorView()
            }
            is GarbageCalendarState.Empty -> {
                showErrorView()
            }
            is GarbageCalendarState.NetworkError -> {
                // The network message is shown even when the list keeps its earlier data, because
                // showErrorView only changes the view when the adapter is empty.
                showNetworkError()
                showErrorView()
            }
            is GarbageCalendarState.NoConnectionError -> {
                showNoConnection()
                showErrorView()
            }
            else -> {
            }
        }
    }
}
