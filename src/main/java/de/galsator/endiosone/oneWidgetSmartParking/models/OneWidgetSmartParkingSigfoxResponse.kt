/*
 * Holds a Sigfox message: an id, a Long time and an integer occupied value.
 */
package de.galsator.endiosone.oneWidgetSmartParking.models

data class OneWidgetSmartParkingSigfoxResponse(
    val id: String = "123Test",
    val time: Long = 123123123,
    val occupied: Int = 1
)
