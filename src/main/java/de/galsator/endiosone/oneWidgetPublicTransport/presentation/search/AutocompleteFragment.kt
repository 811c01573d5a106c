/*
 * A search screen where the user types an origin or destination, sees matching stations and picks
 * one. Each edit is passed to AutoCompleteViewModel.loadAutocompleteStations. That view model's
 * state LiveData then drives the result list, a no-results placeholder or an error view, and its
 * view events toggle a progress overlay. Picking a station stores it as a waypoint in the config
 * held by the activity-scoped PublicTransportViewModel, then navigates to the map or route screen.
 * setupView must run before initViewModel, because the state observer uses the lateinit
 * addressAdapter.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.presentation.search

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.fragment.showLostConnectionToast
import de.galsator.endiosone.foundation.fragment.showNetworkError
import de.galsator.endiosone.foundation.fragment.showNoConnection
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.network.state.NetworkState
import de.galsator.endiosone.foundation.theme.domain.attr.OneAttributes
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.views.utils.gone
import de.galsator.endiosone.foundation.views.utils.invisible
import de.galsator.endiosone.foundation.views.utils.visible
import de.galsator.endiosone.oneWidgetPublicTransport.R
import de.galsator.endiosone.oneWidgetPublicTransport.data.network.models.responses.StationItem
import de.galsator.endiosone.oneWidgetPublicTransport.databinding.OneWidgetPublicTransportFragmentAutocompleteBinding
import de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.map.WayPointType
import de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.viewmodels.PublicTransportViewModel
import de.galsator.endiosone.oneWidgetPublicTransport.presentation.search.adapter.AddressAdapter
import de.galsator.endiosone.oneWidgetPublicTransport.presentation.search.adapter.SearchItem
import de.galsator.endiosone.oneWidgetPublicTransport.presentation.search.adapter.SearchItemDecoration
import de.galsator.endiosone.oneWidgetPublicTransport.presentation.utils.PublicTransportConfigValues
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class AutocompleteFragment : Fragment(R.layout.one_widget_public_transport_fragment_autocomplete) {

    private val args: AutocompleteFragmentArgs by navArgs()
    private val binding by viewBinding(OneWidgetPublicTransportFragmentAutocompleteBinding::bind)
    private val attributes: OneAttributes by inject()
    private val viewModel: AutoCompleteViewModel by viewModel()
    private val mainViewModel: PublicTransportViewModel by activityViewModel()

    /**
     * Read once, lazily, from the activity view model. If it is null, addressClicked still
     * navigates but stores no waypoint.
     */
    private val config: PublicTransportConfigValues? by lazy { mainViewModel.configValues }
    private lateinit var addressAdapter: AddressAdapter

    /**
     * A getter, not a stored value, so each empty state builds a fresh one-item list with the
     * localized text. getString needs the fragment to be attached.
     */
    private val emptySearchList: List<SearchItem.EmptySearchItem>
        get() = listOf(SearchItem.EmptySearchItem(getString(R.string.one_widget_public_transport_no_results_found)))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only the destination search is tracked. Tracking in onCreate means it fires once per
        // fragment creation, not again when the view is recreated.
        if (!args.origin) {
            mainViewModel.trackEvent(
                "Auswahl: Ziel",
                eventType = EventType.SCREEN_VIEW
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
        initViewModel()
        showKeyboard()
    }

    private fun setupView(): RecyclerView = with(binding) {
        addressLayout.hint = if (args.origin) {
            getString(R.string.one_widget_public_transport_hint_origin)
        } else {
            getString(R.string.one_widget_public_transport_hint_destination)
        }
        // The text is prefilled before the watcher is attached, so the prefill alone does not
        // start a search.
        addressEditText.setText(args.editTextString)
        addressEditText.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable?) {
                // Every edit, including clearing the field, triggers a load; a null Editable
                // passes null through.
                viewModel.loadAutocompleteStations(s?.toString())
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        addressEditText.requestFocus()

        // A new adapter is made for each view; taps on a station row are reported to
        // addressClicked.
        addressAdapter = AddressAdapter(::addressClicked)
        recyclerView.run {
            adapter = addressAdapter
            addItemDecoration(SearchItemDecoration(resources, attributes))
            // Returns the RecyclerView itself, which becomes setupView's result.
            this
        }
    }

    internal fun addressClicked(station: StationItem) {
        // args.origin decides which end of the trip receives the station, converted with the ID
        // waypoint type.
        config?.setWayPoint(args.origin, station.toWayPointModel(WayPointType.TYPE_ID))
        // For example, map = true navigates to the map screen with the same widgetId, while map =
        // false goes to the route screen.
        val direction: NavDirections = if (args.map) {
            AutocompleteFragmentDirections
                .publicTransportAutocompleteToMap(args.widgetId)
        } else {
            AutocompleteFragmentDirections
                .publicTransportAutocompleteToRoute(args.widgetId)
        }
        findNavController().navigate(direction)
    }

    private fun initViewModel() = viewModel.apply {
        networkStateLiveData.observe(viewLifecycleOwner) { networkState ->
            if (networkState == NetworkState.NO_CONNECTION) {
                // Only NO_CONNECTION shows the toast; every other network state is ignored here.
                showLostConnectionToast()
            }
        }

        state().observe(viewLifecycleOwner) { state ->
            hideErrorView()
            when (state) {
                is StatefulViewModel.State.Success -> {
                    onAutocompleteStationsReady(state.data)
                }
                is StatefulViewModel.State.Empty -> {
                    // Empty results show a placeholder row instead of clearing the list, and each
                    // empty result is tracked as a screen view.
                    onAutocompleteStationsReady(emptySearchList)
                    val eventName = "keine Ergebnisse"
                    mainViewModel.trackEvent(
                        eventName,
                        eventType = EventType.SCREEN_VIEW
                    )

                }
                else -> handleErrorState(state)
            }
        }
        viewEvents().observe(viewLifecycleOwner) { viewEvent ->
            when (viewEvent) {
                is StatefulViewModel.ViewEvent.Progress -> {
                    // The overlay follows the progress flag exactly, shown while loading and
                    // hidden afterwards.
                    binding.flProgress.isVisible = viewEvent.showProgress
                }
                else -> {}
            }
        }
    }

    /**
     * States other than the two error kinds change nothing here, so the list stays visible with
     * whatever data it held.
     */
    private fun handleErrorState(state: StatefulViewModel.State<List<SearchItem>>) {
        when (state) {
            is StatefulViewModel.State.NetworkError -> {
                showNetworkError()
                // Called with the default empty message, so the error text view is shown blank
                // while the list is hidden.
                showErrorView()
            }
            is StatefulViewModel.State.NoConnectionError -> {
                showNoConnection()
                showErrorView()
            }
            else -> {}
        }
    }

    private fun onAutocompleteStationsReady(data: List<SearchItem>) {
        addressAdapter.swapData(data)
        // Jumps back to the first row so new results start at the top even if the user had
        // scrolled the previous list.
        binding.recyclerView.scrollToPosition(0)
    }

    private fun showErrorView(message: String = "") = binding.apply {
        errorMessageTextView.text = message
        errorMessageTextView.visible()
        // invisible keeps the list's layout space, whereas hideErrorView removes the text view
        // entirely with gone.
        recyclerView.invisible()
    }

    private fun hideErrorView() = binding.apply {
        errorMessageTextView.gone()
        recyclerView.visible()
    }

    private fun showKeyboard() {
        // The safe cast means nothing happens if the activity is gone or the service is not an
        // InputMethodManager. The field already has focus from setupView, which runs first.
        val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.showSoftInput(binding.addressEditText, 0)
    }
}
