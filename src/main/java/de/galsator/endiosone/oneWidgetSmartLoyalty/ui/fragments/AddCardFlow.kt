/*
 * Parcelable add-card request that carries either a scanned URL or a manually entered card number
 * and password.
 */
package de.galsator.endiosone.oneWidgetSmartLoyalty.ui.fragments

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class AddCardFlow : Parcelable {
    @Parcelize
    data class Scan(val url: String) : AddCardFlow()

    @Parcelize
    data class Manual(val cardNumber: String, val password: String) : AddCardFlow()
}
