/*
 * The three overlay background kinds; OverlayDomainBackground uses DEFAULT unless another is
 * given.
 */
package de.galsator.endiosone.foundation.model.appconfig.config

enum class OverlayDomainBackgroundType {
    DEFAULT,
    CUSTOM,
    IMAGE,
}
