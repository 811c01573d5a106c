/*
 * Small helpers for the places widget. loadSavedSearches turns stored JSON into a mutable list of
 * saved searches, or falls back to one search built from the widget config. openDetailsScreen
 * turns a search result into the shared detail model and then opens the detail activity.
 * getDisplayMetrics reads the screen metrics through the API that fits the running SDK level.
 */
package de.galsator.endiosone.oneWidgetPlaces.util

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.util.DisplayMetrics

import com.google.gson.Gson

import de.galsator.endiosone.oneDetailActivity.mvp.view.OneDetailActivity
import de.galsator.endiosone.oneDetailActivity.service.OneDetailService
import de.galsator.endiosone.oneWidgetPlaces.domain.models.OneWidgetPlacesSavedSearchList
import de.galsator.endiosone.oneWidgetPlaces.domain.models.SavedSearch
import de.galsator.endiosone.oneWidgetPlaces.domain.models.SearchResult

internal fun loadSavedSearches(jsonString: String?, config: PlacesWidgetConfigValues?): MutableList<SavedSearch> {

    val savedSearches =
        if (jsonString.isNullOrEmpty()) {
            // Example: with null or empty JSON and a config whose searchTerm is "cafe", the result
            // is one SavedSearch("cafe", true). With no config as well, the result is an empty
            // list.
            if (config == null)
                ArrayList<SavedSearch>()
            else
                mutableListOf(SavedSearch(config.searchTerm, true))
        } else {
            Gson().fromJson(jsonString, OneWidgetPlacesSavedSearchList::class.java).savedSearches
        }
    // remove saved search with no name
    return savedSearches.filter { savedSearch -> savedSearch.name.length > 0 }.toMutableList()
}

internal fun openDetailsScreen(place: SearchResult, activity: Activity, placesPhotoTileImageUrl: String?) {
    // The Intent below carries no extras, so the detail data passes through this shared property,
    // which must be set before the activity starts.
    OneDetailService.detailModel = OneWidgetPlacesHelper.toDetailModel(place, placesPhotoTileImageUrl)
    activity.startActivity(Intent(activity, OneDetailActivity::class.java))
}

internal fun Activity.getDisplayMetrics(): DisplayMetrics =
        DisplayMetrics().also { dm ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // From API R the activity's display is nullable; when it is null, dm keeps the
                // default values of a new DisplayMetrics.
                this.display?.getRealMetrics(dm)
            } else {
                this.windowManager.defaultDisplay.getMetrics(dm)
            }
        }
