/*
 * Shows a paged list of events that shares its view model with the host activity, and adds a
 * bottom filter sheet for date and category. Loading starts when the categories state reports
 * success: the filter is then built and the first page is requested. Later pages are requested by
 * the scroll listener. Results arrive through the events observer, which appends or replaces list
 * items depending on the addItems flag. The three flags isLastPage, isLoading and addItems are
 * shared by the scroll listener, loadEvents and the result handler, and resetPagination returns
 * them to a fresh first-page state.
 */
package de.galsator.endiosone.oneWidgetEvents.ui.fragment

import android.view.MenuItem
import android.view.View
import android.os.Bundle
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.navigation.Navigation
import androidx.navigation.ui.onNavDestinationSelected
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.fragment.showEmptyDataToast
import de.galsator.endiosone.foundation.fragment.showError
import de.galsator.endiosone.foundation.fragment.showLostConnectionToast
import de.galsator.endiosone.foundation.fragment.showNetworkError
import de.galsator.endiosone.foundation.fragment.showNoConnection
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.menu.OptionMenuDelegate
import de.galsator.endiosone.foundation.network.state.NetworkState
import de.galsator.endiosone.foundation.views.pickers.filter.FilterGroup
import de.galsator.endiosone.foundation.views.tile.decorations.TileItemDecoration
import de.galsator.endiosone.foundation.views.utils.gone
import de.galsator.endiosone.foundation.views.utils.visible
import de.galsator.endiosone.oneWidgetEvents.R
import de.galsator.endiosone.oneWidgetEvents.adapters.OneWidgetEventsListAdapter
import de.galsator.endiosone.oneWidgetEvents.adapters.OneWidgetEventsPaginationListener
import de.galsator.endiosone.oneWidgetEvents.databinding.OneWidgetEventsListFragmentBinding
import de.galsator.endiosone.oneWidgetEvents.domain.models.Event
import de.galsator.endiosone.oneWidgetEvents.domain.models.openDetailScreen
import de.galsator.endiosone.oneWidgetEvents.ui.EventState
import de.galsator.endiosone.oneWidgetEvents.ui.EventsViewModel
import de.galsator.endiosone.oneWidgetEvents.utils.currentMillisRoundedToHours
import de.galsator.endiosone.oneWidgetEvents.viewholders.OneWidgetEventsOverviewItemViewHolder
import de.galsator.one.contenthublibrary.Category
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class EventsListFragment : Fragment(R.layout.one_widget_events_list_fragment),
    OneWidgetEventsOverviewItemViewHolder.OneWidgetEventsClickListener {

    private lateinit var listAdapter: OneWidgetEventsListAdapter

    /**
     * Scoped to the activity, so any other fragment of the same activity that uses
     * activityViewModel gets this same instance and its page, filter and date state.
     */
    internal val viewModel: EventsViewModel by activityViewModel()

    private val binding by viewBinding(OneWidgetEventsListFragmentBinding::bind)

    private var isLastPage = false
    private var isLoading = false
    /**
     * True only while a scroll-triggered request is in flight, so the next Success appends instead
     * of replacing.
     */
    private var addItems = false

    /**
     * The menu inflates one_widget_events_menu_list and sends item clicks to optionsItemSelected.
     */
    private val optionMenuProvider: MenuProvider by OptionMenuDelegate(
        R.menu.one_widget_events_menu_list,
        this::optionsItemSelected
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.trackEvent("Listenansicht", eventType = EventType.SCREEN_VIEW)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Falls back to an empty title when either the widget config or its title is null.
        activity?.title = viewModel.tileWidgetConfig?.title ?: ""

        (activity as? MenuHost)?.addMenuProvider(
            optionMenuProvider,
            viewLifecycleOwner,
            Lifecycle.State.STARTED
        )

        // initRecycler must run first, because the observers and resetPagination call the lateinit
        // listAdapter, which throws if it has not been assigned yet.
        initRecycler()
        subscribeToViewModel()
        resetPagination()
    }

    private fun subscribeToViewModel() {
        subscribeToCategories()
        subscribeToEvents()
        subscribeToExportResult()
        viewModel.networkState.observe(viewLifecycleOwner) { state ->
            if (state == NetworkState.NO_CONNECTION) {
                showLostConnectionToast()
            }
        }
    }

    private fun subscribeToCategories() {
        viewModel.stateAllCategories.observe(viewLifecycleOwner) { eventState ->
            when (eventState) {
                is EventState.Success -> {
                    // The first page is requested only from here or from later filter and scroll
                    // actions. If the observed value already holds a Success, a new observer gets
                    // it again, so each new view loads again.
                    loadEvents()
                    setupBottomFilter(eventState.entity)
                }
                is EventState.Error -> showError()
                is EventState.Empty -> showEmptyDataToast()
                is EventState.NetworkError -> showNetworkError()
                is EventState.NoConnectionError -> showNoConnection()
                is EventState.Loading -> {}
            }
        }
    }

    private fun subscribeToEvents() {
        viewModel.stateAllEvents.observe(viewLifecycleOwner) { event ->
            binding.progressBar.isVisible = event is EventState.Loading
            when (event) {
                is EventState.Success -> {
                    hideEventError()
                    handleAllEventSuccess(event.entity)
                }
                is EventState.Empty -> {
                    // Clears any stale rows before the empty message is shown.
                    listAdapter.swapData(emptyList())
                    showEmptyStateTextView()
                }
                is EventState.Error -> { endFailedLoad(); showError() }
                is EventState.NetworkError -> { endFailedLoad(); showNetworkError() }
                is EventState.NoConnectionError -> { endFailedLoad(); showNoConnection() }
                else -> {}
            }
        }
    }

    /**
     * A failed scroll load gives its page back, so the next scroll asks for the same page again.
     */
    private fun endFailedLoad() {
        if (addItems) viewModel.currentPage--
        isLoading = false
        addItems = false
    }

    private fun subscribeToExportResult() {
        viewModel.exportToCalendarResultLiveData.observe(viewLifecycleOwner) { success ->
            Snackbar.make(
                binding.root,
                getString(
                    if (success) R.string.export_event_to_calendar_success_message
                    else R.string.export_event_to_calendar_error_message
                ),
                Snackbar.LENGTH_LONG
            ).show()
        }
    }

    /**
     * An append keeps the current scroll position. A replacement jumps back to the top so the new
     * first page is visible.
     */
    private fun handleAllEventSuccess(data: List<Event>) {
        if (addItems) {
            listAdapter.addData(data)
            addItems = false
        } else {
            listAdapter.swapData(data)
            binding.recyclerView.scrollToPosition(0)
        }
        isLoading = false
        // A page smaller than the page size of 20 is the last one
        isLastPage = data.size != 20

        // An empty page also sets isLastPage, since 0 is not 20, so no further loads are started.
        if (data.isEmpty()) {
            showEmptyStateTextView()
        }
    }

    private fun showEmptyStateTextView() {
        binding.recyclerView.gone()
        binding.errorMessageTextView.visible()
    }

    private fun hideEventError() {
        binding.recyclerView.visible()
        binding.errorMessageTextView.gone()
    }

    private fun initRecycler() {
        val layoutManager = LinearLayoutManager(requireContext())

        listAdapter = OneWidgetEventsListAdapter(this)

        binding.recyclerView.apply {
            this.layoutManager = layoutManager
            adapter = listAdapter
            addItemDecoration(TileItemDecoration())
            // Setting isLoading before loading lets the listener, through isLoading(), tell that a
            // request is already running. The same object supplies isLastPage().
            addOnScrollListener(object : OneWidgetEventsPaginationListener(layoutManager) {
                override fun loadMoreItems() {
                    this@EventsListFragment.isLoading = true
                    this@EventsListFragment.addItems = true
                    loadEvents()
                }

                override fun isLastPage(): Boolean = this@EventsListFragment.isLastPage

                override fun isLoading(): Boolean = this@EventsListFragment.isLoading
            })
        }
    }

    /**
     * Does nothing once the last page has been reached or when the fragment has no context. Either
     * way the progress bar is not shown.
     */
    internal fun loadEvents() {
        if (!isLastPage) {
            context?.let {
                binding.progressBar.visible()
                viewModel.loadEventsData(it)
            }
        }
    }

    /**
     * Ignored when the fragment is detached. Otherwise the detail screen is opened with this
     * widget's id.
     */
    override fun onEventClick(event: Event) {
        context?.let {
            event.openDetailScreen(it, viewModel.widgetId)
        }
    }

    /**
     * The date group is always placed first. The category group is added second only when
     * toFilterGroup returns one.
     */
    private fun setupBottomFilter(categories: List<Category>) {
        val filterList = mutableListOf<FilterGroup>()

        val requiredContext = requireContext()
        val dateActiveGroup = createDateFilterGroup(requiredContext)
        filterList.add(dateActiveGroup)

        val filterGroup = categories.toFilterGroup(requiredContext)
        filterGroup?.let { filterList.add(it) }

        binding.bottomFilterSheet.run {
            setGroups(groups = filterList)
            setCollapsedListener { filterGroups, isApply, _ ->
                if (isApply) {
                    // Reads the category group by its position, index 1, which follows from the
                    // order in which filterList was built. Without that group no filters are read.
                    val selectedFilter = filterGroups.getOrNull(1)?.filters.orEmpty()

                    // Maps each category name to its selected flag. If a name appears twice, the
                    // later entry wins.
                    val map = selectedFilter.associate { pickerItem ->
                        pickerItem.name to pickerItem.selected
                    }

                    viewModel.checkedCategories = map

                    // When the filter gives no time, the date falls back to the current time
                    // rounded to hours. The list then restarts from page 0, so the next Success
                    // replaces the rows.
                    viewModel.selectedDate = filterGroups.getFilterTime() ?: currentMillisRoundedToHours()
                    resetPagination()
                    loadEvents()
                }
            }
        }

        val dateFilterNames = getString(R.string.one_widget_events_date_validity)

        // Date events are told apart from category events by comparing the group name with the
        // localized date group label. Within the date group, the value "CLICKED" marks opening the
        // picker, and any other value counts as a change.
        binding.bottomFilterSheet.eventListener = { event ->
            if (event.groupName == dateFilterNames) {
                if (event.value == "CLICKED") {
                    viewModel.trackEvent("Datumsauswahl", eventType = EventType.SCREEN_VIEW)
                } else viewModel.trackEvent("Datum angepasst", eventType = EventType.OPTIONAL_INTERACTION)
            } else {
                viewModel.trackEvent("Kategorieauswahl angepasst", eventType = EventType.OPTIONAL_INTERACTION)
            }
        }
    }

    internal fun optionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.oneWidgetEventsMapFragment -> {
                val navController = Navigation.findNavController(requireActivity(), R.id.nav_host_fragment)
                item.onNavDestinationSelected(navController)
            }
            R.id.filterButton -> {
                viewModel.trackEvent("Filter", eventType = EventType.SCREEN_VIEW)
                binding.bottomFilterSheet.expand()
            }
        }
        // Returns true only for the two items handled above, so clicks on any other menu item are
        // left to other handlers.
        return item.itemId in listOf(R.id.oneWidgetEventsMapFragment, R.id.filterButton)
    }

    /**
     * Sets the view model back to page 0 and clears all three flags and the list, so the next
     * loadEvents fetches and shows a fresh first page.
     */
    private fun resetPagination() {
        viewModel.currentPage = 0
        isLastPage = false
        isLoading = false
        addItems = false
        listAdapter.swapData(emptyList())
    }

    companion object {
        const val DEFAULT_CATEGORY_ICON = "https://cdn.example/general/widgets/offers/app/icons/category_list%403x.png"
    }
}
