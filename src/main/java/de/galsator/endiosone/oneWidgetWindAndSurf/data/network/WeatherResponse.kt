/*
 * Models a weather API response as per-parameter data with getters that read one value per time
 * slot. Each getter finds the parameter's Coordinate by API name, then matches the slot's date
 * string, and any missing step yields a zero default rather than null. getChartData instead
 * returns all of that day's values, or null when the parameter is absent.
 */
package de.galsator.endiosone.oneWidgetWindAndSurf.data.network

import de.galsator.endiosone.foundation.network.result.Emptyable

data class WeatherResponse(
    val version: String,
    val user: String,
    val dateGenerated: String,
    val status: String,
    val data: List<Datum>
) : Emptyable {

    override fun isEmpty(): Boolean = data.isEmpty()

    /**
     * Extracts air temperature from the weather response.
     * @return The air temperature, or 0.0 if not available.
     */
    fun getAirTemperature(timeSlot: TimeSlot): Double {
        // The return inside let exits the function directly, so the outer elvis only applies when
        // the parameter lookup is null.
        return getDataForParameter(ParameterType.AirTemperature)?.let { airTempData ->
            return airTempData.getTimeSlotValue(timeSlot) ?: 0.0
        } ?: 0.0
    }

    /**
     * Extracts water temperature from the weather response.
     * @return The water temperature, or 0.0 if not available.
     */
    fun getWaterTemperature(timeSlot: TimeSlot): Double {
        return getDataForParameter(ParameterType.WaterTemperature)?.let { waterTempData ->
            return waterTempData.getTimeSlotValue(timeSlot) ?: 0.0
        } ?: 0.0
    }

    /**
     * Extracts wind direction from the weather response.
     * @return The wind direction in degrees.
     */
    fun getWindDirection(timeSlot: TimeSlot): Float {
        return getDataForParameter(ParameterType.WindDirection)?.let {
            return it.getTimeSlotValue(timeSlot)?.toFloat() ?: 0f
        } ?: 0f
    }

    /**
     * Extracts wind speed from the weather response.
     * @return The wind speed in km/h.
     */
    fun getWindSpeed(timeSlot: TimeSlot): String {
        // A missing value becomes "0.0", the same text as 0.0.toString(), so callers cannot tell
        // absent from zero.
        return getDataForParameter(ParameterType.WindSpeed)?.let { windSpeedData ->
            return (windSpeedData.getTimeSlotValue(timeSlot) ?: 0.0).toString()
        } ?: "0.0"
    }

    /**
     * Extracts wave height from the weather response.
     * @return The wave height in meters.
     */
    fun getWaveHeight(timeSlot: TimeSlot): String {
        return getDataForParameter(ParameterType.WaveHeight)?.let { waveHeightData ->
            return (waveHeightData.getTimeSlotValue(timeSlot) ?: 0.0).toString()
        } ?: "0.0"
    }

    fun getWeatherIcon(timeSlot: TimeSlot): Int {
        return getDataForParameter(ParameterType.WeatherSymbol)?.let { weatherIconData ->
            return weatherIconData.getTimeSlotValue(timeSlot)?.toInt() ?: 0
        } ?: 0
    }

    fun getChartData(parameter: ParameterType, timeSlot: TimeSlot): List<DateValue>? {
        return getDataForParameter(parameter)?.getTimeSlotValues(timeSlot)
    }

    fun getDataForParameter(parameter: ParameterType): Coordinate? {
        // Only the first coordinate of the first matching Datum is used; later coordinates and
        // duplicate parameters are ignored.
        return data.firstOrNull { it.parameter == parameter.apiName }?.coordinates?.firstOrNull()
    }
}
