/*
 * Holds one connection entry that Gson builds from the named JSON keys, and moves it through an
 * Android Parcel as four strings. CREATOR reads the strings back in the same order they were
 * written. connectorFormat turns a null raw value into an empty string. The parcel stores the raw
 * nullable field, so a null value stays null after a round trip.
 */
package de.galsator.endiosone.oneWidgetEChanging.data.network.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ChargingPointConnection(
    @SerializedName("connectionType")
    val connectionType: String? = null,
    @SerializedName("connectionTypeText")
    val connectionTypeText: String? = null,
    @SerializedName("connectorFormat")
    private val _connectorFormat: String? = null,
    @SerializedName("connectorFormatText")
    val connectorFormatText: String? = null
) : Parcelable {
    val connectorFormat: String
        get() = _connectorFormat ?: ""

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(connectionType)
        parcel.writeString(connectionTypeText)
        parcel.writeString(_connectorFormat)
        parcel.writeString(connectorFormatText)
    }

    companion object CREATOR : Parcelable.Creator<ChargingPointConnection> {
        override fun createFromParcel(parcel: Parcel): ChargingPointConnection {
            // The constructor arguments are positional, so these reads must follow writeToParcel's
            // order: connectionType, connectionTypeText, _connectorFormat, connectorFormatText.
            return ChargingPointConnection(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ChargingPointConnection?> {
            return arrayOfNulls(size)
        }
    }
}
