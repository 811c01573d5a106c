/*
 * Shows a bottom-sheet page listing every charging point of one station, which arrives as a
 * parcelable argument. onAttach casts the parent fragment to MapEChargingStationListener, and that
 * parent receives close clicks. onViewCreated fills the title and subtitle. initView then flattens
 * the station's charging points into the adapter, reports the sheet height to the parent's
 * MapEChargingViewModel and wires the navigation button. Tapping a point builds a detail model,
 * hands it to OneDetailService and starts EChargingDetailActivity, while analytics go through the
 * activity-scoped MainEChargingViewModel.
 */
package de.galsator.endiosone.oneWidgetEChanging.ui.screens.map.bottomsheet.fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.components.ThemeComponent
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.theme.domain.attr.color.withAlpha
import de.galsator.endiosone.foundation.views.detail.model.utils.IntentActionViewUtils
import de.galsator.endiosone.foundation.views.utils.setBackgroundColorFilter
import de.galsator.endiosone.oneDetailActivity.service.OneDetailService
import de.galsator.endiosone.oneDetailActivity.utils.toQuery
import de.galsator.endiosone.oneWidgetEChanging.R
import de.galsator.endiosone.oneWidgetEChanging.data.network.response.ChargingPoint
import de.galsator.endiosone.oneWidgetEChanging.data.network.response.Station
import de.galsator.endiosone.oneWidgetEChanging.data.network.response.findChargingPointByChargingId
import de.galsator.endiosone.oneWidgetEChanging.databinding.FragmentEChargingStationPointsBinding
import de.galsator.endiosone.oneWidgetEChanging.ui.models.mappers.toDetailModel
import de.galsator.endiosone.oneWidgetEChanging.ui.models.toOneDetailMapModel
import de.galsator.endiosone.oneWidgetEChanging.ui.screens.detail.EChargingDetailActivity
import de.galsator.endiosone.oneWidgetEChanging.ui.screens.main.MainEChargingViewModel
import de.galsator.endiosone.oneWidgetEChanging.ui.screens.map.MapEChargingViewModel
import de.galsator.endiosone.oneWidgetEChanging.ui.screens.map.bottomsheet.adapter.MapEChargingStationPointItemViewHolder
import de.galsator.endiosone.oneWidgetEChanging.ui.screens.map.bottomsheet.adapter.MapEChargingStationPointsAdapter
import de.galsator.endiosone.oneWidgetEChanging.ui.screens.map.models.MapBottomSheetType
import de.galsator.endiosone.oneWidgetEChanging.ui.screens.map.models.mapToMapBottomSheetState
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

class MapEChargingStationPointsFragment : Fragment(R.layout.fragment_e_charging_station_points) {
    companion object {
        private const val STATION = "station"
        /**
         * Stores the station under the same key that the lazy `station` property reads back.
         */
        fun newInstance(station: Station): MapEChargingStationPointsFragment {
            val arguments = Bundle()
            arguments.putParcelable(STATION, station)
            return MapEChargingStationPointsFragment().apply {
                setArguments(arguments)
            }
        }
    }

    /**
     * Set only when the fragment sits inside a parent fragment; if it stays null, the close button
     * does nothing.
     */
    private var listener: MapEChargingStationListener? = null
    private val binding by viewBinding(FragmentEChargingStationPointsBinding::bind)

    // Shared with the parent map fragment
    private val viewModel: MapEChargingViewModel by lazy { requireParentFragment().getViewModel<MapEChargingViewModel>() }
    /**
     * Activity-scoped, so the marker drawables and event tracking are shared with the other
     * fragments of the host activity.
     */
    private val mainViewModel: MainEChargingViewModel by activityViewModel()
    /**
     * Null when arguments or the key are missing, and then onViewCreated leaves the title, list
     * and navigation button unset.
     */
    private val station: Station? by lazy { arguments?.getParcelable(STATION) }
    private val secondaryColor = ThemeComponent.commonColors.secondary

    /**
     * Passed to the adapter; returns silently when the station or the widget config details are
     * absent.
     */
    private val onChargingPointClick = object : MapEChargingStationPointItemViewHolder.OnChargingPointClickListener {
        override fun onChargingPointClick(chargingPoint: ChargingPoint, chargingPointName: String) {
            val mStation = station ?: return
            val details = viewModel.widgetConfigValues?.details ?: return
            // The authentication text falls back to an empty string when the station has no
            // charging point with this id.
            val detailModel = chargingPoint.toDetailModel(
                mStation.name,
                mStation.findChargingPointByChargingId(chargingPoint.id)?.authenticationModesDisplayText ?: "",
                chargingPointName,
                mStation.address,
                details
            )
            // The model must be stored before the activity starts, because the Intent below
            // carries no extras.
            OneDetailService.setDetailModel(detailModel)
            // Context is null once the fragment is detached, and then neither the event is tracked
            // nor the activity started.
            context?.let {
                mainViewModel.trackEvent("Details Lades\u00e4ule", type = EventType.SCREEN_VIEW)
                startActivity(Intent(it, EChargingDetailActivity::class.java))
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent must implement MapEChargingStationListener, otherwise this `as` cast throws
        // ClassCastException.
        parentFragment?.let { listener = it as MapEChargingStationListener }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tracked in onCreate, so it fires once per fragment instance and not again when only the
        // view is recreated.
        mainViewModel.trackEvent("Details Standort", type = EventType.SCREEN_VIEW)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ThemeComponent.styles.view.groupBackgroundStyle.applyTo(binding.fragmentEChargingStationChargingsRecyclerView)
        binding.fragmentEChargingStationChargingsClose.setBackgroundColorFilter(secondaryColor.withAlpha(50))
        binding.fragmentEChargingStationChargingsClose.setColorFilter(secondaryColor)
        binding.fragmentEChargingStationChargingsClose.setOnClickListener { listener?.onChargingPointClose() }

        station?.let { station ->
            binding.fragmentEChargingStationChargingsTitle.text = station.name
            // The available count both selects the plural form and fills the format argument, so a
            // count of 1 picks the singular string.
            binding.fragmentEChargingStationChargingsSubtitle.text = resources.getQuantityString(
                R.plurals.map_station_chargings_bottom_sheet_subtitle,
                station.liveData.currentlyAvailable,
                station.liveData.currentlyAvailable,
            )
            initView(station)
        }
    }

    /**
     * Concatenates the points of all charging stations in order and skips stations whose list is
     * null; for example, stations with 2, null and 3 points give 5 rows.
     */
    private fun initView(station: Station) = binding.apply {
        val chargingPointsList: MutableList<ChargingPoint> = mutableListOf()

        station.chargingStations.forEach { chargingStation ->
            chargingStation.chargingPoints?.let {
                chargingPointsList.addAll(it)
            }
        }

        // The marker drawables are read once here; later LiveData updates do not reach this
        // adapter.
        fragmentEChargingStationChargingsRecyclerView.adapter = MapEChargingStationPointsAdapter(
            mainViewModel.markerDrawableLiveData.value,
            onChargingPointClick,
        ).apply {
            submitList(chargingPointsList)
        }
        // Runs after the title and subtitle texts are set in onViewCreated, so the measured height
        // includes them.
        viewModel.onMapViewStateChanged(
            MapBottomSheetType.CHARGING_POINTS.mapToMapBottomSheetState(getSuccessViewsHeight()),
        )

        // Becomes null, leaving the button without a label, when the widget config or its details
        // are missing.
        btnMapNavigation.text = viewModel.widgetConfigValues?.details?.stationListNavButton
        btnMapNavigation.setOnClickListener {
            IntentActionViewUtils.actionGeo(
                requireContext(),
                station.address.geoLocation.latLng,
                station.address.toOneDetailMapModel().toQuery()
            )
            mainViewModel.trackEvent(
                "Navigation gestartet",
                type = EventType.OPTIONAL_INTERACTION,
            )
        }
    }

    /**
     * measure(0, 0) passes UNSPECIFIED specs, so each view reports its natural height before
     * layout. For example, a 60px title, a 40px subtitle and a 32px two-grid margin give 132.
     */
    private fun getSuccessViewsHeight(): Int {
        binding.fragmentEChargingStationChargingsTitle.measure(0, 0)
        binding.fragmentEChargingStationChargingsSubtitle.measure(0, 0)
        return with(binding) {
            val twoGridUnitMargin = resources.getDimensionPixelSize(de.galsator.endiosone.foundation.views.utils.R.dimen.two_grid_unit)
            fragmentEChargingStationChargingsTitle.measuredHeight + fragmentEChargingStationChargingsSubtitle.measuredHeight + twoGridUnitMargin
        }
    }
}
