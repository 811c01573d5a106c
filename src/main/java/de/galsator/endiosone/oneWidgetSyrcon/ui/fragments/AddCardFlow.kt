/*
 * Parcelable sealed type for add-card flows; Balance carries a QR code, birth date and zip code.
 */
package de.galsator.endiosone.oneWidgetSyrcon.ui.fragments

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class AddCardFlow : Parcelable {
  @Parcelize
  data class Balance(val qrCode: String, val birthDate: String, val zipCode: String) : AddCardFlow()
}
