/*
 * Common base of the entries of the weather detail list: the category column and the hourly columns.
 */
package de.galsator.endiosone.oneWidgetWeather.models

abstract class OneWidgetWeatherAbstractAdapterModel
