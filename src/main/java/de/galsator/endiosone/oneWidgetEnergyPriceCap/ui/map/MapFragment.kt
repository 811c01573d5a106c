/*
 * Shows the user's delivery addresses as map markers and lets them pick one before moving to the
 * next screen. When the view is created, the fragment initialises the map, observes navigation
 * events and requests the address list. Once the map reports ready, the fragment starts observing
 * the state LiveData and handles each result. With several addresses, a bottom-sheet picker is
 * configured and expanded. Tapping a marker records the choice and enables the confirm button, and
 * closing the info window disables it again. With a single address, selection is skipped and
 * navigation happens at once.
 */
package de.galsator.endiosone.oneWidgetEnergyPriceCap.ui.map

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.fragment.handleNonSuccessState
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.views.OneTextView
import de.galsator.endiosone.foundation.views.map.OneMapView
import de.galsator.endiosone.foundation.views.map.viewstate.OneMapMarkerViewState
import de.galsator.endiosone.foundation.views.pickers.address.AddressBottomSheetPicker
import de.galsator.endiosone.oneDetailActivity.adapters.OneInfoWindowAdapter
import de.galsator.endiosone.oneWidgetEnergyPriceCap.R
import de.galsator.endiosone.oneWidgetEnergyPriceCap.data.network.model.contracts.EpcDeliveryAddress
import de.galsator.endiosone.oneWidgetEnergyPriceCap.databinding.FragmentEpcMapBinding
import de.galsator.endiosone.oneWidgetEnergyPriceCap.ui.SessionViewModel
import de.galsator.endiosone.oneWidgetEnergyPriceCap.ui.map.model.adjustHeightEpc
import de.galsator.endiosone.oneWidgetEnergyPriceCap.ui.map.model.mapToOneMapMarkerViewState
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class MapFragment : Fragment(R.layout.fragment_epc_map), OneMapView.OnMapMarkerClickListener, OneMapView.OnMapReadyListener {

    private var _binding: FragmentEpcMapBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws,
     * and so do the mapView and addressPicker getters.
     */
    private val binding get() = _binding!!

    private val sessionViewModel: SessionViewModel by activityViewModel()

    /**
     * The map view model is built with the widgetId of the activity-scoped session view model, so
     * that view model is resolved first on first access.
     */
    internal val viewModel: MapViewModel by viewModel { parametersOf(sessionViewModel.widgetId) }

    private val cssConfigValues get() = viewModel.cssConfigValues

    private val mapView get() = binding.mapView
    private val addressPicker get() = binding.addressBottomSheetPicker

    /**
     * Kept so that a repeated onMapReady cancels the earlier observer coroutine before launching a
     * new one.
     */
    private var mapViewCoroutineJob: Job? = null
    /**
     * Set by marker taps and stays null until a marker whose content is an EpcDeliveryAddress is
     * tapped.
     */
    private var selectedDeliveryAddress: EpcDeliveryAddress? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentEpcMapBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sessionViewModel.trackEvent("Auswahl: Adresse (Karte)", type = EventType.SCREEN_VIEW)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initMapView(savedInstanceState)

        viewModel.viewEvents().observe(viewLifecycleOwner) { viewEvent ->
            when (viewEvent) {
                is StatefulViewModel.ViewEvent.NavigateTo -> findNavController().navigate(viewEvent.navDirection)
                else -> return@observe
            }
        }
        // The request starts before the map is ready, but its result is handled only once
        // onMapReady begins observing state; LiveData then delivers the latest value.
        viewModel.getDeliveryAddresses()

        // Falls back to an empty title when the map screen config is absent.
        activity?.setTitle(cssConfigValues?.mapScreenConfigsValues?.navbar ?: "")
    }

    private fun handleDeliveryAddressList(state: StatefulViewModel.State<List<EpcDeliveryAddress>>) {
        Log.d("MapFragment", "handleDeliveryAddressList(state=$state)")
        when (state) {
            is StatefulViewModel.State.Success -> {
                state.data.let { deliveryAddressList ->
                    Log.d("MapFragment", "deliveryAddressList: $deliveryAddressList")
                    // For example, two addresses show the picker with two markers, while one
                    // address navigates straight on with that address's id.
                    if (deliveryAddressList.size > 1) {
                        setup(addressPicker)
                        addressPicker.expand()
                        deliveryAddressList.map { it.mapToOneMapMarkerViewState() }.let {
                            // Clearing first keeps a second Success delivery from stacking
                            // duplicate markers.
                            mapView.clear()
                            mapView.addMarkers(it)
                        }
                    } else {
                        viewModel.goToNextFragment(deliveryAddressList.first().id)
                    }
                }
            }

            else -> handleNonSuccessState(state)
        }
    }

    private fun initMapView(savedInstanceState: Bundle?) {
        // The map view gets no lifecycle from the fragment automatically, so creation here and the
        // resume, pause, stop and destroy overrides below forward each step by hand.
        mapView.onMapCreate(savedInstanceState)
        mapView.onMapMarkerClickListener = this
        mapView.onMapReadyListener = this
        mapView.infoWindowAdapter = OneInfoWindowAdapter(requireContext())
        // The confirm button is therefore enabled only while a marker's info window is open.
        mapView.infoWindowCloseListener = { addressPicker.disableButton() }
    }

    override fun onMapReady() {
        mapViewCoroutineJob?.cancel()
        mapViewCoroutineJob = null
        mapViewCoroutineJob = lifecycleScope.launch {
            // The block restarts each time the fragment reaches RESUMED and is cancelled when it
            // drops below that state.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // A function reference yields an equal observer each time, so LiveData does not register it twice
                viewModel.state().observe(viewLifecycleOwner, ::handleDeliveryAddressList)
            }
        }
    }

    override fun onMarkerClick(marker: OneMapMarkerViewState) {
        addressPicker.enableButton()
        // Marker content of any other type leaves the selection null, and confirming then passes a
        // null id.
        selectedDeliveryAddress = marker.content as? EpcDeliveryAddress
    }

    private fun setup(picker: AddressBottomSheetPicker) {
        picker.setTitle(cssConfigValues?.mapScreenConfigsValues?.headline)
        picker.setSubtitle(cssConfigValues?.mapScreenConfigsValues?.description)
        picker.setButtonText(cssConfigValues?.mapScreenConfigsValues?.button)
        picker.findViewById<OneTextView>(de.galsator.endiosone.foundation.views.pickers.R.id.one_address_bottom_sheet_picker_subtitle)?.setTextStyle(6)

        picker.disableButton()

        picker.expandedListener = {
            // Uses the fragment root's current height, or 0 once the view is gone.
            mapView.adjustHeightEpc(picker, view?.height ?: 0)
        }

        picker.setConfirmClickListener {
            // Disabling before navigating keeps a second tap from firing a second navigation.
            picker.disableButton()
            viewModel.goToNextFragment(selectedDeliveryAddress?.id)
        }
    }

    override fun onResume() {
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
        // Runs before the binding is cleared, because mapView is reached through the binding.
        mapView.onDestroy()
        _binding = null
        super.onDestroyView()
    }
}
