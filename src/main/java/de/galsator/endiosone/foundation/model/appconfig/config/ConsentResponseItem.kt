/*
 * Records a boolean answer for one consent id with a numeric timestamp.
 */
package de.galsator.endiosone.foundation.model.appconfig.config

data class ConsentResponseItem(
    val consentId: Long,
    val consentValue: Boolean,
    val timeStamp: Long,
)
