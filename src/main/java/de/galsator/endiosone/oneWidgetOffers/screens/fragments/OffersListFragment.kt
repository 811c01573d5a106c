/*
 * Shows a paged list of offers with a bottom-sheet filter for validity dates and categories, and
 * stores the category choices in the widget settings. When the view is created it registers the
 * options menu, sets up the recycler with a pagination listener and starts observing the view
 * models. Once categories and settings have both arrived, it builds the filter sheet and loads the
 * first page, unless the adapter already holds items. Saving a filter stores the unchecked
 * categories, resets to page 1, clears the adapter and reloads; scrolling to the end requests the
 * next page. offersLoaderLiveData stays true while a request is running, which disables every menu
 * item, and becomes false when results or an error arrive.
 */
package de.galsator.endiosone.oneWidgetOffers.screens.fragments

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.MenuHost
import androidx.core.view.iterator
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.map
import androidx.core.view.MenuProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.core.livedata.SingleLiveEvent
import de.galsator.endiosone.foundation.fragment.showError
import de.galsator.endiosone.foundation.fragment.showNetworkError
import de.galsator.endiosone.foundation.fragment.showNoConnection
import de.galsator.endiosone.foundation.menu.OptionMenuDelegate
import de.galsator.endiosone.foundation.views.pickers.filter.Filter
import de.galsator.endiosone.foundation.views.pickers.filter.FilterGroup
import de.galsator.endiosone.foundation.views.pickers.filter.OneFilterBottomSheet
import de.galsator.endiosone.foundation.views.tile.decorations.TileItemDecoration
import de.galsator.endiosone.foundation.views.utils.gone
import de.galsator.endiosone.foundation.views.utils.visible
import de.galsator.endiosone.foundation.widgetsettings.OneWidgetSettingsViewModel
import de.galsator.endiosone.oneWidgetOffers.R
import de.galsator.endiosone.oneWidgetOffers.adapters.OneWidgetOffersOverviewListAdapter
import de.galsator.endiosone.oneWidgetOffers.adapters.OneWidgetOffersPaginationListener
import de.galsator.endiosone.oneWidgetOffers.models.OFFERS_PER_PAGE
import de.galsator.endiosone.oneWidgetOffers.models.OffersState
import de.galsator.endiosone.oneWidgetOffers.models.overview.OfferItem
import de.galsator.endiosone.oneWidgetOffers.models.overview.OneWidgetOffersCategory
import de.galsator.endiosone.oneWidgetOffers.utils.OneWidgetOffersSettings
import de.galsator.endiosone.oneWidgetOffers.utils.combineWith
import java.util.Calendar
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

abstract class OffersListFragment(layoutId: Int) : OffersBaseFragment(layoutId) {
    protected abstract fun optionsItemSelected(item: MenuItem): Boolean
    protected abstract val menuId: Int
    abstract val recyclerView: RecyclerView
    abstract val errorMessageTextView: TextView
    abstract var overviewListAdapter: OneWidgetOffersOverviewListAdapter<*>
    abstract val bottomFilterSheet: OneFilterBottomSheet

    companion object {
        /**
         * Page that pageStart returns to when filters change; an empty result shows the no-results
         * snackbar only on this page.
         */
        const val INITIAL_PAGE_INDEX = 1
        const val DEFAULT_CATEGORY_ICON =
            "https://cdn.example/general/widgets/offers/app/icons/category_list%403x.png"
    }

    /**
     * Set by the pagination listener before it requests the next page, and cleared in setAdapter
     * once a result is handed to the adapter (or in handleError, which steps pageStart back), so
     * scrolling cannot fire a second request for the same page.
     */
    internal var isLoading = false
    /**
     * Becomes true when a page does not hold exactly 500 items, which tells the pagination
     * listener to stop asking for more.
     */
    internal var isLastPage = false
    /**
     * True while a request is running; the menu reads it to disable its items, and setAdapter and
     * handleError set it back to false.
     */
    protected val offersLoaderLiveData = SingleLiveEvent<Boolean>()
    private var filterTime: Long = getDefaultTimeFilterValue()
    /**
     * Sent with every page request; it stays null unless a subclass assigns it.
     */
    protected var favoritesIds: List<Int>? = null
    /**
     * Quoted list of the selected category names, for example ["Food", "Travel"], sent with every
     * page request.
     */
    private var categoryArrayString: String = ""
    private var filterFromTime: Long? = null
    private var filterToTime: Long? = null

    /**
     * Page number of the next request, starting at INITIAL_PAGE_INDEX.
     */
    internal var pageStart = INITIAL_PAGE_INDEX

    /**
     * Set only when the user saves the filter sheet, so the settings-saved toast appears only for
     * saves started here; it is cleared after the toast has been shown once.
     */
    protected var isNeedToShowSaveSettingsToast = false

    private val categoriesName: String by lazy {
        getString(R.string.one_widget_offers_overview_title_categories)
    }

    protected var settingsModel = OneWidgetOffersSettings()
    protected val widgetSettingsViewModel by viewModel<OneWidgetSettingsViewModel> { parametersOf(widgetId) }

    /**
     * Settings of any other type, or null, are replaced by default offer settings.
     */
    private val widgetSettingsLiveData by lazy {
        widgetSettingsViewModel.settings.map {
            it as? OneWidgetOffersSettings ?: OneWidgetOffersSettings()
        }
    }

    /**
     * Pairs the categories list, with null treated as empty, with the widget settings so the
     * filter sheet is built only when both are available.
     */
    private val initializedLiveData by lazy {
        viewModel.categoriesLiveData.combineWith(widgetSettingsLiveData) { categoriesList, settings ->
            Pair(categoriesList ?: listOf(), settings)
        }
    }

    /**
     * Today at 01:00:00 local time; milliseconds are not reset, so they keep the current clock
     * value.
     */
    private fun getDefaultTimeFilterValue(): Long {
        return Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 1)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
        }.timeInMillis
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The screen-view event runs in the lifecycle scope after a 5 ms delay, so it is cancelled
        // if the fragment is destroyed first.
        lifecycleScope.launch {
            delay(5)
            viewModel.trackEvent("Listenansicht", type = EventType.SCREEN_VIEW)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? MenuHost)?.addMenuProvider(optionMenuProvider, viewLifecycleOwner)
        (activity)?.title = viewModel.tileConfigValues?.title ?: ""
        initRecycler()
        setupViewModelsObservers()
        // Marks loading before any data arrives, so the menu stays disabled until the first
        // categories and settings result has been handled.
        offersLoaderLiveData.value = true
    }

    private val optionMenuProvider: MenuProvider by OptionMenuDelegate(
        menuId,
        ::optionsItemSelected
    ).apply {
        // Disables every menu item while a load is running; a null loader value counts as not
        // loading.
        onPrepareMenuListener = {
            for (item in it) {
                item.isEnabled = !(offersLoaderLiveData.value ?: false)
            }
        }
    }

    private fun setupViewModelsObservers() {
        viewModel.apply {
            offersLiveData.observe(viewLifecycleOwner) { offersList ->
                onOffersListReady(offersList)
            }
            errorLiveData.observe(viewLifecycleOwner) { errorState ->
                handleError(errorState)
            }
        }
        // savedSettings emits true on success, which picks the success or the error text for the
        // toast.
        widgetSettingsViewModel.savedSettings.observe(viewLifecycleOwner) { isNeedToRefreshList ->
            if (isNeedToShowSaveSettingsToast) {
                context?.let {
                    Toast.makeText(
                        it,
                        getString(
                            if (isNeedToRefreshList) R.string.settings_saved_message
                            else R.string.settings_saving_error_message
                        ),
                        Toast.LENGTH_SHORT
                    ).show()
                    isNeedToShowSaveSettingsToast = false
                }
            }
        }
        // Each new pair replaces the settings model and rebuilds the sheet. A request is made only
        // when the adapter is empty; if items are still present, for example after the view is
        // recreated, the loader is simply cleared.
        initializedLiveData.observe(viewLifecycleOwner) { (list, settingsModelValue) ->
            settingsModelValue?.let { settingsModel = it }
            setBottomFilter(list)
            val selectedCategories = getSelectedCategoryString(bottomFilterSheet.filters)
            // The categories and the saved filter arrive in either order; a changed choice loads
            // page 1 again instead of adding a second answer to the list.
            if (overviewListAdapter.itemCount == 0 || selectedCategories != categoryArrayString) {
                categoryArrayString = selectedCategories
                overviewListAdapter.clear()
                loadOffers()
            } else offersLoaderLiveData.value = false
        }
    }

    /**
     * Returns the date group with its single filter and, when there are categories, a collapsible
     * checkbox group. With no categories and shouldAddDateFilter false or null, the result is an
     * empty list.
     */
    open fun getFilterGroups(
        allCategories: List<OneWidgetOffersCategory>,
        shouldAddDateFilter: Boolean? = true
    ): List<FilterGroup> {
        val timeGroup = FilterGroup(
            name = dateGroupName,
            type = FilterGroup.Type.DATE,
            filters = listOf(
                Filter(
                    name = getString(R.string.one_widget_offers_overview_title_validity_date),
                    iconResource = R.drawable.one_widget_offers_date_icon
                )
            )
        )
        val categoriesGroup =
            if (allCategories.isNotEmpty()) {
                FilterGroup(
                    name = categoriesName,
                    type = FilterGroup.Type.CHECKBOX,
                    filters = allCategories.getCategoryFilters(),
                    hasMaster = true
                )
            } else null
        return listOfNotNull(
            timeGroup.takeIf {
                shouldAddDateFilter == true
            },
            categoriesGroup
        )
    }

    /**
     * A null category becomes a filter with an empty name that is not selected; a null or empty
     * icon falls back to DEFAULT_CATEGORY_ICON.
     */
    private fun List<OneWidgetOffersCategory?>.getCategoryFilters() = map { category ->
        Filter(
            name = category?.name ?: "",
            iconUrl = if (category?.icon.isNullOrEmpty()) DEFAULT_CATEGORY_ICON else category?.icon,
            selected = category?.selected ?: false
        )
    }

    private fun setBottomFilter(allCategories: List<OneWidgetOffersCategory?>) {
        val notNullCategories = allCategories.filterNotNull()
        notNullCategories.forEach {
            // Only unchecked names are stored, so any category missing from that list, including
            // new ones, starts selected; a null list means all are selected.
            it.selected = settingsModel.uncheckedCategories.orEmpty().contains(it.name).not()
        }

        val filterTitle = getString(R.string.one_widget_offers_overview_title_bottom_filter)
        bottomFilterSheet.setTitle(filterTitle)
        bottomFilterSheet.setGroups(getFilterGroups(notNullCategories))

        // Only collapses done through the save button apply the filters; dismissing the sheet
        // keeps the current results.
        bottomFilterSheet.setCollapsedListener { filters, isSaveButton, differentFilters ->
            if (isSaveButton) {
                filterChanged(filters, differentFilters)
            }
        }

        // Date-group events are tracked as a screen view when the value is "CLICKED" and as an
        // interaction otherwise; every other group reports its filter name.
        bottomFilterSheet.eventListener = {
            if (it.groupName == dateGroupName) {
                if (it.value == "CLICKED") {
                    viewModel.trackEvent(
                        "Datumsauswahl",
                        type = EventType.SCREEN_VIEW
                    )
                } else {
                    viewModel.trackEvent(
                        "Datum angepasst",
                        type = EventType.OPTIONAL_INTERACTION
                    )
                }
            } else {
                viewModel.trackEvent(
                    "Filter angewendet",
                    it.filterName,
                    EventType.OPTIONAL_INTERACTION
                )
            }
        }
    }

    open fun filterChanged(
        newFilters: List<FilterGroup>,
        differences: List<FilterGroup>
    ) {
        // The order matters: the toast flag must be set before saveSettings so the savedSettings
        // observer shows the result.
        isNeedToShowSaveSettingsToast = true
        settingsModel.uncheckedCategories =
            getUncheckedCategories(newFilters)?.toMutableList()
        widgetSettingsViewModel.saveSettings(settingsModel)
        categoryArrayString = getSelectedCategoryString(newFilters)
        filterTime = getTimeFilterValue(newFilters)
        // Same value as INITIAL_PAGE_INDEX, so the new query starts again from the first page.
        pageStart = 1
        val filters =
            getFiltersByName(
                newFilters,
                getString(R.string.one_widget_offers_overview_title_validity)
            )
        // The first and second filters of the validity group are the from and to dates; a missing
        // filter gives a null bound.
        val filterFromDate = filters?.getOrNull(0)?.value
        val filterToDate = filters?.getOrNull(1)?.value
        filterFromTime = filterFromDate?.let {
            OneFilterBottomSheet.DATE_FORMAT.parse(it)?.time
        }
        filterToTime = filterToDate?.let {
            OneFilterBottomSheet.DATE_FORMAT.parse(it)?.time
        }
        // The adapter is cleared first because setAdapter appends, so page 1 of the new query
        // replaces the old items.
        overviewListAdapter.clear()
        loadOffers(filterFromTime, filterToTime)
    }

    /**
     * Returns the filters of the first group with that name, or null when there is no such group.
     */
    protected fun getFiltersByName(
        filterGroups: List<FilterGroup>,
        name: String
    ) = filterGroups.firstOrNull { it.name == name }?.filters

    private fun getUncheckedCategories(
        filterGroups: List<FilterGroup>
    ): List<String>? {
        // Names of the deselected category filters; null when there is no categories group.
        return getFiltersByName(filterGroups, categoriesName)?.filterNot { it.selected }
            ?.map { it.name }
    }

    private fun getSelectedCategoryString(
        filterGroups: List<FilterGroup>
    ): String {
        // An empty group list gives the null-value string resource. With no categories group,
        // toString on the null list gives the text "null"; with "A" and "B" selected it gives
        // ["A", "B"].
        return if (filterGroups.isEmpty()) {
            getString(R.string.one_widget_offers_null)
        } else {
            getFiltersByName(filterGroups, categoriesName)?.filter { it.selected }
                ?.map { "\"${it.name}\"" }.toString()
        }
    }

    private fun getTimeFilterValue(
        filterGroups: List<FilterGroup>
    ): Long {
        // Parses the first filter of the first date group; if that value is missing, the default
        // time is used.
        return filterGroups.firstOrNull { it.type == FilterGroup.Type.DATE }?.filters?.firstOrNull()?.value?.let {
            OneFilterBottomSheet.DATE_FORMAT.parse(it)?.time
        } ?: getDefaultTimeFilterValue()
    }

    private fun initRecycler() {
        // Setup runs only while the recycler has no adapter, so the decoration and scroll listener
        // are not added twice.
        if (recyclerView.adapter == null) {
            val layoutManager = LinearLayoutManager(
                requireContext()
            )
            recyclerView.layoutManager = layoutManager
            recyclerView.adapter = overviewListAdapter
            recyclerView.addItemDecoration(TileItemDecoration())
            recyclerView.addOnScrollListener(object :
                OneWidgetOffersPaginationListener(layoutManager) {

                // isLoading is set before the request so the listener does not fire again; later
                // pages are requested with the saved date bounds.
                override fun loadMoreItems() {
                    isLoading = true
                    pageStart++
                    loadOffers(filterFromTime, filterToTime)
                }

                override fun isLastPage(): Boolean {
                    return isLastPage
                }

                override fun isLoading(): Boolean {
                    return isLoading
                }
            })
        }
    }

    /**
     * The page size is fixed at 500; setAdapter compares the returned count with this value to
     * decide whether this is the last page.
     */
    private fun loadOffers(startDateTime: Long? = null, endDateTime: Long? = null) {
        offersLoaderLiveData.value = true
        viewModel.loadFilteredOffers(
            requireContext(),
            startDateTime,
            endDateTime,
            categoryArrayString,
            favoritesIds,
            pageStart,
            OFFERS_PER_PAGE
        )
    }

    /**
     * Open so subclasses can change how results are handled; the default hides the error view and
     * appends the items.
     */
    open fun onOffersListReady(offersList: List<OfferItem>?) {
        hideErrorView()
        setAdapter(offersList, false)
    }

    protected fun setAdapter(offersList: List<OfferItem>?, isNeedToRefreshAdapter: Boolean) {
        // Each item is copied with its favorite flag taken from settingsModel.favorites and the
        // tile's default image; a null list becomes empty.
        val offers = offersList?.map {
            it.copy(
                favorite = settingsModel.favorites.contains(it.id),
                defaultImageUrl = viewModel.tileConfigValues?.defaultImage ?: ""
            )
        } ?: listOf()

        // An empty first page only shows the snackbar. An empty later page sets isLastPage,
        // because 0 is not 500, and appends nothing; a page of 120 items also ends paging.
        if (offers.isEmpty() && pageStart == INITIAL_PAGE_INDEX) showSnackbar()
        else {
            if (isNeedToRefreshAdapter) {
                // A refresh replaces the whole list and leaves isLastPage unchanged.
                overviewListAdapter.submitList(offers)
            } else {
                // a page shorter than the requested size is the last one
                isLastPage = offers.size != OFFERS_PER_PAGE
                overviewListAdapter.addItems(offers)
            }
            isLoading = false
        }
        offersLoaderLiveData.value = false
    }

    private fun showSnackbar() {
        Snackbar.make(
            recyclerView,
            getString(R.string.one_widget_offers_overview_no_results),
            Snackbar.LENGTH_LONG
        ).show()
    }

    /**
     * Error shows only a message and keeps the list visible. Empty swaps to the error view.
     * Network and connection errors do both. In every case the loader is cleared so the menu
     * becomes usable again.
     */
    internal fun handleError(errorState: OffersState<*>) {
        when (errorState) {
            is OffersState.Error<*> -> showError()
            is OffersState.Empty<*> -> showErrorView()
            is OffersState.NetworkError<*> -> {
                showNetworkError()
                showErrorView()
            }
            is OffersState.NoConnectionError<*> -> {
                showNoConnection()
                showErrorView()
            }
            else -> Unit
        }
        if (isLoading) {
            if (pageStart > INITIAL_PAGE_INDEX) pageStart--
            isLoading = false
        }
        offersLoaderLiveData.value = false
    }

    /**
     * Sends the screen-view event for the filter settings sheet; callers use it when the sheet is
     * opened.
     */
    fun trackFilterBottomSheetEvent() {
        viewModel.trackEvent("Filtereinstellungen", type = EventType.SCREEN_VIEW)
    }

    /**
     * The date group is identified by the validity title, the same text filterChanged uses to look
     * up the date filters.
     */
    private val dateGroupName by lazy {
        getString(R.string.one_widget_offers_overview_title_validity)
    }

    /**
     * Shows the error text in place of the list; hideErrorView reverses this.
     */
    private fun showErrorView() {
        errorMessageTextView.visible()
        recyclerView.gone()
    }

    fun hideErrorView() {
        errorMessageTextView.gone()
        recyclerView.visible()
    }
}
