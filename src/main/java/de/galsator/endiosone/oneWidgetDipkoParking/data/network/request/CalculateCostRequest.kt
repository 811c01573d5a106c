/*
 * Holds payment type and parking area ids with Long start and end values.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.data.network.request

data class CalculateCostRequest(
    val paymentTypeId:String,
    val parkingAreaId:String,
    val startDate:Long,
    val endDate:Long
)
