/*
 * Maps each weather quantity to the parameter name used to look it up in WeatherResponse data.
 */
package de.galsator.endiosone.oneWidgetWindAndSurf.data.network

enum class ParameterType(val apiName: String) {
    AirTemperature("t_2m:C"),
    WaterTemperature("t_-50cm:C"),
    WindDirection("wind_dir_10m:d"),
    WindSpeed("wind_gusts_10m:kmh"),
    WaveHeight("significant_wave_height:m"),
    WeatherSymbol("weather_symbol_1h:idx")
}
