/*
 * Lists the outcomes of the payment-add and purchase flows, and implements Parcelable so a value
 * can be put into a Parcel and read back.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.ui.fragments.settings.payments

import android.os.Parcel
import android.os.Parcelable

enum class StatusType : Parcelable{
    PaymentAddSuccess,
    PaymentAddFailure,
    PaymentReVerifyFailure,
    PurchaseSuccess,
    PurchaseFailure;


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes only the constant's name. createFromParcel rebuilds the value with valueOf, so
        // renaming a constant breaks parcels written under the old name.
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<StatusType> {
        override fun createFromParcel(parcel: Parcel): StatusType {
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<StatusType?> {
            return arrayOfNulls(size)
        }
    }

}
