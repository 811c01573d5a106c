/*
 * Shows the large-widget offer list on top of the base list fragment, adding sorting, validity and
 * favourites filters. The base class hands loaded offers to onOffersListReady, which keeps them
 * and asks the redemption view model to check them. Each offerChecks emission merges redemption
 * data into the kept list, then sortOffers orders it and passes it to the adapter. A sort-only
 * filter change re-sorts the adapter's current items, while any other change lets the base class
 * reload. Favourite changes, from the list or from the detail screen result, are written into
 * settingsModel.favorites and saved through widgetSettingsViewModel.
 */
package de.galsator.endiosone.oneWidgetOffersLarge.screens.fragments

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.view.MenuHost
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.maps.model.LatLng

import de.galsator.endiosone.details.R as DetailsR
import de.galsator.endiosone.foundation.components.UserComponent
import de.galsator.endiosone.foundation.fragment.collectFlowLifeCycleAware
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.location.OneLocationContainer
import de.galsator.endiosone.foundation.views.pickers.filter.Filter
import de.galsator.endiosone.foundation.views.pickers.filter.FilterGroup
import de.galsator.endiosone.foundation.views.pickers.filter.OneFilterBottomSheet
import de.galsator.endiosone.oneWidgetOffers.R as OffersR
import de.galsator.endiosone.oneWidgetOffers.adapters.OneWidgetOffersOverviewListAdapter
import de.galsator.endiosone.oneWidgetOffers.models.overview.OfferItem
import de.galsator.endiosone.oneWidgetOffers.models.overview.OneWidgetOffersCategory
import de.galsator.endiosone.oneWidgetOffers.screens.fragments.OffersListFragment
import de.galsator.endiosone.oneWidgetOffers.utils.OfferClickListener
import de.galsator.endiosone.oneWidgetOffersLarge.R
import de.galsator.endiosone.oneWidgetOffersLarge.adapters.OneWidgetOffersOverviewListAdapterLarge
import de.galsator.endiosone.oneWidgetOffersLarge.databinding.OneWidgetOffersListFragmentLargeBinding
import de.galsator.endiosone.oneWidgetOffersLarge.models.OneWidgetOffersCheckBody
import de.galsator.endiosone.oneWidgetOffersLarge.models.OneWidgetOffersOfferIds
import de.galsator.endiosone.oneWidgetOffersLarge.network.redemption.OneWidgetOffersRedemptionViewModel
import de.galsator.endiosone.oneWidgetOffersLarge.network.users.OneWidgetOffersUsersViewModel
import de.galsator.endiosone.oneWidgetOffersLarge.screens.activities.OffersDetailActivityLarge
import de.galsator.endiosone.oneWidgetOffersLarge.utils.SortOption

import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

/**
 * Passes itself to the adapter as the OfferClickListener, so favourite and offer taps in the list
 * come back to favoriteClicked and offerClicked.
 */
internal class OffersListFragmentLarge :
    OffersListFragment(R.layout.one_widget_offers_list_fragment_large),
    OfferClickListener {
    companion object {
        const val DEPENDENT_USER_SHARED_PREF_KEY = "DEPENDENT_USER_CODE"
        /**
         * Location.distanceBetween writes the distance in meters to index 0 and the bearings to
         * indexes 1 and 2, but only index 0 is read.
         */
        const val DEFAULT_DISTANCE_RESULTS_ARRAY_SIZE = 3
    }

    private val binding by viewBinding(OneWidgetOffersListFragmentLargeBinding::bind)
    private val locationContainer: OneLocationContainer by inject()
    /**
     * Read once from storage when the fragment is constructed. It stands in for offers that lack
     * coordinates and for a null location update.
     */
    private val lastKnownLocation =
        locationContainer.getLastKnownUserLocationFromStorage().let { LatLng(it.latitude, it.longitude) }
    /**
     * Starts at the stored location and is only replaced by the observer that updateMyLocation
     * registers.
     */
    private var currentUserLocation: LatLng = lastKnownLocation
    /**
     * View lifecycle owner that the location observer is registered with, so it is added once per
     * view.
     */
    private var locationObserverOwner: LifecycleOwner? = null
    /**
     * Raw list from the last onOffersListReady call, kept so each redemption check can be merged
     * into it; null before the first load.
     */
    private var offersWithoutRedemptions: List<OfferItem>? = null
    /**
     * Lazy because getString needs an attached context; the name is also the key for finding the
     * sort group and for spotting sort-only changes in filterChanged.
     */
    private val sortingName by lazy { getString(R.string.one_widget_offers_overview_title_sorting) }
    private val favouritesName by lazy {
        getString(R.string.one_widget_offers_overview_title_favorites)
    }
    /**
     * Scoped to the base view model's widget id; resolved lazily on first use.
     */
    private val redemptionViewModel: OneWidgetOffersRedemptionViewModel by inject { parametersOf(viewModel.widgetId) }
    private val usersViewModel: OneWidgetOffersUsersViewModel by inject()

    /**
     * Matches the sort filter that getFilterGroups marks as selected, so the first list is sorted
     * the same way the picker shows.
     */
    private var sortOption: SortOption = SortOption.SORT_OPTION_NEWEST

    override var overviewListAdapter: OneWidgetOffersOverviewListAdapter<*> =
        OneWidgetOffersOverviewListAdapterLarge(this)

    override val bottomFilterSheet: OneFilterBottomSheet get() = binding.bottomFilterSheet

    override val errorMessageTextView: TextView get() = binding.errorMessageTextView

    override val recyclerView: RecyclerView get() = binding.recyclerView

    override val menuId: Int get() = R.menu.one_widget_offers_menu_list_large

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Shows the progress overlay while loading and invalidates the host menu so it is rebuilt
        // for the new state.
        offersLoaderLiveData.observe(viewLifecycleOwner) { isLoading ->
            binding.flProgress.isVisible = isLoading
            (activity as? MenuHost)?.invalidateMenu()
        }

        // Merges by id: an offer with id 7 and a check with offerId 7 gets that check's
        // redemptions, left and almostGone; offers without a check stay unchanged. If no list was
        // kept, an empty list is sorted and shown.
        collectFlowLifeCycleAware(redemptionViewModel.offerChecks) { offerChecks ->
            val offers = offersWithoutRedemptions?.map { offerItem ->
                offerChecks.firstOrNull { it.offerId == offerItem.id }
                    ?.let {
                        offerItem.copy(redemptions = it.redemptions, redemptionsLeft = it.left, almostGone = it.almostGone)
                    } ?: offerItem
            } ?: mutableListOf()

            sortOffers(offers, false)
        }

        // Guests get a dependent-user session status generated from the preferences.
        if (!UserComponent.getUserService().isLoggedIn()) {
            usersViewModel.generateDependentUserSessionStatus(preferences)
        }
    }

    override fun getFilterGroups(
        allCategories: List<OneWidgetOffersCategory>,
        shouldAddDateFilter: Boolean?
    ): List<FilterGroup> {
        // The base groups are built without a date filter, because this method adds its own
        // validity group with start and end dates.
        val filters = super.getFilterGroups(allCategories, false).toMutableList()

        // Each group is inserted at index 0, so the final order is sorting, validity, favourites,
        // then the base groups.
        filters.add(
            index = 0,
            element = FilterGroup(
                name = favouritesName,
                type = FilterGroup.Type.CHECKBOX,
                filters = listOf(
                    Filter(
                        name = getString(R.string.one_widget_offers_overview_filter_favorites),
                        iconResource = OffersR.drawable.one_widget_offers_favorite
                    )
                )
            )
        )

        filters.add(
            index = 0,
            element = FilterGroup(
                name = getString(OffersR.string.one_widget_offers_overview_title_validity),
                type = FilterGroup.Type.DATE,
                filters = listOf(
                    Filter(
                        name = getString(OffersR.string.one_widget_offers_overview_title_validity_date),
                        iconResource = OffersR.drawable.one_widget_offers_date_icon
                    ),
                    Filter(
                        name = getString(R.string.one_widget_offers_overview_title_validity_date_end),
                        iconResource = OffersR.drawable.one_widget_offers_date_icon
                    )
                )
            )
        )

        // The distance option is kept only when fine location is granted; otherwise takeIf yields
        // null and listOfNotNull drops it. A detached fragment also yields null, which is not
        // GRANTED.
        filters.add(
            index = 0,
            element = FilterGroup(
                name = sortingName,
                type = FilterGroup.Type.RADIO,
                filters = listOfNotNull(
                    Filter(
                        name = SortOption.SORT_OPTION_NEWEST.description,
                        iconResource = R.drawable.one_widget_offers_date_icon,
                        selected = true
                    ),
                    Filter(
                        name = SortOption.SORT_OPTION_DISTANCE.description,
                        iconResource = DetailsR.drawable.ic_pin
                    ).takeIf { fineLocationPermission() == PackageManager.PERMISSION_GRANTED },
                    Filter(
                        name = SortOption.SORT_OPTION_POPULAR.description,
                        iconResource = R.drawable.one_widget_offers_popular_icon,
                    )
                )
            )
        )

        return filters
    }

    /**
     * Reports the item as handled only for the filter button and the options destination.
     */
    override fun optionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.filterButton -> {
                bottomFilterSheet.expand()
                trackFilterBottomSheetEvent()
            }

            // The menu item id doubles as the navigation destination id.
            R.id.oneWidgetOffersOptionsFragmentLarge -> {
                findNavController().navigate(item.itemId)
            }
        }

        return listOf(
            R.id.filterButton,
            R.id.oneWidgetOffersOptionsFragmentLarge
        ).contains(item.itemId)
    }

    override fun filterChanged(newFilters: List<FilterGroup>, differences: List<FilterGroup>) {
        // Updated first so that the base reload and the local re-sort both use the newly chosen
        // order.
        setSortOption(newFilters)
        offersLoaderLiveData.value = true

        // Anything besides the sorting changed: let the base class reload the offers
        if (differences.any { it.name != sortingName }) {
            // Restricts the reload to the saved favourite ids when the favourites checkbox is
            // ticked; null lifts the restriction.
            favoritesIds = if (getShowOnlyFavoritesSelected(newFilters)) settingsModel.favorites else null
            super.filterChanged(
                newFilters = newFilters,
                differences = differences
            )
            return
        }

        // Only the sort changed, so the offers already in the adapter are reordered and the list
        // jumps to the top.
        sortOffers(overviewListAdapter.getItemsList(), true)
        recyclerView.scrollToPosition(0)
    }

    /**
     * A description with no matching SortOption, or no selected entry, leaves the current sort
     * option unchanged.
     */
    private fun setSortOption(filters: List<FilterGroup>) {
        getFiltersByName(filters, sortingName)
            ?.find { it.selected }
            ?.name
            ?.let {
                SortOption.getSortOptionByDescription(it)?.let {
                    sortOption = it
                }
            }
    }

    private fun getShowOnlyFavoritesSelected(filters: List<FilterGroup>): Boolean {
        // Only the group's first filter is checked; a missing group counts as not selected.
        return getFiltersByName(filters, favouritesName)?.firstOrNull()?.selected == true
    }

    private fun sortOffers(newData: List<OfferItem>, isNeedToRefreshAdapter: Boolean) {
        // Newest sorts by the end time of the first validity period, ascending, with null times
        // first. Popular sorts by redemptions, highest first.
        val sortedBy: List<OfferItem> = when (sortOption) {
            SortOption.SORT_OPTION_NEWEST -> {
                newData.sortedBy { it.validityPeriod.firstOrNull()?.endTime }
            }

            SortOption.SORT_OPTION_POPULAR -> {
                newData.sortedByDescending { it.redemptions }
            }

            SortOption.SORT_OPTION_DISTANCE -> {
                // Offers without both coordinates are measured from lastKnownLocation, so an offer
                // with no coordinates sorts as 0 m when the user has not moved.
                newData.sortedWith { o1, o2 ->
                    updateMyLocation()
                    val dist1 = getDistanceBetweenTwoPoints(
                        locationA = o1.place?.coordinate
                            ?.takeIf { it.latitude != null && it.longitude != null }
                            ?.let { LatLng(it.latitude!!, it.longitude!!) } ?: lastKnownLocation,
                        locationB = currentUserLocation
                    )
                    updateMyLocation()
                    val dist2 = getDistanceBetweenTwoPoints(
                        locationA = o2.place?.coordinate
                            ?.takeIf { it.latitude != null && it.longitude != null }
                            ?.let { LatLng(it.latitude!!, it.longitude!!) } ?: lastKnownLocation,
                        locationB = currentUserLocation
                    )
                    compareValues(dist1, dist2)
                }
            }
        }

        // The sorts are stable, so featured offers move to the front while keeping their order.
        // For featured values true, null, true, false this gives true, true, null, false.
        setAdapter(sortedBy.sortedByDescending { it.featured ?: false }, isNeedToRefreshAdapter)
    }

    /**
     * Only stores the list and starts the redemption check; the list is shown once offerChecks
     * emits. Offers with a null id are left out of the check body.
     */
    override fun onOffersListReady(offers: List<OfferItem>?) {
        hideErrorView()
        offersWithoutRedemptions = offers
        if (offers != null) {
            val checksBody = OneWidgetOffersCheckBody(
                checkPostRequest = OneWidgetOffersOfferIds(offers.mapNotNull { it.id }.toList())
            )

            redemptionViewModel.checkOffer(checksBody)
        }
    }

    override fun favoriteClicked(offer: OfferItem) {
        setFavoriteSettings(offer.id, offer.favorite)
    }

    /**
     * Returns early on a null id or flag. An id is added only when absent, so the favourites never
     * hold duplicates, and the whole settings model is saved each time.
     */
    private fun setFavoriteSettings(offerId: Int?, isFavorite: Boolean?) {
        offerId ?: return
        isFavorite ?: return

        isNeedToShowSaveSettingsToast = true

        val favorite = settingsModel.favorites
        if (isFavorite) {
            if (!favorite.contains(offerId)) {
                favorite.add(offerId)
            }
        } else {
            favorite.remove(offerId)
        }
        widgetSettingsViewModel.saveSettings(settingsModel)
    }

    /**
     * Returns the straight-line distance in meters between the two points.
     */
    private fun getDistanceBetweenTwoPoints(locationA: LatLng, locationB: LatLng): Float {
        val distBetweenTwoPointsResults = FloatArray(DEFAULT_DISTANCE_RESULTS_ARRAY_SIZE)
        Location.distanceBetween(
            locationA.latitude,
            locationA.longitude,
            locationB.latitude,
            locationB.longitude,
            distBetweenTwoPointsResults
        )
        return distBetweenTwoPointsResults[0]
    }

    /**
     * Returns null when the fragment has no context, so callers treat that like a denied
     * permission.
     */
    private val fineLocationPermission: () -> Int? = {
        context?.let {
            ActivityCompat.checkSelfPermission(
                it,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        }
    }

    override fun offerClicked(offer: OfferItem) {
        detailActivityLauncher.launch(OffersDetailActivityLarge.intent(requireContext(), widgetId, offer))
    }

    /**
     * Registered as a field initializer, because registerForActivityResult must be called before
     * the fragment is created.
     */
    private val detailActivityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // A missing extra reads as 0; offerId is null only when the result carries no
                // intent, and then setFavoriteSettings returns early.
                val offerId = result.data?.getIntExtra("offer_id", 0)
                val isFavorite = result.data?.getBooleanExtra("favorite", false) ?: false
                setFavoriteSettings(offerId, isFavorite)

                offerId?.let {
                    // Updates the row's favourite state in place instead of reloading the list.
                    overviewListAdapter.updateFavoriteStateButId(it, isFavorite)
                }
            }
        }

    /**
     * Does nothing without fine location. Otherwise it asks for a fresh location and observes the
     * container's live data, which replaces currentUserLocation, or restores the stored location
     * when the value is null.
     */
    private fun updateMyLocation() {
        fineLocationPermission()?.let {
            if (it == PackageManager.PERMISSION_GRANTED) {
                locationContainer.requestLastKnownUserLocation()
                if (locationObserverOwner === viewLifecycleOwner) return
                locationObserverOwner = viewLifecycleOwner
                locationContainer.userLocationLiveData.observe(viewLifecycleOwner) {
                    currentUserLocation = if (it != null) {
                        LatLng(it.latitude, it.longitude)
                    } else {
                        lastKnownLocation
                    }
                }
            }
        }
    }
}
