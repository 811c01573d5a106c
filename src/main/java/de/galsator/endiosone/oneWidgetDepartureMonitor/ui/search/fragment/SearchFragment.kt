/*
 * Runs the station search screen. Text typed into the field is debounced, and once it trims to at
 * least two characters it goes out as an autocomplete request. The returned stations fill a list.
 * Tapping a row opens that station's details, and tapping its icon stores it as the favourite. The
 * search view model and the preferences both receive the widget id from the activity-scoped main
 * view model. The last query is written back to that view model's config, so the field is
 * prefilled when the screen opens again.
 */
package de.galsator.endiosone.oneWidgetDepartureMonitor.ui.search.fragment

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.components.ThemeComponent
import de.galsator.endiosone.foundation.fragment.collectFlowLifeCycleAware
import de.galsator.endiosone.foundation.fragment.showEmptyDataToast
import de.galsator.endiosone.foundation.fragment.showNetworkError
import de.galsator.endiosone.foundation.fragment.showNoConnection
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel.VmState
import de.galsator.endiosone.foundation.views.utils.gone
import de.galsator.endiosone.foundation.views.utils.visible
import de.galsator.endiosone.oneWidgetDepartureMonitor.R
import de.galsator.endiosone.oneWidgetDepartureMonitor.databinding.FragmentDepartureMonitorSearchBinding
import de.galsator.endiosone.oneWidgetDepartureMonitor.domain.model.request.AutoCompletePostRequest
import de.galsator.endiosone.oneWidgetDepartureMonitor.domain.model.request.AutocompleteBody
import de.galsator.endiosone.oneWidgetDepartureMonitor.domain.model.response.StationModel
import de.galsator.endiosone.oneWidgetDepartureMonitor.preferences.DepartureMonitorPreferences
import de.galsator.endiosone.oneWidgetDepartureMonitor.ui.main.MainViewModel
import de.galsator.endiosone.oneWidgetDepartureMonitor.ui.search.adapter.SearchAddressAdapter
import de.galsator.endiosone.oneWidgetDepartureMonitor.ui.search.viewmodel.SearchViewModel

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

// Minimum address length, autocomplete result cap and input debounce interval.
private const val MIN_LENGTH_ADDRESS = 2
private const val MAX_AUTOCOMPLETE_RESULTS = 5
private const val DEBOUNCE_INSERT_SYMBOL_INTERVAL = 1_000L

internal class SearchFragment :
    Fragment(R.layout.fragment_departure_monitor_search),
    SearchAddressAdapter.AddressClickListener {

    internal val binding by viewBinding(FragmentDepartureMonitorSearchBinding::bind)
    private lateinit var addressAdapter: SearchAddressAdapter

    /**
     * Resolved lazily on first use in onViewCreated, then reused.
     */
    private val secondaryColor by lazy {
        ThemeComponent.commonColors.secondary
    }

    internal val mainViewModel: MainViewModel by activityViewModel()
    /**
     * The widget id is a construction parameter, so creating this view model reads mainViewModel
     * first.
     */
    internal val viewModel: SearchViewModel by viewModel {
        parametersOf(mainViewModel.widgetId)
    }

    private val preferences: DepartureMonitorPreferences by inject {
        parametersOf(mainViewModel.widgetId)
    }

    private fun getInputMethodManager(): InputMethodManager? {
        return activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mainViewModel.trackEvent("Stationssuche", type = EventType.SCREEN_VIEW)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // onViewCreated has already requested focus on the field, so this asks for the keyboard on
        // the focused view.
        getInputMethodManager()?.showSoftInput(binding.addressEditText, 0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = binding

        binding.progressBar.indeterminateTintList = ColorStateList.valueOf(secondaryColor)

        addressAdapter = SearchAddressAdapter(this)
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = addressAdapter
        }
        setupAddressListener()
        binding.addressEditText.requestFocus()
        // The saved query is appended only to an empty field, so text restored with the view is
        // not doubled: an empty field and a saved name give exactly that name, with the cursor at
        // its end.
        if (binding.addressEditText.text.isNullOrEmpty() && !mainViewModel.configValues?.searchStopName.isNullOrEmpty()) {
            binding.addressEditText.append(mainViewModel.configValues?.searchStopName)
        }

        subscribeToViewModel()
    }


    /**
     * Collected with lifecycle awareness. Success hides the error text, shows the stations and
     * hides the progress bar, and every other state goes to handleError.
     */
    private fun subscribeToViewModel() = collectFlowLifeCycleAware(viewModel.state) {
        when (it) {
            is VmState.Success -> {
                hideErrorView()
                onAutocompleteStationsReady(it.data)
                binding.progressBar.gone()
            }
            else -> handleError(it)
        }
    }

    // Debounced text input; a search starts from two non-blank characters.
    private fun setupAddressListener() = viewLifecycleOwner.lifecycleScope.launch {
        callbackFlow {
            val callback = object : TextWatcher {
                override fun afterTextChanged(p0: Editable?) {
                    // Clears the results on every edit, so results for an older query vanish at
                    // once instead of after the debounce delay.
                    viewModel.clearStations()
                    // With debounce below, only the last text sent within 1000 ms of quiet reaches
                    // the collector.
                    trySend(p0.toString())
                }

                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }
            }
            val editText = binding.addressEditText
            editText.addTextChangedListener(callback)
            // Keeps the callback flow open until the collecting coroutine in lifecycleScope is
            // cancelled.
            awaitClose { editText.removeTextChangedListener(callback) }
        }.debounce(DEBOUNCE_INSERT_SYMBOL_INTERVAL).collect {
            // Cleared again, so input shorter than two characters also leaves an empty list.
            viewModel.clearStations()
            val input = it.trim()
            // Example: "  a " trims to "a", which has length 1, so no request is made, while " ab"
            // trims to "ab" and is sent.
            if (input.length >= MIN_LENGTH_ADDRESS) {
                binding.progressBar.visible()
                // Remembered in the main view model's config, which feeds the prefill in
                // onViewCreated.
                mainViewModel.configValues?.searchStopName = input

                val body = AutocompleteBody().apply {
                    autoCompletePostRequest = AutoCompletePostRequest(input, MAX_AUTOCOMPLETE_RESULTS, arrayOf("STATION"))
                }

                // The answer arrives through viewModel.state, which subscribeToViewModel collects.
                viewModel.loadAutocompleteStations(body = body)
            }
        }
    }

    private fun onAutocompleteStationsReady(autocompleteStations: List<StationModel>) {
        // Hands the adapter a new list instance holding the same stations rather than the list
        // received from the state.
        addressAdapter.submitList(
            mutableListOf<StationModel>().apply { addAll(autocompleteStations) })
    }

    override fun onStationClicked(station: StationModel) {
        mainViewModel.trackEvent("Abfahrtszeiten", station.name, EventType.USER_DECISION)
        // Rows without an id do nothing, and a missing name is passed on as an empty string.
        station.id?.let {
            findNavController().navigate(
                SearchFragmentDirections.searchToStationDetails(
                    station.name ?: "", it
                )
            )
        }
    }

    override fun onIconClicked(item: StationModel) {
        // Same id guard as a row click, and the favourite is stored in this widget's preferences.
        item.id?.let { id ->
            preferences.updateFavoriteStation(id, item.name ?: "")
        }
    }

    private fun handleError(state: VmState<*>) {
        // Every non-success state ends the loading indicator, including states the when below
        // ignores.
        binding.progressBar.gone()
        when (state) {
            is VmState.Error -> showErrorView()
            is VmState.Empty -> {
                showEmptyDataToast()
                // An empty result clears the list as well as showing a toast.
                addressAdapter.submitList(mutableListOf())
            }
            is VmState.NetworkError -> {
                showNetworkError()
                showErrorView()
            }
            is VmState.NoConnectionError -> {
                showNoConnection()
                showErrorView()
            }
            else -> Unit
        }
    }

    private fun showErrorView() = with(binding) {
        // The error text replaces the list only while the list is empty, so earlier results stay
        // visible after a failed request.
        if (addressAdapter.itemCount == 0) {
            errorMessageTextView.visible()
            recyclerView.gone()
        }
    }

    private fun hideErrorView() = with(binding) {
        // Reverses showErrorView on every successful state.
        errorMessageTextView.gone()
        recyclerView.visible()
    }
}
