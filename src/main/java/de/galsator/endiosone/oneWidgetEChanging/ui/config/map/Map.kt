/*
 * Reads the map screen's texts, dialog strings, pin icon reference and web-view switch from the
 * tile's configuration when the object is built. Each property resolves one private key once, so
 * later reads return the same value.
 */
package de.galsator.endiosone.oneWidgetEChanging.ui.config.map

import de.galsator.endiosone.foundation.model.tile.TileData

class Map(tileData: TileData) {

    companion object Keys {
        private const val MAP_WEB_VIEW_OPTION = "mapWebviewOption"
        private const val MAP_LIST_HEADLINE = "mapListHeadline"
        private const val MAP_LIST_NO_STATION_TEXT_1 = "mapListNoStationText1"
        private const val MAP_LIST_NO_STATION_QUESTION_1 = "mapListNoStationQuestion1"
        private const val MAP_LIST_NO_STATION_BUTTON_1 = "mapListNoStationButton1"
        private const val MAP_LIST_NO_STATION_TEXT_2 = "mapListNoStationText2"
        private const val MAP_LIST_NO_STATION_QUESTION_2 = "mapListNoStationQuestion2"
        private const val MAP_LIST_NO_STATION_BUTTON_2 = "mapListNoStationButton2"
        private const val MAP_DIALOG_LOCATION_DENIED_HEADLINE = "mapDialogLocationDeniedHeadline"
        private const val MAP_DIALOG_LOCATION_DENIED_BODY = "mapDialogLocationDeniedBody"
        private const val MAP_DIALOG_ERROR_SERVICE_UNAVAILABLE_HEADLINE = "mapDialogErrorServiceUnavailableHeadline"
        private const val MAP_PIN_ICON = "mapPinIcon"
    }

    /**
     * Uses the same key as Info's map switch, so both classes see one setting; only a
     * case-insensitive "true" enables it, and a missing key gives false.
     */
    val mapWebViewOption = tileData.configValue(MAP_WEB_VIEW_OPTION)?.toBoolean() ?: false

    val mapListHeadline = tileData.configValue(MAP_LIST_HEADLINE).orEmpty()

    /**
     * Buttons, questions and texts come in numbered pairs, 1 and 2, and each one is read from its
     * own key.
     */
    val mapListNoStationButton1 = tileData.configValue(MAP_LIST_NO_STATION_BUTTON_1).orEmpty()

    val mapListNoStationButton2 = tileData.configValue(MAP_LIST_NO_STATION_BUTTON_2).orEmpty()

    val mapListNoQuestion1 = tileData.configValue(MAP_LIST_NO_STATION_QUESTION_1).orEmpty()

    val mapListNoQuestion2 = tileData.configValue(MAP_LIST_NO_STATION_QUESTION_2).orEmpty()

    /**
     * Like the other texts here, an absent key becomes an empty string instead of null.
     */
    val mapDialogErrorServiceUnavailableHeadline = tileData.configValue(MAP_DIALOG_ERROR_SERVICE_UNAVAILABLE_HEADLINE).orEmpty()

    val mapListNoStationText1 = tileData.configValue(MAP_LIST_NO_STATION_TEXT_1).orEmpty()

    val mapListNoStationText2 = tileData.configValue(MAP_LIST_NO_STATION_TEXT_2).orEmpty()

    val mapDialogLocationDeniedBody = tileData.configValue(MAP_DIALOG_LOCATION_DENIED_BODY).orEmpty()

    val mapPinIcon = tileData.configValue(MAP_PIN_ICON).orEmpty()

    val mapDialogLocationDeniedHeadline = tileData.configValue(MAP_DIALOG_LOCATION_DENIED_HEADLINE).orEmpty()

}
