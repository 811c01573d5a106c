/*
 * Lists parking facility features, each paired with a lowercase string held in type.
 */
package de.galsator.endiosone.oneWidgetParking.utils

/**
 * Lookups by string must compare against type rather than the constant name, because the two
 * differ, as with TWENTY_FOUR_H whose type is 24h.
 */
enum class Icon(val type: String) {
    TWENTY_FOUR_H("24h"),
    CHARGING_ELECTRO("charging_electro"),
    WC("wc"),
    ELEVATOR("elevator"),
    WOMAN_PARKING_SPOTS("woman_parkingspots"),
    ACCESSIBILITY_PARKINGSPOTS("accessibility_parkingspots"),
    ACCESSIBILITY_WC("accessibility_wc"),
    CARSHARING_PARKINGSPOTS("carsharing_parkingspots"),
    WIFI("wifi"),
    UNDERGROUND_CARPARK("underground_carpark"),
    INFORMATION_POINT("information_point"),
    CHARGING_EBIKE("charging_ebike"),
    CAMERA_SECURED("camera_secured")
}
