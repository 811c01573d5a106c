/*
 * Reads one widget's mock settings from its tile configuration: a flag that turns mocking on and
 * one integer per incident call. The tile is looked up once by widget id, and every value falls
 * back to false or 0 when the tile, the key or a parseable value is missing.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.config

import de.galsator.endiosone.foundation.model.tile.TileData
import de.galsator.endiosone.foundation.storage.TileDataContainer

class MockConfigValues(
    private val widgetId: Long,
    private val tileDataContainer: TileDataContainer,
) {

    /**
     * The eagerly initialised properties below read this during construction, so the lookup runs
     * when the object is built.
     */
    private val tileData: TileData? by lazy {
        tileDataContainer.findTileData(widgetId)
    }


    val isMockEnabled = tileData?.configValue(MOCK_KEY)?.toBoolean() ?: false

    val caseIncidentList = tileData?.configValue(CASE_INCIDENT_LIST_KEY).toIntOrZero()

    val caseIncidentDetail = tileData?.configValue(CASE_INCIDENT_DETAIL_KEY).toIntOrZero()

    val caseIncidentCreation = tileData?.configValue(CASE_INCIDENT_CREATION_KEY).toIntOrZero()

    val caseIncidentImageUpload = tileData?.configValue(CASE_INCIDENT_IMAGE_UPLOAD_KEY).toIntOrZero()

    val caseIncidentInputFieldList = tileData?.configValue(CASE_INCIDENT_INPUT_FIELD_LIST_KEY).toIntOrZero()

    /**
     * For example, "2" gives 2, while "abc" or null gives 0.
     */
    private fun String?.toIntOrZero() = this?.toIntOrNull() ?: 0

    private companion object {
        const val MOCK_KEY = "mock"
        const val CASE_INCIDENT_LIST_KEY = "mockCaseIncidentList"
        const val CASE_INCIDENT_DETAIL_KEY = "mockCaseIncidentDetail"
        const val CASE_INCIDENT_CREATION_KEY = "mockCaseIncidentCreation"
        const val CASE_INCIDENT_IMAGE_UPLOAD_KEY = "mockCaseIncidentImageUpload"
        const val CASE_INCIDENT_INPUT_FIELD_LIST_KEY = "mockCaseIncidentInputFieldList"

    }
}
