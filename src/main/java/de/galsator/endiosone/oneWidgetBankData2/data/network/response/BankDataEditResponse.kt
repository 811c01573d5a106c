/*
 * Wraps one nullable message from a Gson-decoded response and makes it Parcelable; writeToParcel
 * and createFromParcel must stay in step, writing and reading that single string in the same
 * order.
 */
package de.galsator.endiosone.oneWidgetBankData2.data.network.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class BankDataEditResponse(@SerializedName("message") val message: String?) : Parcelable{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so Android finds the static field that Parcelable types
     * require.
     */
    companion object CREATOR : Parcelable.Creator<BankDataEditResponse> {
        override fun createFromParcel(parcel: Parcel): BankDataEditResponse {
            return BankDataEditResponse(parcel.readString())
        }

        override fun newArray(size: Int): Array<BankDataEditResponse?> {
            return arrayOfNulls(size)
        }
    }

}
