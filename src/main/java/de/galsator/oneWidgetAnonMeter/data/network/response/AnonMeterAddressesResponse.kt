/*
 * Models an addresses response read from JSON by Gson, where SerializedName maps the key
 * deliveryAddresses onto addresses, and makes it Parcelable. Fields go out and come back in one
 * fixed order: two strings, then an address count with the addresses, then the nullable flag.
 */
package de.galsator.oneWidgetAnonMeter.data.network.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AnonMeterAddressesResponse(
    @SerializedName("objectHash")
    val objectHash: String = "",
    @SerializedName("profileName")
    val profileName: String = "",
    @SerializedName("deliveryAddresses")
    val addresses: List<Address>,
    @SerializedName("skipPlausibilityCheckAllowed")
    val skipPlausibilityCheckAllowed: Boolean? = false
) : Parcelable {
    private constructor(source: Parcel) : this(
        source.readString()!!,
        source.readString()!!,
        List(source.readInt()) {
            Address.CREATOR.createFromParcel(source)
        },
        when (source.readInt()) {
            0 -> null
            else -> source.readInt() != 0
        }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(objectHash)
        out.writeString(profileName)
        out.writeInt(addresses.size)
        addresses.forEach { address ->
            address.writeToParcel(out, flags)
        }
        // A single 0 marks null; otherwise a 1 followed by the value
        if (skipPlausibilityCheckAllowed == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (skipPlausibilityCheckAllowed) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AnonMeterAddressesResponse> =
            object : Parcelable.Creator<AnonMeterAddressesResponse> {
                override fun createFromParcel(source: Parcel) = AnonMeterAddressesResponse(source)

                override fun newArray(size: Int) = arrayOfNulls<AnonMeterAddressesResponse>(size)
            }
    }
}
