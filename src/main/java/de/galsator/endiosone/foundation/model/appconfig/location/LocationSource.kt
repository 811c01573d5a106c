/*
 * Links each location source to its string type key; fromString compares a key against every type
 * and returns UNDEFINED for any key it does not recognise.
 */
package de.galsator.endiosone.foundation.model.appconfig.location

enum class LocationSource(val type: String) {
    STORAGE("storage"),
    FUSED("fused"),
    CONFIG("config"),
    UNDEFINED("");

    companion object {
        fun fromString(type: String): LocationSource {
            return when (type) {
                STORAGE.type -> STORAGE
                FUSED.type -> FUSED
                CONFIG.type -> CONFIG
                UNDEFINED.type -> UNDEFINED
                else ->  UNDEFINED
            }
        }
    }
}
