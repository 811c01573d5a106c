/*
 * Reading-status constants, plus extensions that walk addresses, contracts and meters down to each
 * OBIS entry's status.
 */
@file:JvmName("CssMeterReportResponseKt")

package de.galsator.oneWidgetCssMeter.data.network.response

const val METER_READING_STATUS_IMPLAUSIBLE = "IMPLAUSIBLE"
const val METER_READING_STATUS_SUCCESS = "SUCCESS"
const val METER_READING_STATUS_ERROR = "ERROR"

fun CssMeterReportResponse.isSuccess(): Boolean {
    this.deliveryAddresses?.forEach {
        it.contracts.forEach {
            it.meters.forEach {
                it.obisDataList.forEach {
                    // One non-SUCCESS entry fails the whole report at once.
                    if (it.meterReadingStatus != METER_READING_STATUS_SUCCESS) return false
                }
            }
        }
    }

    // Null addresses mean failure; an empty list counts as success.
    return this.deliveryAddresses != null
}

/**
 * Null when addresses are null, otherwise the meters with any IMPLAUSIBLE entry.
 */
fun CssMeterReportResponse.getImplausibleReadings(): List<CssMeterReportMeter>? =
    deliveryAddresses
        ?.flatMap { it.contracts }
        ?.flatMap { it.meters }
        ?.filter { it.obisDataList.any { it.meterReadingStatus == METER_READING_STATUS_IMPLAUSIBLE } }
