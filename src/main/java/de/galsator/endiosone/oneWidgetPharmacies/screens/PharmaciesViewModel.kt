/*
 * Drives a map screen with two tabs, emergency services and pharmacies, and keeps Compose state
 * for the map, the loaded list and a detail bottom sheet. Switching tabs moves the map origin,
 * clears its markers and the sheet, reloads data for the visible region and records a screen view.
 * Emergency data is fetched around the map's last known location, using a radius taken from the
 * visible region. Pharmacy data is fetched with a query built from the visible bounds. Each load
 * first publishes a Loading state, and only a success result is copied into the map's model list;
 * clicking a marker fills the bottom sheet.
 */
package de.galsator.endiosone.oneWidgetPharmacies.screens

import android.app.Application
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.VisibleRegion
import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.logging.OneLogger
import de.galsator.endiosone.foundation.model.media.MediaSource
import de.galsator.endiosone.foundation.model.tile.TileData
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.foundation.theme.domain.style.OneStyles
import de.galsator.endiosone.oneDetailActivity.service.OneDetailService
import de.galsator.endiosone.oneWidgetPharmacies.R
import de.galsator.endiosone.oneWidgetPharmacies.domain.models.OneWidgetPharmaciesPharmacyMergedModel
import de.galsator.endiosone.oneWidgetPharmacies.domain.models.toMediaSource
import de.galsator.endiosone.oneWidgetPharmacies.domain.models.contenthub.OneWidgetPharmaciesQueryBody
import de.galsator.endiosone.oneWidgetPharmacies.domain.repository.PharmaciesEmergencyRepository
import de.galsator.endiosone.oneWidgetPharmacies.domain.repository.PharmaciesPharmacyRepository
import de.galsator.endiosone.oneWidgetPharmacies.screens.mapper.EmergenciesDataMapper
import de.galsator.endiosone.oneWidgetPharmacies.screens.model.PharmaciesUiState
import de.galsator.endiosone.oneWidgetPharmacies.screens.model.mapToState
import de.galsator.endiosone.oneWidgetPharmacies.screens.views.bottomSheet.DetailBottomSheetState
import de.galsator.endiosone.oneWidgetPharmacies.screens.views.map.MapState
import de.galsator.endiosone.oneWidgetPharmacies.screens.views.oneTabView.TabItem
import de.galsator.endiosone.oneWidgetPharmacies.screens.views.oneTabView.isEmergencyService
import de.galsator.endiosone.oneWidgetPharmacies.utils.DispatcherProvider
import de.galsator.endiosone.oneWidgetPharmacies.utils.LocationProvider
import de.galsator.endiosone.oneWidgetPharmacies.utils.OneWidgetPharmaciesHelper
import de.galsator.endiosone.oneWidgetPharmacies.utils.getMapVisibleRadius
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class PharmaciesViewModel(
    private val application: Application,
    private val pharmacyRepository: PharmaciesPharmacyRepository,
    private val emergencyRepository: PharmaciesEmergencyRepository,
    private val locationProvider: LocationProvider,
    private val emergenciesDataMapper: EmergenciesDataMapper,
    private val tileDataContainer: TileDataContainer,
    private val dispatcherProvider: DispatcherProvider,
    private val logger: OneLogger,
    private val widgetId: Long,
    private val analyticsHelper: AnalyticsHelper,
    val oneStyles: OneStyles
) : ViewModel() {

    private val tag: String = PharmaciesViewModel::class.java.simpleName

    /**
     * German locale, so month names in the detail model's dates come out in German; it is handed
     * to getDetailModel on every marker click.
     */
    private val dateFormat: SimpleDateFormat = SimpleDateFormat(
        "dd.MMMM HH:mm", Locale.GERMANY
    )

    /**
     * Although lazy, this is first read while userLocationState and mapState are initialised, so
     * the config location is fetched during construction.
     */
    private val defaultLocation: LatLng by lazy { locationProvider.getConfigLocation() }

    /**
     * Backed by Compose state and starting at the config location until getUserLocation emits; it
     * is read only through getOriginLocation for the emergency tab.
     */
    private val userLocationState = mutableStateOf(defaultLocation)
    private var userLocation: LatLng
        get() = userLocationState.value
        set(value) { userLocationState.value = value }

    /**
     * Looked up by widgetId on first access, which happens while detailBottomSheetState is built;
     * it may be null.
     */
    val configValues: TileData? by lazy {
        tileDataContainer.findTileData(widgetId)
    }

    /**
     * Changed only by onTabSelected, and loadData picks the data source from it.
     */
    var activeTabItem: TabItem = TabItem.EmergencyService
        private set
    val tabItems: List<TabItem> = listOf(TabItem.EmergencyService, TabItem.Pharmacies)
    val mapState: MutableState<MapState> = mutableStateOf(MapState(defaultLocation))

    /**
     * Null until the first load starts, then Loading, then whatever state the repository result
     * maps to.
     */
    val pharmaciesUiState: MutableState<PharmaciesUiState<List<OneWidgetPharmaciesPharmacyMergedModel>>?> = mutableStateOf(null)
    var detailBottomSheetState: MutableState<DetailBottomSheetState> = mutableStateOf(
        DetailBottomSheetState(
            defaultImage = configValues?.defaultImage ?: ""
        )
    )

    /**
     * Scales the note style's font size by TEXT_SIZE_MULTIPLIER, so 12sp becomes 15f; falls back
     * to defaultValue when the style has no font.
     */
    fun fetchTabTextSize(defaultValue: Float): Float {
        return oneStyles.text.note.attributes.font?.let {
            (it.textSizeSP * TEXT_SIZE_MULTIPLIER).toFloat()
        } ?: defaultValue
    }

    /**
     * Replaces only the location and keeps the current markers; loadEmergencies uses this location
     * as its query centre.
     */
    fun updateLastKnownLocation(location: LatLng) {
        mapState.value = mapState.value.copy(lastKnownLocation = location)
    }

    /**
     * The emergency path needs the whole region to work out a radius, while the pharmacy path
     * needs only its bounds; on the pharmacies tab a null region means nothing is loaded.
     */
    fun loadData(visibleRegion: VisibleRegion?) {
        if (activeTabItem.isEmergencyService) {
            loadEmergencies(visibleRegion)
        } else {
            loadPharmacies(visibleRegion?.latLngBounds)
        }
    }

    fun getUserLocation(onLocation: () -> Unit = {}) {
        // The flow runs upstream on the io dispatcher and is collected on viewModelScope. The
        // empty catch drops errors, so a failing flow leaves both locations as they are. A failed
        // Result falls back to the config location. onLocation runs once both are set.
        viewModelScope.launch {
            locationProvider.requestLastKnownUserLocation()
                .catch { }
                .flowOn(dispatcherProvider.io)
                .collect { latLng ->
                    val location = latLng.getOrDefault(locationProvider.getConfigLocation())
                    updateLastKnownLocation(location)
                    userLocation = location
                    onLocation()
                }
        }

    }

    fun onTabSelected(tabItem: TabItem, visibleRegion: VisibleRegion?) {
        // The map location is set before loadData because loadEmergencies reads mapState's
        // lastKnownLocation as its query centre. Emptying modelList removes the previous tab's
        // markers while the new data loads.
        activeTabItem = tabItem

        mapState.value = mapState.value.copy(
            lastKnownLocation = getOriginLocation(tabItem),
            clusterItems = emptyList()
        )

        resetDetailBottomSheetState()
        loadData(visibleRegion)

        if (tabItem.isEmergencyService) {
            trackEvent("Kartenansicht: Notdienste", eventType = EventType.SCREEN_VIEW)
        } else {
            trackEvent("Kartenansicht: Apotheken", eventType = EventType.SCREEN_VIEW)
        }
    }

    fun getOriginLocation(tabItem: TabItem): LatLng {
        // The emergency tab centres on the user's location, or the config location before one
        // arrives; the pharmacies tab always uses the config location.
        return if (tabItem.isEmergencyService) {
            userLocation
        } else {
            defaultLocation
        }
    }

    fun onClusterItemClick(mergedModel: OneWidgetPharmaciesPharmacyMergedModel) {
        // The bottom sheet's defaultImage is used both inside the detail model and as the image
        // when the item has no main media.
        val defaultImage = detailBottomSheetState.value.defaultImage

        val detailModel = mergedModel.getDetailModel(
            application.getString(R.string.one_widget_pharmacies_emergency_description),
            dateFormat,
            defaultImage
        )

        val mediaSource = mergedModel.mainMedia?.let { media ->
            media.toMediaSource(defaultImage)
        } ?: MediaSource(mediaType = MediaSource.MediaType.IMAGE, url = defaultImage)

        detailBottomSheetState.value = detailBottomSheetState.value.copy(
            mediaSource = mediaSource,
            detailModel = detailModel
        )
    }

    fun trackEvent(type: String, contextName: String) {
        // For "NAVIGATION" the detail is only the current detail model's name; any other type is
        // prefixed, so "CALL" with name "X" gives "CALL - X". The event is logged as an optional
        // interaction named contextName.
        val name = if (type == "NAVIGATION") {
            OneDetailService.getDetailModel().infoModel?.name
        } else {
            "$type - ${OneDetailService.getDetailModel().infoModel?.name}"
        }
        analyticsHelper.trackEvent(
            eventType = EventType.OPTIONAL_INTERACTION, eventName = contextName, eventDetail = name
        )
    }


    fun resetDetailBottomSheetState() {
        // Clears the content but keeps defaultImage, which onClusterItemClick still needs.
        detailBottomSheetState.value = detailBottomSheetState.value.copy(
            detailModel = null,
            mediaSource = null
        )
    }

    /**
     * Overload with optional name and detail, so callers pass type by name.
     */
    fun trackEvent(view: String? = null, clickTarget: String? = null, eventType: EventType) {
        analyticsHelper.trackEvent(eventType, view, clickTarget)
    }

    fun trackBottomSheetStateAnalyticsEvents(state: Int) {
        // Any other sheet state records no event.
        when (state) {
            // bottom sheet expanded
            3 -> {
                trackEvent("Detailansicht: Vollbild", eventType = EventType.SCREEN_VIEW)
            }

            // bottom sheet half expanded
            6 -> {
                trackEvent("Detailansicht: minimiert", eventType = EventType.POP_UP_VIEW)
            }
        }
    }

    private fun loadPharmacies(searchBounds: LatLngBounds?) {
        viewModelScope.launch {
            val query = application.getString(R.string.one_widget_pharmacies_query)
            // With null bounds nothing happens at all, not even the Loading state.
            searchBounds?.let { bounds ->

                val format = String.format(
                    Locale.US,
                    query,
                    widgetId,
                    bounds.southwest.latitude,
                    bounds.northeast.latitude,
                    bounds.southwest.longitude,
                    bounds.northeast.longitude
                )

                logger.d(tag, "query: ${format}")

                // Joins widgetId and the bounds' string form with a comma.
                val ids = listOf(widgetId, searchBounds).joinToString(",")

                val pharmaciesQueryBody = OneWidgetPharmaciesQueryBody(
                    query = format,
                    queryParams = ids
                )

                pharmaciesUiState.value = PharmaciesUiState.Loading()
                val pharmaciesModel = pharmacyRepository.getPharmaciesModel(pharmaciesQueryBody)

                // This local shadows the property, hence the this@PharmaciesViewModel qualifier
                // below. A success result is mapped by merging the pharmacies' select list.
                val pharmaciesUiState = pharmaciesModel.mapToState {
                    with(OneWidgetPharmaciesHelper) { it.data.pharmacies.select.merged() }
                }
                this@PharmaciesViewModel.pharmaciesUiState.value = pharmaciesUiState
                onSuccessUpdateMapState(
                    pharmaciesUiState
                )
            }
        }
    }

    private fun loadEmergencies(visibleRegion: VisibleRegion?) {
        viewModelScope.launch {
            pharmaciesUiState.value = PharmaciesUiState.Loading()
            // The centre comes from mapState, which onTabSelected or updateLastKnownLocation sets;
            // the distance comes from the visible region.
            emergencyRepository.getEmergenciesModel(
                latitude = mapState.value.lastKnownLocation.latitude,
                longitude = mapState.value.lastKnownLocation.longitude,
                radius = visibleRegion.getMapVisibleRadius()
            ).apply {
                val pharmaciesUiState = mapToState {
                    emergenciesDataMapper.mapEmergenciesModelToMergedModels(
                        it.emergencies
                    )
                }
                this@PharmaciesViewModel.pharmaciesUiState.value = pharmaciesUiState
                onSuccessUpdateMapState(
                    pharmaciesUiState
                )
            }
        }
    }

    /**
     * Non-success states leave modelList untouched, so after a tab switch a failed load keeps the
     * map empty, while a failed reload keeps the old markers.
     */
    private fun onSuccessUpdateMapState(uiState: PharmaciesUiState<List<OneWidgetPharmaciesPharmacyMergedModel>>) {
        (uiState as? PharmaciesUiState.Success)?.let {
            mapState.value = mapState.value.copy(
                clusterItems = it.entity
            )
        }
    }

    companion object {
        private const val TEXT_SIZE_MULTIPLIER = 1.25
    }
}
