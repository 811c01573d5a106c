/*
 * Loads parking spots for one widget and publishes them to observers through LiveData. It does
 * this in two stages: one repository call fetches all spots, then one occupancy call is made per
 * matching spot. First, the distinct categories of every spot are posted. Next, spots are kept by
 * the chosen categories and given their occupancy. Finally, occupied spots are optionally dropped
 * before the list is posted. `mapToState` separately turns a `DomainResult` into the UI-facing
 * `SmartParkingState`.
 */
package de.galsator.endiosone.oneWidgetSmartParking.screens.fragments

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.galsator.endiosone.foundation.logging.OneLogger
import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.oneWidgetSmartParking.models.OneWidgetSmartParkingQueryBody
import de.galsator.endiosone.oneWidgetSmartParking.models.OneWidgetSmartParkingSettings
import de.galsator.endiosone.oneWidgetSmartParking.models.OneWidgetSmartParkingSpot
import de.galsator.endiosone.oneWidgetSmartParking.network.OneWidgetSmartParkingRepository
import de.galsator.endiosone.oneWidgetSmartParking.tile.SmartParkingConfigValues
import de.galsator.one.contenthublibrary.AdditionalInformation
import de.galsator.one.contenthublibrary.Category
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

private const val UNKNOWN_ERROR = "Unknown error"

/**
 * The Network and NoConnection checks must come before the general Error branch, because `when`
 * takes the first match. Otherwise those subtypes would fall into a plain Error carrying their
 * message, or "Unknown error" when the message is null.
 */
fun <T, R> DomainResult<T>.mapToState(transformation: (T) -> R): SmartParkingState<R> {
    return when (this) {
        is DomainResult.Success -> SmartParkingState.Success(transformation(data))
        is DomainResult.Error.Network -> SmartParkingState.NetworkError()
        is DomainResult.Error.NoConnection -> SmartParkingState.NoConnectionError()
        is DomainResult.Error -> SmartParkingState.Error(error = message ?: UNKNOWN_ERROR)
        is DomainResult.Empty -> SmartParkingState.Empty()
    }
}

class OneWidgetSmartParkingViewModel(
    val widgetId: Long,
    private val logger: OneLogger,
    private val smartParkingRepository: OneWidgetSmartParkingRepository,
    private val tileDataContainer: TileDataContainer,
) : ViewModel() {
    private val logTag = OneWidgetSmartParkingViewModel::class.java.simpleName

    /**
     * This receives the category- and occupancy-filtered spots on success, and an empty list on
     * Empty or Error, so observers always get a value after a load.
     */
    val parkingSpotsLiveData = MediatorLiveData<List<OneWidgetSmartParkingSpot?>?>()

    val categoriesLiveData = MediatorLiveData<List<Category>?>()

    /**
     * Server timestamps are rendered as day.month.year hour:minute in 24-hour form.
     */
    private val dateFormat = SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.GERMAN)
    /**
     * This is resolved on first access only and stays null if the container has no tile data for
     * this widget id.
     */
    val tileWidgetConfig by lazy { tileDataContainer.findTileData(widgetId)?.let{SmartParkingConfigValues(it)} }

    fun loadSpots(queryBody: OneWidgetSmartParkingQueryBody) {
        viewModelScope.launch {
            smartParkingRepository.getParkingSpots(queryBody).run {
                when (this) {
                    is DomainResult.Success -> {
                        // The spot list is read from the nested response payload's `select` field.
                        this.data.data.SmartParkingSpots.select.also { spots: List<OneWidgetSmartParkingSpot> ->
                            val allCategories: MutableList<Category> = mutableListOf()
                            spots.forEach { oneWidgetSmartParkingSpot -> allCategories.addAll(oneWidgetSmartParkingSpot.categories) }

                            // Categories are collected from all fetched spots before any category
                            // filtering, so every category offered by the data is posted, with
                            // duplicates removed via `distinct`.
                            categoriesLiveData.postValue(allCategories.distinct())

                            // A spot passes only if it carries every chosen category, so an empty
                            // chosen list keeps all spots.
                            spots.filter { oneWidgetSmartParkingSpot -> oneWidgetSmartParkingSpot.categories.containsAll(OneWidgetSmartParkingSettings.chosenCategories) }
                                .run {
                                    // Occupancy is fetched one spot after another before filtering
                                    this.forEach {
                                        // Each call suspends until its response arrives and then
                                        // writes `occupied` directly on the spot object. A spot
                                        // whose occupancy request returns Empty or Error keeps
                                        // whatever `occupied` value it already had.
                                        getOccupancyForSpot(it)
                                    }
                                    this.filter {
                                        // The setting is read at filtering time, after all
                                        // occupancy calls have finished.
                                        if (OneWidgetSmartParkingSettings.filterFreeSpots) {
                                            !it.occupied
                                        } else {
                                            true
                                        }
                                    }
                                }.let {
                                    parkingSpotsLiveData.postValue(it)
                                }

                        }
                    }
                    is DomainResult.Empty -> {
                        logger.w(logTag, "Nothing found")
                        // An empty list is posted rather than nothing, so the UI replaces any
                        // previously shown spots.
                        parkingSpotsLiveData.postValue(emptyList())
                    }
                    is DomainResult.Error -> {
                        logger.w(
                            logTag,
                            "Failed to fetch smart parking data: $message"
                        )
                        parkingSpotsLiveData.postValue(emptyList())
                    }
                }
            }
        }
    }

    private suspend fun getOccupancyForSpot(parkingSpot: OneWidgetSmartParkingSpot) {
        smartParkingRepository.getOccupancy(parkingSpot.deviceId).run {
            when (this) {
                is DomainResult.Success -> {
                    this.data.apply {
                        val serverTime = time

                        // The server reports occupancy as an integer, and only 1 counts as
                        // occupied.
                        parkingSpot.occupied = occupied.toBoolean()

                        // The server time is passed to `Date` as milliseconds since the epoch and
                        // attached to the spot as a human-readable note.
                        parkingSpot.additionalInformation.add(
                            AdditionalInformation(
                                String.format(
                                    Locale.getDefault(),
                                    "Timestamp from server: %s",
                                    dateFormat.format(Date(serverTime))
                                )
                            )
                        )
                    }
                }
                is DomainResult.Empty -> {
                    logger.w(logTag, "Nothing found")
                }
                is DomainResult.Error -> {
                    logger.w(
                        logTag,
                        "Failed to fetch occupancy data for deviceId: ${parkingSpot.deviceId} with message:$message"
                    )
                }
            }
        }
    }

    /**
     * Only exactly 1 maps to true; for example, 0, 2 or -1 all give false.
     */
    private fun Int.toBoolean(): Boolean {
        return this == 1
    }
}
