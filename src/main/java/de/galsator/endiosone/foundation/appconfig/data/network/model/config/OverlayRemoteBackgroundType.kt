/*
 * Three background kinds; Gson matches JSON strings to these constant names exactly.
 */
package de.galsator.endiosone.foundation.appconfig.data.network.model.config

enum class OverlayRemoteBackgroundType {
    DEFAULT,
    CUSTOM,
    IMAGE,
}
