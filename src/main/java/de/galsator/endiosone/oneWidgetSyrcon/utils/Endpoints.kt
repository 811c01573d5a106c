/*
 * Holds the base URL as a shared compile-time constant.
 */
package de.galsator.endiosone.oneWidgetSyrcon.utils

object Endpoints {
    const val BASE_URL = "https://partner-api.loyalty.example"
}
