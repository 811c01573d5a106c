/*
 * Represents one station for a map clustering library. Gson fills it from JSON. The ClusterItem
 * methods place it on the map using its address coordinates and title it by name. Parcelable
 * flattens it, including the nested address, charging stations and live data, each read back in
 * write order. Unlike ChargingStation's lists, chargingStations is non-null and is written as a
 * plain count with no presence marker. name and description turn null into an empty string, but
 * the parcel keeps the raw nullable values.
 */
package de.galsator.endiosone.oneWidgetEChanging.data.network.response

import android.os.Parcel
import android.os.Parcelable

import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName
import com.google.maps.android.clustering.ClusterItem

data class Station(
    @SerializedName("address")
    val address: Address,
    @SerializedName("chargingStations")
    val chargingStations: List<ChargingStation>,
    @SerializedName("description")
    private val _description: String?,
    @SerializedName("distance")
    val distance: Int,
    @SerializedName("liveData")
    val liveData: LiveData,
    @SerializedName("multipleChargingPoints")
    val multipleChargingPoints: Boolean,
    @SerializedName("name")
    private val _name: String?,
    @SerializedName("openingTimes")
    val openingTimes: Any?
) : ClusterItem, Parcelable {
    val name: String
        get() = _name ?: ""

    val description: String
        get() = _description ?: ""

    override fun getSnippet(): String {
        return ""
    }

    override fun getTitle(): String {
        return name
    }

    override fun getPosition(): LatLng {
        // Latitude and longitude come from the nested address's geoLocation.
        return LatLng(address.geoLocation.latitude, address.geoLocation.longitude)
    }

    override fun getZIndex(): Float? {
        return null
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        address.writeToParcel(parcel, flags)
        parcel.writeInt(chargingStations.size)
        chargingStations.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeString(_description)
        parcel.writeInt(distance)
        liveData.writeToParcel(parcel, flags)
        // The Boolean is stored as an int (true becomes 1), and the reader treats any nonzero
        // value as true.
        parcel.writeInt(if (multipleChargingPoints) 1 else 0)
        parcel.writeString(_name)
        // openingTimes has no fixed type, so writeValue tags the value with its runtime kind.
        // readValue then uses the class loader to rebuild any class-based value.
        parcel.writeValue(openingTimes)
    }

    companion object CREATOR : Parcelable.Creator<Station> {
        override fun createFromParcel(parcel: Parcel): Station {
            val address = Address.createFromParcel(parcel)
            // The count is read right after the address, matching the write order. A count of 3
            // runs three nested ChargingStation reads before the description string.
            val stationsSize = parcel.readInt()
            val stations = mutableListOf<ChargingStation>()
            for (i in 0 until stationsSize) {
                stations.add(ChargingStation.createFromParcel(parcel))
            }
            return Station(
                address,
                stations,
                parcel.readString(),
                parcel.readInt(),
                LiveData.createFromParcel(parcel),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readValue(Station::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<Station?> {
            return arrayOfNulls(size)
        }
    }
}
