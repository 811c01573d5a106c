/*
 * Closed set of three singleton screen states, so a when over them can be exhaustive.
 */
package de.galsator.endiosone.oneWidgetDonationPlatform.ui

sealed class ScreenState {
    object CodeGenerated : ScreenState()
    object CodeIsNotAvailable : ScreenState()
    object CodeIsAvailable : ScreenState()
}
