/*
 * One meter reading of an OBIS register as sent by the ERP connector (Gson model).
 */
package de.galsator.one.erpconnector.responses

data class Reading(
    val id: String? = null,
    val readingDate: Long? = null,
    val readingValue: String? = null,
    val consumption: String? = null,
    val objectHash: String? = null,
)
