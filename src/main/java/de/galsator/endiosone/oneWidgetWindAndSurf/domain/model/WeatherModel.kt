/*
 * Holds a time with a tide type code, the same fields as TideModel.
 */
package de.galsator.endiosone.oneWidgetWindAndSurf.domain.model

import java.util.Date

data class WeatherModel(
    val time: Date,
    val tideType: String
)
