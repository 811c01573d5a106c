/*
 * Long extensions that read the value as epoch milliseconds and format it in the default time zone
 * with German month names.
 */
@file:JvmName("ContractsByAddressesResponseKt")

package de.galsator.endiosone.oneWidgetEnergyPriceCap.data.network.model.contracts

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

val Long.letterDateString : String
    get() = SimpleDateFormat("MMM yyyy", Locale.GERMAN).format(Date(this))

val Long.longDateString : String
    get() = SimpleDateFormat("dd.MM.yyyy", Locale.GERMAN).format(Date(this))
