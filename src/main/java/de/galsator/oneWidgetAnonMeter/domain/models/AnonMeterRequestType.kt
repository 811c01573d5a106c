/*
 * Two authentication request kinds, matching the body classes' default type strings.
 */
package de.galsator.oneWidgetAnonMeter.domain.models

enum class AnonMeterRequestType {
    LOAD_AUTHENTICATION,
    SUBMIT_AUTHENTICATION,
}
