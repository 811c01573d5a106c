/*
 * Lets the user pick a new street for their pick-up address from a searchable, paged list and
 * saves that choice on the shared user. Street names arrive through the view model's streets
 * LiveData. Each arrival or debounced search rebuilds a filtered list, splits it into 50-item
 * pages and feeds them to the adapter one page at a time as the scroll listener asks for more.
 * Confirming a street writes it to the user, stops the observers and the search coroutine, and
 * moves on. Pressing back asks before leaving.
 */
package de.galsator.endiosone.oneWidgetGarbageCalendar.screens.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.navigation.fragment.findNavController
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.fragment.showEmptyDataToast
import de.galsator.endiosone.foundation.fragment.showLostConnectionToast
import de.galsator.endiosone.foundation.fragment.showNetworkError
import de.galsator.endiosone.foundation.fragment.showNoConnection
import de.galsator.endiosone.foundation.network.state.NetworkState
import de.galsator.endiosone.foundation.views.utils.gone
import de.galsator.endiosone.foundation.views.utils.visible
import de.galsator.endiosone.foundation.views.utils.visibleOrGone
import de.galsator.endiosone.oneWidgetGarbageCalendar.R
import de.galsator.endiosone.oneWidgetGarbageCalendar.adapter.PickUpAddressAdapter
import de.galsator.endiosone.oneWidgetGarbageCalendar.databinding.FragmentChangeAddressBinding
import de.galsator.endiosone.oneWidgetGarbageCalendar.models.PickUpAddress
import de.galsator.endiosone.oneWidgetGarbageCalendar.screens.GarbageCalendarState
import de.galsator.endiosone.oneWidgetGarbageCalendar.screens.GarbageCalendarViewModel
import de.galsator.endiosone.oneWidgetGarbageCalendar.utils.GarbageCalendarPaginationListener
import de.galsator.endiosone.oneWidgetGarbageCalendar.utils.OneWidgetGarbageCalendarAddressItemDecoration
import de.galsator.endiosone.oneWidgetGarbageCalendar.utils.filterBySearchTerm
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import java.util.Locale

class ChangeAddressFragment : Fragment(R.layout.fragment_change_address) {

    /**
     * Set in onCreateView and cleared in onDestroyView, so binding is only usable while the view
     * exists; outside that window the !! throws.
     */
    private var _binding: FragmentChangeAddressBinding? = null
    internal val binding get() = _binding!!

    /**
     * Scoped to the activity, so this fragment shares the user, config values and LiveData with
     * the other garbage-calendar screens.
     */
    private val viewModel: GarbageCalendarViewModel by activityViewModel()

    private val mainScope = MainScope()

    /**
     * Returned by the scroll listener's isLoading() to hold back further page requests until
     * loadItems has appended the current page.
     */
    var isLoading = false
    var isLastPage = false
    /**
     * Index into addressesForPagination; reset to PAGE_START by each new search and incremented by
     * the scroll listener.
     */
    var currentPage = PAGE_START
    /**
     * Page count of the current filtered list; loadItems compares currentPage with it to set
     * isLastPage.
     */
    private var totalPages = -1
    /**
     * The filtered list split into PER_PAGE chunks; entry n is page n.
     */
    private var addressesForPagination = mutableListOf<List<PickUpAddress>>()
    /**
     * Every street from the last streets emission, before any search filter is applied.
     */
    private var addressesForSearchOrigin: List<PickUpAddress> = listOf()

    private var addressesForSearch = listOf<PickUpAddress>()

    /**
     * Taken from the user's existing postal code in onCreate and written back unchanged in
     * finalizeAddress.
     */
    private var selectedZipCode: String = ""
    private var selectedStreet: String = ""

    /**
     * Built on first access after each view is created, which also wires the recycler view, so it
     * must not be touched before the binding exists.
     */
    private var _pickUpAddressAdapter: PickUpAddressAdapter? = null
    private val pickUpAddressAdapter: PickUpAddressAdapter
        get() = _pickUpAddressAdapter ?: setupPickUpAddressAdapter().also { _pickUpAddressAdapter = it }

    companion object {
        private const val TYPE_STREET = "Straße"
        const val PER_PAGE = 50
        private const val PAGE_START = 0
        private const val MIN_LENGTH_STREET = 1
        private const val DEBOUNCE_INSERT_SYMBOL_INTERVAL = 1000L
    }

    /**
     * Rounds up, e.g. 120 addresses give 120 / 50 = 2 with remainder 20, so 3 pages; 100 give
     * exactly 2; an empty list gives 0.
     */
    private fun getTotalPageAmount(addresses: List<PickUpAddress>) =
        if (addresses.size % PER_PAGE == 0) addresses.size / PER_PAGE else (addresses.size / PER_PAGE) + 1

    /**
     * The debounced search coroutine; finalizeAddress cancels it, which closes the text
     * callbackFlow.
     */
    private lateinit var addressScope: Job

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentChangeAddressBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        selectedZipCode = viewModel.user.postalCode
        // Tied to this fragment's lifecycle, so while it is active back shows the cancel dialog
        // instead of leaving directly.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            showCancelDialog()
        }
        viewModel.trackEvent("Adresseinrichtung", eventType = EventType.SCREEN_VIEW)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        addressScope.cancel()
        _pickUpAddressAdapter = null
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        mainScope.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        setViewModel()
        setupStreetTextListener()

        // The list stays hidden until the text listener sees at least MIN_LENGTH_STREET
        // characters.
        binding.recyclerView.gone()
    }

    private fun initViews() {
        with(binding) {
            addressTitle.text = viewModel.configValues?.addressSecondaryHeadline
            addressSubtitle.text = viewModel.configValues?.addressSecondaryText
            addressLayout.hint = viewModel.configValues?.addressSecondaryHint
        }
    }

    private fun setupPickUpAddressAdapter() = PickUpAddressAdapter().apply pickUpAdapter@{
        // The click gives an adapter position; only items of TYPE_STREET react, and getAddresses
        // creates every item with that type.
        onClick = {
            val item = addresses[it]
            when (item.type) {
                TYPE_STREET -> clickOnStreet(item)
            }
        }

        val layoutManager = LinearLayoutManager(requireContext())

        binding.recyclerView.apply {
            this.layoutManager = layoutManager

            addItemDecoration(OneWidgetGarbageCalendarAddressItemDecoration())

            addOnScrollListener(object : GarbageCalendarPaginationListener(layoutManager) {
                // Sets isLoading before appending so the listener does not ask again while this
                // page is being added.
                override fun loadMoreItems() {
                    isLoading = true
                    currentPage++
                    loadItems()
                }

                override fun isLastPage(): Boolean = isLastPage

                override fun isLoading(): Boolean = isLoading
            })

            setHasFixedSize(true)
            adapter = this@pickUpAdapter
        }
    }

    fun loadItems() {
        if (!isLastPage) {
            // getOrNull returns an empty page instead of throwing when currentPage passes the last
            // chunk, e.g. when there are no results at all.
            val items = addressesForPagination.getOrNull(currentPage).orEmpty()
            // An empty page shows the error text; a page with items hides it.
            binding.addressErrorText.visibleOrGone(items.isEmpty())
            pickUpAddressAdapter.addAllItems(items)

            // Pages are zero-based, so with 3 pages the flag is set once page 2 has been appended,
            // and later scrolls add nothing.
            if (currentPage == totalPages - 1) {
                isLastPage = true
            }

            isLoading = false
        }
    }

    fun clickOnStreet(item: PickUpAddress) {
        showConfirmationStreetPopup(item.address)
    }

    private fun setViewModel() = viewModel.apply {
        streets.observe(viewLifecycleOwner) {
            // Each emission replaces the whole source list and restarts paging from the first page
            // using the default search text.
            addressesForSearchOrigin = it.getAddresses(TYPE_STREET)
            searchAddresses()
        }

        // Only ever makes the error text visible; loadItems hides it again once a non-empty page
        // arrives.
        addressErrorLiveData.observe(viewLifecycleOwner) {
            binding.addressErrorText.visible()
        }

        errorLiveData.observe(viewLifecycleOwner) {
            handleError(it)
        }

        networkStateLiveData.observe(viewLifecycleOwner) {
            if (it == NetworkState.NO_CONNECTION) {
                showLostConnectionToast()
            }
        }
    }

    /**
     * Clears the adapter and resets the paging state before filling page one, so results from an
     * earlier search never mix with the new ones.
     */
    fun searchAddresses(searchText: String = "") = binding.run {
        pickUpAddressAdapter.clearItems()

        currentPage = PAGE_START
        isLastPage = false
        addressesForSearch = addressesForSearchOrigin.filterBySearchTerm(searchText)
        totalPages = getTotalPageAmount(addressesForSearch)
        // chunked keeps order, e.g. 120 matches become pages of 50, 50 and 20, which lines up with
        // totalPages.
        addressesForPagination = addressesForSearch.chunked(PER_PAGE).toMutableList()

        loadItems()
    }

    /**
     * Stops the streets observer and the search coroutine before navigating, so no later emission
     * or search touches this view.
     */
    private fun finalizeAddress() {
        val user = viewModel.user
        // Clears the previously chosen garbage types, since they are picked again for the new
        // address.
        user.resetSelectedGarbageTypes()
        user.postalCode = selectedZipCode
        user.street = selectedStreet
        user.save()
        viewModel.streets.removeObservers(viewLifecycleOwner)
        addressScope.cancel()
        findNavController().navigate(R.id.action_street_to_notifications_screen)
    }

    private fun setupStreetTextListener() {
        addressScope = CoroutineScope(Dispatchers.Main).launch {
            // Emits the lowercased input and shows the result list once enough characters are typed
            callbackFlow {
                val editText = binding.addressEditText
                val watcher = editText.doAfterTextChanged { text ->
                    trySend(text.toString().lowercase(Locale.ROOT))
                    // Runs on every keystroke, without the debounce, so the list shows or hides at
                    // once.
                    if (text.toString().length >= MIN_LENGTH_STREET) {
                        binding.recyclerView.visible()
                    } else {
                        binding.recyclerView.gone()
                    }
                }
                // Holds the flow open until addressScope is cancelled, then removes the text
                // listener.
                awaitClose { editText.removeTextChangedListener(watcher) }
            }
                .debounce(DEBOUNCE_INSERT_SYMBOL_INTERVAL)
                .collect { search ->
                    val query = search.trim().toString()

                    // Blank or whitespace-only input starts no search, so clearing the field keeps
                    // the last results while the list is hidden.
                    if (query.isNotEmpty()) {
                        searchAddresses(query)
                    }
                }
        }
    }

    /**
     * Wraps plain street strings so the adapter and the click handler can tell items apart by
     * type.
     */
    private fun List<String>.getAddresses(type: String): List<PickUpAddress> {
        return map {
            PickUpAddress(type = type, address = it)
        }
    }

    private fun showCancelDialog() {
        val builder: AlertDialog.Builder = AlertDialog.Builder(requireContext())

        builder.setMessage(getString(R.string.one_widget_garbage_calendar_cancel_message))
        builder.setCancelable(true)

        // Discarding leaves this screen without saving anything to the user.
        builder.setPositiveButton(
            getString(R.string.one_widget_garbage_calendar_discard_change)
        ) { _, _ ->
            findNavController().navigateUp()
            viewModel.trackEvent("Adressanpassung verworfen", eventType = EventType.USER_DECISION)
        }

        builder.setNegativeButton(
            getString(R.string.one_widget_garbage_calendar_keep_going)
        ) { dialog, _ -> dialog?.dismiss() }

        val alertDialog: AlertDialog = builder.create()
        alertDialog.show()

        // Tracked each time the dialog is shown, separately from the discard event.
        viewModel.trackEvent("Abbruch Adresseinrichtung?", eventType = EventType.POP_UP_VIEW)
    }

    private fun showConfirmationStreetPopup(street: String) {
        binding.apply {
            val builder: AlertDialog.Builder = AlertDialog.Builder(requireContext())

            builder.setMessage(
                getString(
                    R.string.one_widget_garbage_calendar_street_confirmation_popup,
                    street
                )
            )
            builder.setCancelable(true)

            builder.setPositiveButton(
                getString(R.string.one_widget_garbage_calendar_ok)
            ) { _, _ ->
                selectedStreet = street
                // Expands the app bar before finalizeAddress navigates away.
                appBarLayout.setExpanded(true)
                finalizeAddress()
            }

            builder.setNegativeButton(
                getString(R.string.one_widget_garbage_calendar_cancel)
            ) { dialog, _ -> dialog?.dismiss() }

            val alertDialog: AlertDialog = builder.create()
            alertDialog.show()
        }
    }

    /**
     * Error and NetworkError both show the network error message; any other state shows nothing.
     */
    private fun handleError(state: GarbageCalendarState<*>) {
        if (state is GarbageCalendarState.Error) {
            showNetworkError()
        } else if (state is GarbageCalendarState.Empty) {
            showEmptyDataToast()
        } else if (state is GarbageCalendarState.NetworkError) {
            showNetworkError()
        } else if (state is GarbageCalendarState.NoConnectionError) {
            showNoConnection()
        }
    }
}
