/*
 * Body of the consent PUT, carrying the single on/off flag.
 */
package de.galsator.endiosone.oneWidgetDynamicTariffs.data.network.request

data class DynamicTariffNotificationRequest(
    val consentValue: Boolean
)
