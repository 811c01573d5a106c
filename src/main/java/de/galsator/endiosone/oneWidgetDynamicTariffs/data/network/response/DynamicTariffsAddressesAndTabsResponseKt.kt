@file:JvmName("DynamicTariffsAddressesAndTabsResponseKt")

package de.galsator.endiosone.oneWidgetDynamicTariffs.data.network.response

/**
 * Assumes the average number of days in a month.
 */
const val AVERAGE_DAYS_PER_MONTH = 30L
