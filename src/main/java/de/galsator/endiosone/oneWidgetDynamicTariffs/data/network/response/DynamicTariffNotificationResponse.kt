/*
 * Response model pairing a nullable consent flag with a nullable java.sql.Timestamp.
 */
package de.galsator.endiosone.oneWidgetDynamicTariffs.data.network.response

import java.sql.Timestamp

data class DynamicTariffNotificationResponse(

	val consentValue: Boolean? = null,

	val timestamp: Timestamp? = null
)
