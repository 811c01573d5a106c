/*
 * Loads public-transport connections for a filter into the view state and tracks whether the
 * current route is a stored favourite. A load builds a request from the filter, config values and
 * preferences, wraps the repository call in progress events, maps the response to its connection
 * list, then rebuilds the favourite model and re-queries the favourites repository. Toggling a
 * favourite writes to the repository, sends an analytics event and pushes the new flag directly.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.connections

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.preferences.OnePreferences
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.viewmodel.mapToState
import de.galsator.endiosone.foundation.views.utils.getContext
import de.galsator.endiosone.oneWidgetPublicTransport.data.network.models.responses.ConnectionModel
import de.galsator.endiosone.oneWidgetPublicTransport.domain.repository.FavouritesRepository
import de.galsator.endiosone.oneWidgetPublicTransport.domain.repository.PublicTransportRepository
import de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.connections.model.ConnectionFilterModel
import de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.connections.model.ConnectionRequestBuilder
import de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.favorites.models.FavoriteModel
import de.galsator.endiosone.oneWidgetPublicTransport.presentation.utils.PublicTransportConfigValues
import kotlinx.coroutines.launch

class ConnectionViewModel(
    app: Application,
    val configValues: PublicTransportConfigValues?,
    private val preferences: OnePreferences,
    private val repository: PublicTransportRepository,
    private val favouritesRepository: FavouritesRepository,
    private val analyticsHelper: AnalyticsHelper
) : StatefulViewModel<List<ConnectionModel>>(app) {

    /**
     * Replaced by the init call to refreshFavourite, and becomes null when configValues is null.
     */
    private var selectedFavoriteModel: FavoriteModel? = FavoriteModel()

    private val _isFavouriteRoute = MutableLiveData<Boolean>()

    /**
     * Runs after the property initializers, so the favourite model and LiveData already exist when
     * the first load starts.
     */
    init {
        loadConnections(ConnectionFilterModel.DEFAULT)
        refreshFavourite()
    }

    fun isFavouriteRoute(): LiveData<Boolean> {
        return _isFavouriteRoute
    }

    /**
     * Returns the launched Job; the state is set only after the suspending repository call
     * finishes.
     */
    fun loadConnections(connectionFilterModel: ConnectionFilterModel) = viewModelScope.launch {
        val body = ConnectionRequestBuilder()
            .connectionFilterModel(connectionFilterModel)
            .configs(configValues)
            .preferences(preferences)
            .build()

        // Progress is shown before the request and hidden after the state is set.
        localViewEvents.value = ViewEvent.Progress(true)
        localState.value =
            repository.getConnectionsModel(body).mapToState {
                it.connections
            }
        localViewEvents.value = ViewEvent.Progress(false)

        // Repeated after every load so the flag follows the rebuilt favourite model.
        refreshFavourite()
    }


    fun changeTheFavourite(isSelected: Boolean) = viewModelScope.launch {
        // With a null model no repository call or analytics event happens, yet the flag below is
        // still set to isSelected.
        selectedFavoriteModel?.let {
            val changedTo = if (isSelected.not()) {
                favouritesRepository.removeFromFavourites(it)
                "Verbindung entfavorisiert"
            } else {
                favouritesRepository.addToFavourites(it)
                "Verbindung favorisiert"
            }

            analyticsHelper.trackEvent(
                EventType.OPTIONAL_INTERACTION,
                changedTo
            )
        }
        _isFavouriteRoute.value = isSelected
    }

    private fun refreshFavourite() {
        selectedFavoriteModel = configValues?.createFavoriteRout(getContext())

        // The route counts as favourite if the repository knows it
        viewModelScope.launch {
            // The flag is false when the model is null or getFavorite returns null.
            this@ConnectionViewModel._isFavouriteRoute.value =
                selectedFavoriteModel?.let {
                    favouritesRepository.getFavorite(it)
                } != null
        }
    }
}
