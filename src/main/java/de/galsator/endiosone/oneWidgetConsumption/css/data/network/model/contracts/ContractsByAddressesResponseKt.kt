/*
 * Holds shared constants and a helper that turns epoch milliseconds into a dd/MM/yyyy string in
 * the device's default time zone.
 */
@file:JvmName("ContractsByAddressesResponseKt")

package de.galsator.endiosone.oneWidgetConsumption.css.data.network.model.contracts

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

const val DEFAULT_COMPARISON_VALUE = "0"
const val BEZUG_LABEL = "Bezug"

fun Long.getLongDateString(): String {
    val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.GERMAN)
    val netDate = Date(this)
    return sdf.format(netDate)
}
