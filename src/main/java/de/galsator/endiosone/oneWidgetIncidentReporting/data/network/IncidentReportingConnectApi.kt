/*
 * Declares the Retrofit service for incident reporting. Every call, whether GET, POST or DELETE,
 * targets the single path VERSION/CONNECT_ENDPOINT, and the process query value picks which
 * connector operation runs; each method takes that value by default from the private constants
 * below. Query pairs are appended after the path's static pairs in parameter order, and nullable
 * values are dropped when null. Each suspend call returns a Response, so callers check the HTTP
 * status themselves rather than catch exceptions for non-2xx codes.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.data.network

import de.galsator.endiosone.oneWidgetIncidentReporting.data.model.domainCheck.DomainCheckResponse
import de.galsator.endiosone.oneWidgetIncidentReporting.data.model.duplicatesList.IncidentDuplicatesResponse
import de.galsator.endiosone.oneWidgetIncidentReporting.data.model.formData.FormDataResponse
import de.galsator.endiosone.oneWidgetIncidentReporting.data.model.imageUpload.ImageUploadBody
import de.galsator.endiosone.oneWidgetIncidentReporting.data.model.imageUpload.ImageUploadResponse
import de.galsator.endiosone.oneWidgetIncidentReporting.data.model.incidentDetail.IncidentDetailResponse
import de.galsator.endiosone.oneWidgetIncidentReporting.data.model.incidentList.IncidentListResponse
import de.galsator.endiosone.oneWidgetIncidentReporting.data.model.newIncident.NewIncidentBody
import de.galsator.endiosone.oneWidgetIncidentReporting.data.network.NetworkConstants.BOTTOM_PARAM
import de.galsator.endiosone.oneWidgetIncidentReporting.data.network.NetworkConstants.BUNDLE_ID_PARAM
import de.galsator.endiosone.oneWidgetIncidentReporting.data.network.NetworkConstants.CATEGORY_ID_PARAM
import de.galsator.endiosone.oneWidgetIncidentReporting.data.network.NetworkConstants.CONNECT_ENDPOINT
import de.galsator.endiosone.oneWidgetIncidentReporting.data.network.NetworkConstants.FILTER_ADDRESS_PARAM
import de.galsator.endiosone.oneWidgetIncidentReporting.data.network.NetworkConstants.FILTER_ALL_MATCHES_PARAM
import de.galsator.endiosone.oneWidgetIncidentReporting.data.network.NetworkConstants.FILTER_CATEGORIES_PARAM
import de.galsator.endiosone.oneWidgetIncidentReporting.data.network.NetworkConstants.FILTER_STATUS_PARAM
import de.galsator.endiosone.oneWidgetIncidentReporting.data.network.NetworkConstants.FILTER_TEXT_PARAM
import de.galsator.endiosone.oneWidgetIncidentReporting.data.network.NetworkConstants.IMAGE_ID_PARAM
import de.galsator.endiosone.oneWidgetIncidentReporting.data.network.NetworkConstants.INCIDENT_ID_PARAM
import de.galsator.endiosone.oneWidgetIncidentReporting.data.network.NetworkConstants.INCIDENT_ONLY_PARAM
import de.galsator.endiosone.oneWidgetIncidentReporting.data.network.NetworkConstants.LATITUDE_PARAM
import de.galsator.endiosone.oneWidgetIncidentReporting.data.network.NetworkConstants.LEFT_PARAM
import de.galsator.endiosone.oneWidgetIncidentReporting.data.network.NetworkConstants.LONGITUDE_PARAM
import de.galsator.endiosone.oneWidgetIncidentReporting.data.network.NetworkConstants.MOCK_CASE_PARAM
import de.galsator.endiosone.oneWidgetIncidentReporting.data.network.NetworkConstants.MOCK_PARAM
import de.galsator.endiosone.oneWidgetIncidentReporting.data.network.NetworkConstants.PROCESS_PARAM
import de.galsator.endiosone.oneWidgetIncidentReporting.data.network.NetworkConstants.RIGHT_PARAM
import de.galsator.endiosone.oneWidgetIncidentReporting.data.network.NetworkConstants.SORTING_CATEGORIES_PARAM
import de.galsator.endiosone.oneWidgetIncidentReporting.data.network.NetworkConstants.SORTING_DATE_PARAM
import de.galsator.endiosone.oneWidgetIncidentReporting.data.network.NetworkConstants.TOP_PARAM
import de.galsator.endiosone.oneWidgetIncidentReporting.data.network.NetworkConstants.USER_ID_LIST_PARAM
import de.galsator.endiosone.oneWidgetIncidentReporting.data.network.NetworkConstants.VERSION
import de.galsator.endiosone.oneWidgetIncidentReporting.data.network.NetworkConstants.ZOOM_PARAM
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * These are the process values. Each method's default picks one, so callers normally never pass
 * process, and passing another string would send the same call to a different connector operation.
 */
private const val REPORT_INCIDENT_LIST = "reportIncidentList"
private const val REPORT_INCIDENT_DETAIL = "reportIncidentDetail"
private const val REPORT_INCIDENT_INPUT_FIELD_LIST = "reportIncidentInputFieldList"
private const val REPORT_INCIDENT_DUPLICATES = "reportDuplicates"
private const val REPORT_INCIDENT_IMAGE_UPLOAD = "reportIncidentImageUpload"
private const val REPORT_INCIDENT_IMAGE_DELETE = "reportIncidentImageUploadDelete"
private const val REPORT_INCIDENT_CREATION = "reportIncidentCreation"
private const val REPORT_CHECK_DOMAIN = "reportCheckDomain"

/**
 * Implemented by a Retrofit proxy. The mock and mockCase arguments on most calls go to the server
 * as plain query values: true or false, and an integer.
 */
interface IncidentReportingConnectApi {
    /**
     * Sends only the coordinates and process, with no mock flags. For latitude 52.5 and longitude
     * 13.4, the URL ends in version=1&latitude=52.5&longitude=13.4&process=reportCheckDomain.
     */
    @GET("$VERSION/$CONNECT_ENDPOINT")
    suspend fun checkDomain(
        @Query(LATITUDE_PARAM) latitude: Double,
        @Query(LONGITUDE_PARAM) longitude: Double,
        @Query(PROCESS_PARAM) process: String = REPORT_CHECK_DOMAIN
    ): Response<DomainCheckResponse>

    /**
     * myIncidentIds is one preformatted string sent as userIdList, and Retrofit leaves the
     * parameter out when it is null. incidentsOnly defaults to true here, while getIncidentList
     * makes the caller choose.
     */
    @GET("$VERSION/$CONNECT_ENDPOINT")
    suspend fun getMyIncidents(
        @Query(USER_ID_LIST_PARAM) myIncidentIds: String?,
        @Query(MOCK_PARAM) mock: Boolean,
        @Query(MOCK_CASE_PARAM) mockCase: Int,
        @Query(INCIDENT_ONLY_PARAM) isIncidentsOnly: Boolean = true,
        @Query(PROCESS_PARAM) process: String = REPORT_INCIDENT_LIST
    ): Response<IncidentListResponse>

    /**
     * Fetches incidents inside a map viewport, given as zoom plus the top, left, bottom and right
     * edges. Each of the optional filters after them is left out of the URL when null.
     * filterNotificationNumber goes under the same userIdList key that getMyIncidents uses, and
     * allMatches and incidentsOnly have no defaults.
     */
    @GET("$VERSION/$CONNECT_ENDPOINT")
    suspend fun getIncidentList(
        @Query(ZOOM_PARAM) zoom: Int,
        @Query(TOP_PARAM) top: Double,
        @Query(LEFT_PARAM) left: Double,
        @Query(BOTTOM_PARAM) bottom: Double,
        @Query(RIGHT_PARAM) right: Double,
        @Query(FILTER_CATEGORIES_PARAM) filterCategoryIds: String?,
        @Query(FILTER_STATUS_PARAM) filterStates: String?,
        @Query(FILTER_ADDRESS_PARAM) filterAddress: String?,
        @Query(USER_ID_LIST_PARAM) filterNotificationNumber: String?,
        @Query(FILTER_TEXT_PARAM) filterText: String?,
        @Query(FILTER_ALL_MATCHES_PARAM) allMatches: Boolean,
        @Query(INCIDENT_ONLY_PARAM) isIncidentsOnly: Boolean,
        @Query(MOCK_PARAM) mock: Boolean,
        @Query(MOCK_CASE_PARAM) mockCase: Int,
        @Query(PROCESS_PARAM) process: String = REPORT_INCIDENT_LIST
    ): Response<IncidentListResponse>

    /**
     * Runs the same list process as getIncidentList but without a viewport: sortingCategories and
     * sortingDates take the place of zoom and the edges. With every nullable argument null, the
     * request carries only mock, mockCase, incidentsOnly=true and process.
     */
    @GET("$VERSION/$CONNECT_ENDPOINT")
    suspend fun getIncidentListByFilter(
        @Query(SORTING_CATEGORIES_PARAM) sortingCategories: String?,
        @Query(SORTING_DATE_PARAM) sortingDates: String?,
        @Query(FILTER_CATEGORIES_PARAM) filterCategoryIds: String?,
        @Query(FILTER_STATUS_PARAM) filterStates: String?,
        @Query(FILTER_ADDRESS_PARAM) filterAddress: String?,
        @Query(USER_ID_LIST_PARAM) filterNotificationNumber: String?,
        @Query(FILTER_TEXT_PARAM) filterText: String?,
        @Query(MOCK_PARAM) mock: Boolean,
        @Query(MOCK_CASE_PARAM) mockCase: Int,
        @Query(INCIDENT_ONLY_PARAM) isIncidentsOnly: Boolean = true,
        @Query(PROCESS_PARAM) process: String = REPORT_INCIDENT_LIST
    ): Response<IncidentListResponse>

    /**
     * incidentId is a non-null Int, so it always appears in the query. The reply is parsed as
     * IncidentDetailResponse.
     */
    @GET("$VERSION/$CONNECT_ENDPOINT")
    suspend fun getIncidentDetailById(
        @Query(INCIDENT_ID_PARAM) incidentId: Int,
        @Query(MOCK_PARAM) mock: Boolean,
        @Query(MOCK_CASE_PARAM) mockCase: Int,
        @Query(PROCESS_PARAM) process: String = REPORT_INCIDENT_DETAIL
    ): Response<IncidentDetailResponse>

    /**
     * categoryId is nullable and dropped when null, so the request then carries only latitude,
     * longitude and process. Like checkDomain, this call sends no mock flags.
     */
    @GET("$VERSION/$CONNECT_ENDPOINT")
    suspend fun getIncidentDuplicates(
        @Query(LATITUDE_PARAM) latitude: Double,
        @Query(LONGITUDE_PARAM) longitude: Double,
        @Query(CATEGORY_ID_PARAM) categoryId: Int?,
        @Query(PROCESS_PARAM) process: String = REPORT_INCIDENT_DUPLICATES
    ): Response<IncidentDuplicatesResponse>

    /**
     * Returns the form definition for one category as FormDataResponse. The categoryId is non-null
     * here, unlike in getIncidentDuplicates.
     */
    @GET("$VERSION/$CONNECT_ENDPOINT")
    suspend fun getFormDataByCategoryId(
        @Query(CATEGORY_ID_PARAM) categoryId: Int,
        @Query(MOCK_PARAM) mock: Boolean,
        @Query(MOCK_CASE_PARAM) mockCase: Int,
        @Query(PROCESS_PARAM) process: String = REPORT_INCIDENT_INPUT_FIELD_LIST
    ): Response<FormDataResponse>

    /**
     * The Retrofit converter serializes imageBody into the POST body, while bundleId, the mock
     * flags and process stay in the URL. A null bundleId is omitted.
     */
    @POST("$VERSION/$CONNECT_ENDPOINT")
    suspend fun uploadImage(
        @Body imageBody: ImageUploadBody,
        @Query(BUNDLE_ID_PARAM) bundleId: String?,
        @Query(MOCK_PARAM) isMockEnabled: Boolean,
        @Query(MOCK_CASE_PARAM) mockCase: Int,
        @Query(PROCESS_PARAM) process: String = REPORT_INCIDENT_IMAGE_UPLOAD
    ): Response<ImageUploadResponse>

    /**
     * A DELETE here carries no body, so the image is identified only by imageId and bundleId in
     * the query. The reply is parsed as the same ImageUploadResponse type that uploadImage
     * returns.
     */
    @DELETE("$VERSION/$CONNECT_ENDPOINT")
    suspend fun deleteImage(
        @Query(BUNDLE_ID_PARAM) bundleId: String?,
        @Query(IMAGE_ID_PARAM) imageId: Int,
        @Query(MOCK_PARAM) isMockEnabled: Boolean,
        @Query(MOCK_CASE_PARAM) mockCase: Int,
        @Query(PROCESS_PARAM) process: String = REPORT_INCIDENT_IMAGE_DELETE
    ): Response<ImageUploadResponse>

    /**
     * Posts the filled form fields and parses the reply as IncidentDetailResponse, the same type
     * that getIncidentDetailById returns.
     */
    @POST("$VERSION/$CONNECT_ENDPOINT")
    suspend fun createIncident(
        @Body newIncidentBody: NewIncidentBody,
        @Query(MOCK_PARAM) isMockEnabled: Boolean,
        @Query(MOCK_CASE_PARAM) mockCase: Int,
        @Query(PROCESS_PARAM) process: String = REPORT_INCIDENT_CREATION
    ): Response<IncidentDetailResponse>
}
