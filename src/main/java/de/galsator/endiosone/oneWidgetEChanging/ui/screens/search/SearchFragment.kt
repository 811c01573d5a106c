/*
 * Lets the user type an address, waits until typing pauses, asks the view model for matching
 * places near the location passed in the navigation arguments, and lists them. Tapping a result
 * navigates back to the map with that point. Text comes from the SearchView that the menu provider
 * inflates into the host activity's toolbar. Each keystroke restarts a one-second coroutine, which
 * shows the progress bar and calls the view model only for trimmed queries of at least two
 * characters. Results and errors arrive through LiveData observed on the view lifecycle, and both
 * hide the progress bar again.
 */
package de.galsator.endiosone.oneWidgetEChanging.ui.screens.search

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.SearchView
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.gms.maps.model.LatLng
import de.galsator.endiosone.foundation.components.ThemeComponent
import de.galsator.endiosone.foundation.fragment.showError
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.theme.domain.attr.color.getContrastingColorForAppBackground
import de.galsator.endiosone.foundation.views.utils.gone
import de.galsator.endiosone.foundation.views.utils.toColorFilter
import de.galsator.endiosone.foundation.views.utils.visible
import de.galsator.endiosone.oneWidgetEChanging.R
import de.galsator.endiosone.oneWidgetEChanging.databinding.FragmentEChargingSearchBinding
import de.galsator.endiosone.oneWidgetEChanging.domain.models.search.EChargingSearchFeatureResponseModel
import de.galsator.endiosone.oneWidgetEChanging.ui.screens.search.adapter.SearchAdapter
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class SearchFragment : Fragment(R.layout.fragment_e_charging_search) {

    private val binding by viewBinding(FragmentEChargingSearchBinding::bind)
    private val navArgs by navArgs<SearchFragmentArgs>()
    private val secondaryColor by lazy {
       ThemeComponent.commonColors.secondary
    }
    private val viewModel by viewModel<SearchViewModel>()
    /**
     * Runs the debounce jobs on the main dispatcher, so the delayed block can touch the binding
     * and the progress bar directly.
     */
    private val mainScope = MainScope()

    private lateinit var addressAdapter: SearchAdapter

    private var searchView: SearchView? = null

    /**
     * Holds the pending debounce job so that the next keystroke can cancel it before it sends a
     * query.
     */
    private var searchViewTextChangedJob: Job? = null

    companion object {
        /**
         * Milliseconds the text must stay unchanged before a query is sent.
         */
        private const val DEBOUNCE_INSERT_SYMBOL_INTERVAL = 1_000L
        /**
         * A trimmed query shorter than this never reaches the view model: " a " trims to "a",
         * which has length 1 and is dropped.
         */
        private const val MIN_LENGTH_ADDRESS = 2
    }

    /**
     * Menu provider for the search menu.
     * Update the menu with the search view and listen for text changes.
     */
    private val optionMenuProvider = object : MenuProvider {
        @SuppressLint("UseCompatLoadingForDrawables")
        override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
            menuInflater.inflate(R.menu.menu_search, menu)
            val searchItemView = menu.findItem(R.id.action_search).actionView as SearchView
            searchItemView.queryHint = getString(com.google.android.libraries.places.R.string.places_autocomplete_search_hint)
            setupSearchView(searchItemView)
            searchItemView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                // Submit and text change share this path, and a null query is ignored. Returning
                // false leaves the default SearchView handling in place for both events.
                private fun searchQuery(query: String?): Boolean {
                    val tmpNavArgs = navArgs.location
                    query?.let { searchAddress(it, tmpNavArgs.latitude, tmpNavArgs.longitude) }
                    return false
                }

                override fun onQueryTextSubmit(query: String?): Boolean = searchQuery(query)

                override fun onQueryTextChange(newText: String?): Boolean = searchQuery(newText)
            })
            // Kept so that hideKeyboard has a view whose window token it can pass to the input
            // method manager.
            searchView = searchItemView
        }

        override fun onMenuItemSelected(menuItem: MenuItem): Boolean = false

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with this fragment as lifecycle owner, so the dispatcher drops it when the
        // fragment is destroyed. It is created disabled.
        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(false) {
            override fun handleOnBackPressed() {
                hideKeyboard()
            }
        })
    }

    /**
     * Setup the view components and subscribe to the view model.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? MenuHost)?.addMenuProvider(optionMenuProvider, viewLifecycleOwner)

        binding.fragmentEChargingSearchProgressBar.indeterminateTintList =
            ColorStateList.valueOf(secondaryColor)
        // The adapter must exist before subscribeToViewModel runs, because observed results go
        // straight to submitList.
        addressAdapter = SearchAdapter(this::addressClicked)
        with(binding.fragmentEChargingSearchRecyclerView) {
            ThemeComponent.styles.view.groupBackgroundStyle.applyTo(this)
            adapter = addressAdapter
        }
        subscribeToViewModel()
    }

    /**
     * Setup the search view with the custom icons and text hint.
     * @param searchView The search view to setup.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private fun setupSearchView(searchView: SearchView) {
        // Lets the expanded search field take the full width of the toolbar instead of the default
        // maximum.
        searchView.maxWidth = Int.MAX_VALUE

        val icon = searchView.findViewById<ImageView>(androidx.appcompat.R.id.search_button)
        icon.colorFilter = secondaryColor.toColorFilter()

        val closeIcon = searchView.findViewById<ImageView>(androidx.appcompat.R.id.search_close_btn)
        closeIcon.colorFilter = secondaryColor.toColorFilter()

        val searchTextView = searchView.findViewById<SearchView.SearchAutoComplete>(androidx.appcompat.R.id.search_src_text)
        searchTextView.setTextColor(getContrastingColorForAppBackground())

        searchView.queryHint = getString(com.google.android.libraries.places.R.string.places_autocomplete_search_hint)
        searchView.setIconifiedByDefault(true)
        searchView.isFocusable = true
        // expand the search view right away and focus it
        searchView.isIconified = false
        searchView.requestFocusFromTouch()
    }

    private fun subscribeToViewModel() {
        with(viewModel) {
            searchLiveData.observe(viewLifecycleOwner, ::onAutocompleteStationsReady)
            errorLiveData.observe(viewLifecycleOwner, ::handleError)
        }
    }

    fun searchAddress(value: String, lat: Double, lng: Double) {
        // Typing "Ber" and then "Berl" within a second cancels the first job while it is still in
        // its delay, so only "Berl" is queried.
        searchViewTextChangedJob?.cancel()
        searchViewTextChangedJob = mainScope.launch {
            // only query if the user has not changed anything for the given interval
            delay(DEBOUNCE_INSERT_SYMBOL_INTERVAL)
            val trimmedQuery = value.trim()
            if (trimmedQuery.length >= MIN_LENGTH_ADDRESS) {
                // The spinner stays visible until either onAutocompleteStationsReady or
                // handleError hides it.
                binding.fragmentEChargingSearchProgressBar.visible()
                viewModel.searchAddress(trimmedQuery, lat, lng)
            }
        }
    }

    /**
     * Callback when the view model has new addresses.
     */
    fun onAutocompleteStationsReady(stations: List<EChargingSearchFeatureResponseModel>) {
        // Replaces the shown results with the new list, then hides the spinner that searchAddress
        // showed.
        addressAdapter.submitList(stations)
        binding.fragmentEChargingSearchProgressBar.gone()
    }

    /**
     * Uses the widget id from the incoming arguments, so the map screen is opened for the same
     * widget, now with the tapped coordinates.
     */
    fun addressClicked(latLng: LatLng) {
        hideKeyboard()
        // return address as location
        findNavController().navigate(SearchFragmentDirections.searchToMap(navArgs.widgetId, latLng))
    }

    fun handleError(throwable: Throwable?) {
        binding.fragmentEChargingSearchProgressBar.gone()
        // A null throwable passes a null message on to showError.
        showError(throwable?.message)
    }

    override fun onDestroyView() {
        searchViewTextChangedJob?.cancel()
        super.onDestroyView()
    }

    /**
     * Hide the keyboard when the fragment is no longer visible.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Runs after the view is already gone. It has no effect if the menu was never created.
        hideKeyboard()
    }

    /**
     * Hide the keyboard.
     */
    private fun hideKeyboard() {
        // Does nothing until the menu has set searchView, or when the fragment is no longer
        // attached to an activity.
        searchView?.let { view ->
            activity?.let { activity ->
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(view.windowToken, 0)
            }
        }
    }
}
