/*
 * Describes one charging station: optional lists of authentication modes and charging points, a
 * required location, and optional strings. The station is flattened into a Parcel field by field.
 * The parcel holds no field names, so writeToParcel and CREATOR.createFromParcel must visit the
 * fields in exactly the same order. Nested AuthenticationMode, ChargingPoint and GeoLocation
 * objects write their fields inline and are read back through their own createFromParcel. Each
 * list gets a presence marker, so a null list and an empty list stay distinct.
 */
package de.galsator.endiosone.oneWidgetEChanging.data.network.response

import android.os.Parcel
import android.os.Parcelable

data class ChargingStation(
    val authenticationModes: List<AuthenticationMode>? = null,
    val authenticationModesDisplayText: String? = null,
    val chargingPoints: List<ChargingPoint>? = null,
    val geoLocation: GeoLocation,
    val hotlinePhoneNumber: String? = null,
    val id: String? = null,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each list is preceded by a marker: 0 for null, 1 followed by size and items
        if (authenticationModes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(authenticationModes.size)
            authenticationModes.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(authenticationModesDisplayText)
        if (chargingPoints == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(chargingPoints.size)
            chargingPoints.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        // geoLocation is non-null and is written with no marker, so the reader calls
        // GeoLocation.createFromParcel unconditionally at this same position.
        geoLocation.writeToParcel(parcel, flags)
        parcel.writeString(hotlinePhoneNumber)
        parcel.writeString(id)
    }

    companion object CREATOR : Parcelable.Creator<ChargingStation> {
        override fun createFromParcel(parcel: Parcel): ChargingStation {
            // Example: a null list writes only 0 and reads back as null. Two modes write 1, 2,
            // then each mode's fields. An empty list writes 1, 0 and reads back as an empty list,
            // not null.
            val hasAuthenticationModes = parcel.readInt()
            val authenticationModes: List<AuthenticationMode>? = if (hasAuthenticationModes == 0) {
                null
            } else {
                val size = parcel.readInt()
                val authenticationModes: MutableList<AuthenticationMode> = mutableListOf()
                for (i in 0 until size) {
                    authenticationModes.add(
                        AuthenticationMode.createFromParcel(
                            parcel
                        )
                    )
                }
                authenticationModes
            }
            val authenticationModesDisplayText = parcel.readString()
            val hasChargingPoints = parcel.readInt()
            // Any nonzero marker counts as present, which is the same test as the == 0 check above
            // with the branches swapped.
            val chargingPoints: List<ChargingPoint>? = if (hasChargingPoints != 0) {
                val size = parcel.readInt()
                val chargingPoints: MutableList<ChargingPoint> = mutableListOf()
                for (i in 0 until size) {
                    chargingPoints.add(
                        ChargingPoint.CREATOR.createFromParcel(
                            parcel
                        )
                    )
                }
                chargingPoints
            } else {
                null
            }
            // GeoLocation must be read before the hotline number and id because writeToParcel
            // writes it before those two strings; the last two reads fill hotlinePhoneNumber and
            // then id.
            return ChargingStation(
                authenticationModes,
                authenticationModesDisplayText,
                chargingPoints,
                GeoLocation.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ChargingStation?> {
            return arrayOfNulls(size)
        }
    }
}
