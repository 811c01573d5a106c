/*
 * Works out the report outcome by flattening addresses into contracts, then meters, then OBIS
 * entries, and comparing each entry's status string with the constants below.
 */
package de.galsator.oneWidgetAnonMeter.data.network.response

// True only if delivery addresses exist and every OBIS reading was accepted
fun AnonMeterReportResponse.isSuccess(): Boolean {
    // Only a null address list reaches the elvis return false. An empty list still yields Unit
    // from forEach, so the function returns true.
    deliveryAddresses?.flatMap { address -> address.contracts }
        ?.flatMap { contract -> contract.meters }
        ?.flatMap { meter -> meter.obisDataList }
        ?.forEach { obisData ->
            if (obisData.meterReadingStatus != METER_READING_STATUS_SUCCESS) {
                return false
            }
        } ?: return false
    return true
}

/**
 * Returns null when addresses are null. Otherwise it returns the meters with at least one
 * IMPLAUSIBLE entry, which leaves out meters that only have ERROR entries.
 */
fun AnonMeterReportResponse.getImplausibleReadings(): List<AnonMeterReportMeter>? {
    return deliveryAddresses?.flatMap(AnonMeterReportAddress::contracts)
        ?.flatMap(AnonMeterReportContract::meters)
        ?.filter { meter ->
            meter.obisDataList.any { obisData ->
                obisData.meterReadingStatus == METER_READING_STATUS_IMPLAUSIBLE
            }
        }
}
const val METER_READING_STATUS_SUCCESS = "SUCCESS"
const val METER_READING_STATUS_ERROR = "ERROR"
const val METER_READING_STATUS_IMPLAUSIBLE = "IMPLAUSIBLE"
