/*
 * Carries a saved payment type with its id and recurring flag between Android components as a
 * Parcel; the nested Creator reads the fields back in exactly the order writeToParcel writes them.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.domain.model

import android.os.Parcel
import android.os.Parcelable

data class UserPaymentType(
    val id: Long,
    val paymentType: PaymentType,
    val recurring: Boolean,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        // Written by enum name, so valueOf in createFromParcel throws if the name no longer
        // matches a PaymentType constant.
        parcel.writeString(paymentType.name)
        parcel.writeInt(if (recurring) 1 else 0)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<UserPaymentType> {
        override fun createFromParcel(parcel: Parcel): UserPaymentType {
            return UserPaymentType(
                parcel.readLong(),
                PaymentType.valueOf(parcel.readString()!!),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<UserPaymentType?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserPaymentType> = Creator()
    }
}
