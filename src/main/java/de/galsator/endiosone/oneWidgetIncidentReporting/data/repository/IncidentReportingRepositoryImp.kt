/*
 * Serves the incident reporting feature by turning each repository call into a request on
 * IncidentReportingConnectApi, run on the IO context from CoroutineContextProvider and wrapped in
 * executeSafe, so every method hands back a DomainResult. Every request except the duplicate and
 * domain checks carries the mock flag and an endpoint-specific mock case from MockConfigValues.
 * State carries over between calls in two places: currentFilter, which is set from the first
 * successful map list response and then decides whether later map requests ask for incidents, and
 * UserIncidentKeysDataSource, which createIncident writes to and getMyIncidents reads. Filtered
 * list results go through CacheDataSource, keyed by the filter's hash code.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.data.repository

import android.graphics.Bitmap

import de.galsator.endiosone.foundation.caching.domain.CacheDataSource
import de.galsator.endiosone.foundation.common.coroutines.CoroutineContextProvider
import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.utils.executeSafe
import de.galsator.endiosone.foundation.utils.cache.cacheParamsDefault
import de.galsator.endiosone.foundation.utils.cache.firstInCache
import de.galsator.endiosone.oneWidgetIncidentReporting.config.MockConfigValues
import de.galsator.endiosone.oneWidgetIncidentReporting.data.dataSource.UserIncidentKeysDataSource
import de.galsator.endiosone.oneWidgetIncidentReporting.data.model.domainCheck.DomainCheckResponse
import de.galsator.endiosone.oneWidgetIncidentReporting.data.model.duplicatesList.IncidentDuplicatesResponse
import de.galsator.endiosone.oneWidgetIncidentReporting.data.model.formData.FormDataResponse
import de.galsator.endiosone.oneWidgetIncidentReporting.data.model.imageUpload.ImageUploadBody
import de.galsator.endiosone.oneWidgetIncidentReporting.data.model.imageUpload.ImageUploadResponse
import de.galsator.endiosone.oneWidgetIncidentReporting.data.model.incidentDetail.IncidentDetailResponse
import de.galsator.endiosone.oneWidgetIncidentReporting.data.model.incidentList.FilterResponse
import de.galsator.endiosone.oneWidgetIncidentReporting.data.model.incidentList.IncidentListResponse
import de.galsator.endiosone.oneWidgetIncidentReporting.data.model.newIncident.NewIncidentBody
import de.galsator.endiosone.oneWidgetIncidentReporting.data.network.IncidentReportingConnectApi
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.composables.filter.model.FilterParameterModel
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.extensions.toBase64Image

import io.ralmetra.mapscore.shared.map.coordinates.RectCoord

import kotlinx.coroutines.withContext

/**
 * Implementation of the [IncidentReportingRepository]
 * that fetches data from the API
 */
class IncidentReportingRepositoryImp(
    private val connectApi: IncidentReportingConnectApi,
    private val contextProvider: CoroutineContextProvider,
    private val cacheDataSource: CacheDataSource,
    private val userIncidentKeysDataSource: UserIncidentKeysDataSource,
    private val mockConfig: MockConfigValues,
) : IncidentReportingRepository {

    /**
     * Stays null until getIncidentList gets its first Success. While it is null, map requests send
     * returnIncidents = false, so the first call only fetches filter parameters and later calls
     * fetch incidents as well.
     */
    override var currentFilter: FilterResponse? = null

    override suspend fun getIncidentList(
        filter: FilterParameterModel,
        zoom: Int,
        visibleBounds: RectCoord
    ): DomainResult<IncidentListResponse> {
        val response = withContext(contextProvider.io()) {
            executeSafe {
                // Maps the RectCoord corners to edges: top and left come from topLeft.y and
                // topLeft.x, bottom and right from bottomRight.y and bottomRight.x.
                // returnParameter is always true, so every response may carry a filter.
                connectApi.getIncidentList(
                    zoom = zoom,
                    top = visibleBounds.topLeft.y,
                    left = visibleBounds.topLeft.x,
                    bottom = visibleBounds.bottomRight.y,
                    right = visibleBounds.bottomRight.x,
                    filterCategoryIds = filter.filterCategory,
                    filterStates = filter.filterStates,
                    filterAddress = filter.filterAddress,
                    filterNotificationNumber = filter.filterNotificationNumber,
                    filterText = filter.filterText,
                    allMatches = true,
                    isIncidentsOnly = currentFilter != null,
                    mock = mockConfig.isMockEnabled,
                    mockCase = mockConfig.caseIncidentList
                )
            }
        }
        // Runs after the request, so the returnIncidents flag above reflected the state before
        // this call. An Error or Empty result leaves currentFilter null, and the next call again
        // asks without incidents.
        updateCurrentFilter(response)

        return response
    }

    override suspend fun getIncidentListByFilter(
        filter: FilterParameterModel
    ): DomainResult<IncidentListResponse> {
        // The cache id is built from filter.hashCode(), so filters with equal hash codes share one
        // entry; for example, hash 42 gives incidentListByFilter_42.
        val params = cacheParamsDefault(
            key = "incidentListByFilter_" + filter.hashCode(),
            IncidentListResponse::class
        )
        // The lambda holds the network request handed to firstInCache. Zoom and bounds are not
        // part of this query, only the sorting and filter fields.
        return cacheDataSource.firstInCache(cacheParams = params) {
            withContext(contextProvider.io()) {
                executeSafe {
                    connectApi.getIncidentListByFilter(
                        filter.sortingCategories,
                        filter.sortingDates,
                        filter.filterCategory,
                        filter.filterStates,
                        filter.filterAddress,
                        filter.filterNotificationNumber,
                        filter.filterText,
                        mockConfig.isMockEnabled,
                        mockConfig.caseIncidentList
                    )
                }
            }
        }
    }

    override suspend fun getMyIncidents(): DomainResult<IncidentListResponse> =
        withContext(contextProvider.io()) {
            // Keys are joined with commas; for example, saved ids 12 and 34 give "12,34".
            val keys = userIncidentKeysDataSource.getKeys().joinToString(",")
            // With no saved keys the joined string is empty, so Empty(null) is returned without a
            // network request.
            if (keys.isEmpty()) {
                return@withContext DomainResult.Empty(null)
            }
            executeSafe {
                connectApi.getMyIncidents(keys, mockConfig.isMockEnabled, mockConfig.caseIncidentList)
            }
        }

    override suspend fun getFormDataByCategoryId(categoryId: Int): DomainResult<FormDataResponse> =
        withContext(contextProvider.io()) {
            executeSafe {
                connectApi.getFormDataByCategoryId(
                    categoryId,
                    mockConfig.isMockEnabled,
                    mockConfig.caseIncidentInputFieldList
                )
            }
        }

    override suspend fun getIncidentDetailById(incidentId: Int): DomainResult<IncidentDetailResponse> =
        withContext(contextProvider.io()) {
            executeSafe {
                connectApi.getIncidentDetailById(
                    incidentId,
                    mockConfig.isMockEnabled,
                    mockConfig.caseIncidentDetail
                )
            }
        }

    override suspend fun uploadImage(
        bundleId: String?,
        name: String,
        bitmap: Bitmap
    ): DomainResult<ImageUploadResponse> = withContext(contextProvider.io()) {
        // The bitmap is converted to Base64 inside the IO context, before the request is built.
        val body = ImageUploadBody(
            fileName = name,
            image = bitmap.toBase64Image
        )
        executeSafe {
            // bundleId is sent as trackingId, the same parameter deleteImage passes along with the
            // image id.
            connectApi.uploadImage(
                imageBody = body,
                bundleId = bundleId,
                isMockEnabled = mockConfig.isMockEnabled,
                mockCase = mockConfig.caseIncidentImageUpload
            )
        }
    }

    override suspend fun deleteImage(
        bundleId: String,
        imageId: Int
    ): DomainResult<ImageUploadResponse> = withContext(contextProvider.io()) {
        executeSafe {
            // Uses the image upload mock case, the same one uploadImage uses.
            connectApi.deleteImage(
                bundleId = bundleId,
                imageId = imageId,
                isMockEnabled = mockConfig.isMockEnabled,
                mockCase = mockConfig.caseIncidentImageUpload
            )
        }
    }

    override suspend fun createIncident(body: NewIncidentBody): DomainResult<IncidentDetailResponse> =
        withContext(contextProvider.io()) {
            val result = executeSafe {
                connectApi.createIncident(
                    newIncidentBody = body,
                    isMockEnabled = mockConfig.isMockEnabled,
                    mockCase = mockConfig.caseIncidentCreation
                )
            }
            // Only a Success stores result.data.id, which getMyIncidents later includes in its key
            // list. The key is saved before the result is returned.
            if (result is DomainResult.Success) {
                userIncidentKeysDataSource.saveKey(result.data.id)
            }
            result
        }

    override suspend fun getIncidentDuplicates(
        latitude: Double,
        longitude: Double,
        categoryId: Int?
    ): DomainResult<IncidentDuplicatesResponse> = withContext(contextProvider.io()) {
        executeSafe {
            // Unlike the other requests, no mock flag or mock case is passed here, nor in
            // checkDomain.
            connectApi.getIncidentDuplicates(
                latitude = latitude,
                longitude = longitude,
                categoryId = categoryId
            )
        }
    }

    override suspend fun checkDomain(
        latitude: Double,
        longitude: Double
    ): DomainResult<DomainCheckResponse> = withContext(contextProvider.io()) {
        executeSafe {
            connectApi.checkDomain(
                latitude = latitude,
                longitude = longitude
            )
        }
    }

    // Keeps the filter of the first successful response
    private fun updateCurrentFilter(result: DomainResult<IncidentListResponse>) {
        // Once set, currentFilter is never replaced by later responses, even if their filter
        // differs.
        if (currentFilter == null && result is DomainResult.Success) {
            currentFilter = result.data.filter
        }
    }
}
