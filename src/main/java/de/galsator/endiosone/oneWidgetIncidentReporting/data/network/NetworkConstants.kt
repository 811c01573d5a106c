/*
 * Holds the API version, the shared connector path and every query key that
 * IncidentReportingConnectApi uses. They are compile-time constants so they can appear inside
 * Retrofit annotations.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.data.network

object NetworkConstants {
    const val VERSION = "v2"
    const val CONNECT_ENDPOINT = "connect?to=reportConnector&version=1"

    //parameter
    const val MOCK_PARAM = "mock"
    const val MOCK_CASE_PARAM = "mockCase"
    const val PROCESS_PARAM = "process"
    const val BUNDLE_ID_PARAM = "bundleId"
    const val IMAGE_ID_PARAM = "imageId"
    const val INCIDENT_ID_PARAM = "incidentId"
    const val FILTER_CATEGORIES_PARAM = "filterCategory"
    const val FILTER_STATUS_PARAM = "filterStates"
    const val FILTER_ADDRESS_PARAM = "filterAddress"
    const val FILTER_TEXT_PARAM = "filterText"
    const val SORTING_CATEGORIES_PARAM = "sortingCategories"
    const val SORTING_DATE_PARAM = "sortingDates"
    const val ZOOM_PARAM = "zoom"
    const val LEFT_PARAM = "left"
    const val TOP_PARAM = "top"
    const val RIGHT_PARAM = "right"
    const val BOTTOM_PARAM = "bottom"
    const val FILTER_ALL_MATCHES_PARAM = "allMatches"
    const val INCIDENT_ONLY_PARAM = "incidentsOnly"
    const val LATITUDE_PARAM = "latitude"
    const val LONGITUDE_PARAM = "longitude"
    const val CATEGORY_ID_PARAM = "categoryId"
    /**
     * This one key serves both the list of a user's incident ids and the notification-number
     * filter.
     */
    const val USER_ID_LIST_PARAM = "userIdList"
}
