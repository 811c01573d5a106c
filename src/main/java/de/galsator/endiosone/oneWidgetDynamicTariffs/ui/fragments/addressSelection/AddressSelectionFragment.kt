/*
 * Shows delivery addresses as markers on a map and lets the user pick one and confirm it in a
 * bottom sheet picker. Marker data comes from the activity-scoped DynamicTariffsViewModel and is
 * cached in markersViewStates. It is drawn only once the map reports ready. Selection and confirm
 * go to the fragment-scoped AddressSelectionFragmentViewModel, whose NavigateTo events are passed
 * to tryNavigate. The map's lifecycle is forwarded by hand from the fragment callbacks, and the
 * binding exists only between onCreateView and onDestroyView.
 */
package de.galsator.endiosone.oneWidgetDynamicTariffs.ui.fragments.addressSelection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

import de.galsator.endiosone.foundation.fragment.collectFlowLifeCycleAware
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.views.map.OneMapView
import de.galsator.endiosone.foundation.views.map.viewstate.OneMapMarkerViewState
import de.galsator.endiosone.foundation.views.pickers.address.AddressBottomSheetPicker
import de.galsator.endiosone.foundation.views.utils.gone
import de.galsator.endiosone.oneDetailActivity.adapters.OneInfoWindowAdapter
import de.galsator.endiosone.oneWidgetDynamicTariffs.R
import de.galsator.endiosone.oneWidgetDynamicTariffs.config.page.AddressSelectionConfig
import de.galsator.endiosone.oneWidgetDynamicTariffs.data.network.response.DeliveryAddressesItem
import de.galsator.endiosone.oneWidgetDynamicTariffs.data.network.response.markersList
import de.galsator.endiosone.oneWidgetDynamicTariffs.databinding.OneWidgetDynamicTariffsFragmentAddressSelectionBinding
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.tryNavigate
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.viewmodels.DynamicTariffsViewModel

internal class AddressSelectionFragment : Fragment(R.layout.one_widget_dynamic_tariffs_fragment_address_selection),
    OneMapView.OnMapMarkerClickListener, OneMapView.OnMapReadyListener {

    private var _binding: OneWidgetDynamicTariffsFragmentAddressSelectionBinding? = null
    /**
     * Throws once onDestroyView has set _binding to null, so every view getter below is valid only
     * while the view exists.
     */
    private val binding get() = _binding!!

    private val mapView: OneMapView get() = binding.oneWidgetDynamicTariffsAddressSelectionMapView
    private val addressPicker: AddressBottomSheetPicker
        get() = binding.oneWidgetDynamicTariffsAddressSelectionAddressPicker
    private val progressBar: ProgressBar
        get() = binding.oneWidgetDynamicTariffsAddressSelectionProgressBar

    private val mainViewModel: DynamicTariffsViewModel by activityViewModel()
    private val viewModel: AddressSelectionFragmentViewModel by viewModel()

    /**
     * Lazy, so the config is read on first access and kept afterwards. It is null when the main
     * view model has no tile config; the title then falls back to empty and the picker texts
     * receive null.
     */
    private val config: AddressSelectionConfig? by lazy {
        mainViewModel.tileWidgetConfig?.addressSelection
    }

    /**
     * Shared by the flow collector and onMapReady. Markers are drawn only in onMapReady, so
     * emissions after that change this list but not the map.
     */
    private val markersViewStates = mutableListOf<OneMapMarkerViewState>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding =
            OneWidgetDynamicTariffsFragmentAddressSelectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.setTitle(config?.navBarTitle ?: "")

        observerViewModel()
        initMapView(savedInstanceState)
        setupAddressPicker()
    }

    private fun observerViewModel() {
        collectFlowLifeCycleAware(mainViewModel.addressesAndTabsResponse) {
            // Cleared on every emission, so a non-Success state leaves the list empty rather than
            // stale.
            markersViewStates.clear()
            if (it is StatefulViewModel.VmState.Success) {
                markersViewStates.addAll(
                    it.data.markersList
                )
            }
        }

        collectFlowLifeCycleAware(viewModel.viewEvents) {
            when (it) {
                is StatefulViewModel.ViewEvent.NavigateTo -> tryNavigate(it.navDirection)
                else -> Unit
            }
        }
    }

    private fun initMapView(savedInstanceState: Bundle?) = mapView.apply {
        // Hands the saved state to the map, matching the resume, pause, stop and destroy
        // forwarding further down.
        onMapCreate(savedInstanceState)
        onMapMarkerClickListener = this@AddressSelectionFragment
        onMapReadyListener = this@AddressSelectionFragment
        infoWindowAdapter = OneInfoWindowAdapter(requireContext())
    }

    private fun setupAddressPicker() = binding.apply {
        addressPicker.let {
            it.setTitle(config?.headline)
            it.setSubtitle(config?.description)
            it.setButtonText(config?.buttonText)
            // The button starts disabled until onMarkerClick enables it.
            it.disableButton()
            it.expandedListener = {
                // Passes the listener's argument and the fragment root height, or 0 once the view
                // is gone, to the map.
                mapView.adjustHeight(it, view?.height ?: 0)
            }
            // The button is disabled before the view model call, so a second tap cannot call
            // onConfirmClicked again.
            it.setConfirmClickListener { _ ->
                it.disableButton()
                viewModel.onConfirmClicked()
            }
        }
    }

    override fun onMapReady() {
        mapView.addMarkers(markersViewStates)
        // Closing the info window clears the selection and resets the picker.
        mapView.infoWindowCloseListener = {
            viewModel.selectedAddress = null
            // Re-running setup restores the texts and disables the button again. It also registers
            // fresh listeners on the same picker.
            setupAddressPicker()
        }
        // post defers hiding the spinner and expanding the sheet until after the markers are
        // queued on the map view.
        mapView.post {
            progressBar.gone()
            addressPicker.expand()
        }
    }

    override fun onMarkerClick(marker: OneMapMarkerViewState) {
        // The as? cast gives null for content of any other type, and the button is enabled either
        // way.
        viewModel.selectedAddress = marker.content as? DeliveryAddressesItem
        addressPicker.enableButton()
    }

    override fun onResume() {
        // The map resumes before the fragment's own onResume, and pauses and stops before the
        // fragment does.
        mapView.onResume()
        super.onResume()
    }

    override fun onPause() {
        mapView.onPause()
        super.onPause()
    }

    override fun onStop() {
        mapView.onStop()
        super.onStop()
    }

    override fun onDestroyView() {
        // The map must be destroyed while _binding is still set, because mapView reads through
        // binding.
        mapView.onDestroy()
        _binding = null
        super.onDestroyView()
    }
}
