/*
 * Shows the charging-station list inside the map bottom sheet and drives the sheet's size from the
 * stations state. The parent fragment's MapEChargingViewModel publishes a StationsState; each
 * state first updates the progress bar, the empty-state question and button, the list and the
 * subtitle, and then reports a MapBottomSheetState with a measured height back to the same view
 * model. Each height is measured on the first arrival of its state and cached for the fragment's
 * lifetime. Navigation requests go to the parent fragment through MapEChargingStationListener.
 */
package de.galsator.endiosone.oneWidgetEChanging.ui.screens.map.bottomsheet.fragments

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.theme.domain.style.OneStyles
import de.galsator.endiosone.foundation.views.utils.gone
import de.galsator.endiosone.foundation.views.utils.visible
import de.galsator.endiosone.oneWidgetEChanging.R
import de.galsator.endiosone.oneWidgetEChanging.data.network.response.Station
import de.galsator.endiosone.oneWidgetEChanging.databinding.FragmentEChargingStationsBinding
import de.galsator.endiosone.oneWidgetEChanging.ui.config.map.Map
import de.galsator.endiosone.oneWidgetEChanging.ui.screens.main.MainEChargingViewModel
import de.galsator.endiosone.oneWidgetEChanging.ui.screens.map.MapEChargingViewModel
import de.galsator.endiosone.oneWidgetEChanging.ui.screens.map.StationsState
import de.galsator.endiosone.oneWidgetEChanging.ui.screens.map.bottomsheet.adapter.MapEChargingStationsAdapter
import de.galsator.endiosone.oneWidgetEChanging.ui.screens.map.bottomsheet.adapter.StationsListItemDecoration
import de.galsator.endiosone.oneWidgetEChanging.ui.screens.map.models.MapBottomSheetState
import de.galsator.endiosone.oneWidgetEChanging.ui.screens.map.models.MapBottomSheetType
import de.galsator.endiosone.oneWidgetEChanging.ui.screens.map.models.mapToMapBottomSheetState
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.GlobalContext

class MapEChargingStationsFragment : Fragment(R.layout.fragment_e_charging_stations) {

    companion object {
        fun newInstance(): MapEChargingStationsFragment {
            return MapEChargingStationsFragment()
        }
    }

    private val binding: FragmentEChargingStationsBinding by viewBinding(FragmentEChargingStationsBinding::bind)

    /**
     * Stays null when the parent fragment does not implement MapEChargingStationListener, so
     * station and search navigation clicks then do nothing.
     */
    private var listener: MapEChargingStationListener? = null

    /**
     * Resolved from Koin's global context rather than a fragment or activity scope.
     */
    private val oneStyles: OneStyles by GlobalContext.get().inject()
    /**
     * Created once per fragment, so handleStations can remove and re-add this same instance on
     * every Success without stacking decorations.
     */
    private val stationsListItemDecoration: StationsListItemDecoration by lazy {
        StationsListItemDecoration(
            oneStyles,
            resources.getDimensionPixelSize(de.galsator.endiosone.foundation.views.utils.R.dimen.two_grid_unit)
        )
    }

    // Shared with the parent map fragment
    private val viewModel: MapEChargingViewModel by lazy {
        // Resolved against the parent fragment, so this fragment and the map share one instance.
        // requireParentFragment throws IllegalStateException if this fragment is not hosted inside
        // another fragment.
        requireParentFragment().getViewModel()
    }

    /**
     * Activity-scoped; only its marker drawable is read, when a Success builds the adapter.
     */
    private val mainViewModel: MainEChargingViewModel by activityViewModel()

    /**
     * Recomputed on every read; getDimensionPixelSize rounds the dimension to whole pixels.
     */
    private val twoGridUnitPx: Int
        get() = resources.getDimensionPixelSize(de.galsator.endiosone.foundation.views.utils.R.dimen.two_grid_unit)

    private val threeGridUnitPx: Int
        get() = resources.getDimensionPixelSize(de.galsator.endiosone.foundation.views.utils.R.dimen.three_grid_unit)

    private val fourGridUnitPx: Int
        get() = resources.getDimensionPixelSize(de.galsator.endiosone.foundation.views.utils.R.dimen.four_grid_unit)

    /**
     * Measured on the first Loading state and reused afterwards, even if the title or subtitle
     * text later changes length.
     */
    private val loadingBottomSheetState: MapBottomSheetState by lazy {
        MapBottomSheetType.LOADING.mapToMapBottomSheetState(calculateLoadingViewsHeight())
    }

    private val emptyBottomSheetState: MapBottomSheetState by lazy {
        MapBottomSheetType.EMPTY.mapToMapBottomSheetState(calculateEmptyViewsHeight())
    }

    private val successBottomSheetState: MapBottomSheetState by lazy {
        MapBottomSheetType.STATIONS_LIST.mapToMapBottomSheetState(calculateSuccessViewsHeight())
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast yields null instead of throwing when the parent does not implement the
        // listener.
        listener = parentFragment as? MapEChargingStationListener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.fragmentEChargingStationsTitle.setText(viewModel.widgetConfigValues?.map?.mapListHeadline)
        // Bound to viewLifecycleOwner so the observer is removed with the view; the LiveData's
        // current state is delivered as soon as the view becomes active.
        viewModel.stationsStateLiveData.observe(viewLifecycleOwner) {
            handleState(state = it)
        }
    }

    private fun handleState(state: StationsState) {
        when (state) {
            is StationsState.Success -> handleStations(stations = state.entity)
            is StationsState.Loading -> handleLoading()
            is StationsState.Empty -> handleEmpty()
            else -> handleError()
        }
        // Runs after the state-specific UI update, so the lazy height measurement sees the texts
        // that were just set, for example the loading subtitle.
        onBehaviorParamsChanged(state = state)
    }

    private fun handleStations(stations: List<Station>) {
        with(binding) {
            fragmentEChargingStationsProgressBar.gone()
            fragmentEChargingStationsEmptyQuestion.gone()
            fragmentEChargingStationsEmptyButton.gone()
            fragmentEChargingStationsRecyclerView.run {
                // Removing first keeps exactly one decoration when Success arrives repeatedly.
                removeItemDecoration(stationsListItemDecoration)
                addItemDecoration(stationsListItemDecoration)
                // Disables item change animations for the list.
                itemAnimator = null
                // A fresh adapter is built on every Success, so the marker drawable and
                // availability text are read only at that moment.
                val adapter = MapEChargingStationsAdapter(
                    filterTitle = viewModel.widgetConfigValues
                        ?.filters
                        ?.availabilityText
                        .orEmpty(),
                    stationDrawable = mainViewModel.markerDrawableLiveData.value,
                    listener = { listener?.onNavigateToStationChargingPoints(it) },
                    onFilterSelectedListener = {
                        viewModel.isOnlyAvailableBottomFilterSelectedLiveData.value = it
                    }
                )
                // The current filter flag is passed along with the stations.
                adapter.addData(
                    data = stations,
                    isAvailabilityFilterSelected = viewModel.isOnlyAvailableFilterSelected,
                )
                this.adapter = adapter
            }
            fragmentEChargingStationsSubtitle.text = buildStationsSubtitle(stations = stations)
        }
    }

    /**
     * Leaves the list and subtitle as they were; onBehaviorParamsChanged then reports a default
     * MapBottomSheetState.
     */
    private fun handleError() {
        with(binding) {
            fragmentEChargingStationsEmptyQuestion.gone()
            fragmentEChargingStationsEmptyButton.gone()
            fragmentEChargingStationsProgressBar.gone()
        }
    }

    /**
     * If the map config is null, only the progress bar is hidden and the texts, question and
     * button keep their previous state. The config section is returned, or null.
     */
    private fun handleEmpty(): Map? {
        val text = viewModel.widgetConfigValues?.map
        with(binding) {
            fragmentEChargingStationsProgressBar.gone()
            text?.let {
                fragmentEChargingStationsTitle.setText(it.mapListHeadline)
                fragmentEChargingStationsSubtitle.setText(it.mapListNoStationText1)
                fragmentEChargingStationsEmptyQuestion.run {
                    setText(it.mapListNoQuestion1)
                    visible()
                }
                fragmentEChargingStationsEmptyButton.run {
                    setText(it.mapListNoStationButton1)
                    // The click is forwarded to the parent listener, if one is attached.
                    setOnClickListener {
                        listener?.onNavigateToSearchScreen()
                    }
                    visible()
                }
            }
        }
        return text
    }

    private fun handleLoading() {
        with(binding) {
            fragmentEChargingStationsEmptyQuestion.gone()
            fragmentEChargingStationsEmptyButton.gone()
            fragmentEChargingStationsProgressBar.visible()
            (binding.fragmentEChargingStationsRecyclerView.adapter as? MapEChargingStationsAdapter)?.clearData()
            fragmentEChargingStationsSubtitle.text =
                getString(R.string.map_stations_bottom_sheet_loading_text)
        }
    }

    private fun buildStationsSubtitle(stations: List<Station>): String {
        // The plural form is chosen by the total available count, not by the number of stations.
        // Two stations with 1 and 4 available give quantity 5 and format arguments (2, 5).
        return resources.getQuantityString(
            R.plurals.map_stations_bottom_sheet_stations_count_text,
            stations.sumOf { it.liveData.currentlyAvailable },
            stations.size,
            stations.sumOf { it.liveData.currentlyAvailable },
        )
    }

    /**
     * @param state will be used to determine which behavior parameters should be applied
     */
    private fun onBehaviorParamsChanged(state: StationsState) {
        // Any other state, such as an error, maps to a default MapBottomSheetState.
        val bottomSheetState = when (state) {
            is StationsState.Loading -> loadingBottomSheetState
            is StationsState.Empty -> emptyBottomSheetState
            is StationsState.Success -> successBottomSheetState
            else -> MapBottomSheetState()
        }
        // The shared view model receives the state, which lets the parent fragment adjust the
        // sheet.
        viewModel.onMapViewStateChanged(state = bottomSheetState)
    }

    /**
     * Dynamically calculates desired bottom-sheet height based on the sum of this view's child heights
     * plus padding/margins defined via dimens.
     */
    fun calculateSuccessViewsHeight(): Int {
        // UNSPECIFIED imposes no width limit, so each text is measured at its natural width
        // without wrapping.
        binding.fragmentEChargingStationsTitle.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        binding.fragmentEChargingStationsSubtitle.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val totalChildsHeight =
            binding.fragmentEChargingStationsTitle.measuredHeight +
                binding.fragmentEChargingStationsSubtitle.measuredHeight
        // With a title 60px and subtitle 40px tall and two_grid_unit at 16px, the result is 116px.
        val space = twoGridUnitPx
        return totalChildsHeight + space
    }

    /**
     * Dynamically calculates desired bottom-sheet height based on the sum of this view's child heights
     * plus padding/margins defined via dimens.
     */
    private fun calculateLoadingViewsHeight(): Int {
        binding.fragmentEChargingStationsTitle.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        binding.fragmentEChargingStationsSubtitle.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        // The progress bar is measured even though it may be hidden, because measure ignores
        // visibility.
        binding.fragmentEChargingStationsProgressBar.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val totalChildsHeight =
            binding.fragmentEChargingStationsTitle.measuredHeight +
                binding.fragmentEChargingStationsSubtitle.measuredHeight +
                binding.fragmentEChargingStationsProgressBar.measuredHeight
        // Spacing adds three, three and four grid units; with 24px and 32px units that is 80px
        // added to the measured heights.
        val spaces = threeGridUnitPx + threeGridUnitPx + fourGridUnitPx
        return totalChildsHeight + spaces
    }

    /**
     * Measures title, subtitle, question and button, which handleEmpty has already filled and
     * shown by the time the lazy empty state is first read.
     */
    private fun calculateEmptyViewsHeight(): Int {
        binding.fragmentEChargingStationsTitle.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        binding.fragmentEChargingStationsSubtitle.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        binding.fragmentEChargingStationsEmptyQuestion.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        binding.fragmentEChargingStationsEmptyButton.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val totalChildsHeight =
            binding.fragmentEChargingStationsTitle.measuredHeight +
                binding.fragmentEChargingStationsSubtitle.measuredHeight +
                binding.fragmentEChargingStationsEmptyQuestion.measuredHeight +
                binding.fragmentEChargingStationsEmptyButton.measuredHeight
        // Spacing is three plus two plus four grid units, so with 24px, 16px and 32px units it
        // adds 72px.
        val spaces = threeGridUnitPx + twoGridUnitPx + fourGridUnitPx
        return totalChildsHeight + spaces
    }
}
