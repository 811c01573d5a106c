/*
 * Holds a single status string returned with a network response.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.data.network.response

data class BaseResponse(
    val status: String
)
