/*
 * One bought ticket as the pool connector lists it under ordersTickets: its tariff, pool, day,
 * amount, price, holder and the barcode shown as QR code. Parcelable, as the ticket detail
 * screen receives it as its navigation argument.
 */
package de.galsator.endiosone.oneWidgetBadersuite.data.network.model.responses

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BadersuiteOrder(
    val productName: String? = null,
    val amount: Int? = null,
    val articleNumber: String? = null,
    val barcode: String? = null,
    val dateTimeFrom: Long? = null,
    val location: String? = null,
    val priceGross: Double? = null,
    val ticketCustomerName: String? = null,
) : Parcelable
