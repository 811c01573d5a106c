/*
 * Holds one meter, identified by id and number, with its OBIS data.
 */
package de.galsator.oneWidgetAnonMeter.data.network.response

data class AnonMeterReportMeter(
    val id: String,
    val meterNumber: String,
    val obisDataList: List<AnonMeterReportObisData>,
)
