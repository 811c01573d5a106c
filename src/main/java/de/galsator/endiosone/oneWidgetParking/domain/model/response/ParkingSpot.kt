/*
 * Holds one parking location parsed with Gson, where the JSON key declarations fills the
 * declaration field, and lets it act as both a map cluster item and a Parcelable. The ClusterItem
 * methods expose name as the title and the address coordinates as the position. writeToParcel and
 * CREATOR.createFromParcel must keep exactly the same field order, because a Parcel stores values
 * without names.
 */
package de.galsator.endiosone.oneWidgetParking.domain.model.response

import android.os.Parcel
import android.os.Parcelable

import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName
import com.google.maps.android.clustering.ClusterItem

/**
 * The three nullable nested objects have no defaults, so every construction, createFromParcel
 * included, must pass them.
 */
data class ParkingSpot(
    val id: String = "",
    val name: String = "",
    val openingHoursText: String = "",
    val openingHoursList: OneWidgetParkingOpeningHours?,
    val icons: List<String> = listOf(),
    val occupancyInfo: OneWidgetParkingOccupancyInfo?,
    val address: OneWidgetParkingAddress?,
    val informations: List<OneWidgetParkingGeneral> = listOf(),
    val services: List<OneWidgetParkingGeneral> = listOf(),
    val offers: List<OneWidgetParkingGeneral> = listOf(),
    val freeTextTariff: String = "",
    val picture: String? = null,
    @SerializedName("declarations") val declaration: List<OneWidgetParkingDeclaration> = listOf(),
    val tariffs: List<OneWidgetParkingTariff> = listOf()
): Parcelable, ClusterItem {

    override fun getTitle(): String? {
        return name
    }

    // Missing coordinates fall back to 0.0
    override fun getPosition(): LatLng {
        return LatLng(
            address?.coordinates?.latitude?.toDouble() ?: 0.0,
            address?.coordinates?.longitude?.toDouble() ?: 0.0
        )
    }

    /**
     * Every spot reports an empty snippet rather than null.
     */
    override fun getSnippet(): String? {
        return ""
    }

    /**
     * Returning null supplies no z-index for this item.
     */
    override fun getZIndex(): Float? {
        return null
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(openingHoursText)
        // Each nullable nested object is preceded by a 0/1 marker; for a null address only the int
        // 0 is written, and the reader skips the nested read on 0.
        parcel.writeInt(if (openingHoursList == null) 0 else 1)
        if (openingHoursList != null) {
            openingHoursList.writeToParcel(parcel, flags)
        }
        parcel.writeStringList(icons)
        parcel.writeInt(if (occupancyInfo == null) 0 else 1)
        if (occupancyInfo != null) {
            occupancyInfo.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (address == null) 0 else 1)
        if (address != null) {
            address.writeToParcel(parcel, flags)
        }
        // A list is written as its size, then each element; two services give 2 followed by two
        // entries, which List(2) reads back in order.
        parcel.writeInt(informations.size)
        informations.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(services.size)
        services.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(offers.size)
        offers.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(freeTextTariff)
        // picture is the only string that may be null; the others have non-null types, which is
        // why the reader can apply !! to them.
        parcel.writeString(picture)
        parcel.writeInt(declaration.size)
        declaration.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(tariffs.size)
        tariffs.forEach { it.writeToParcel(parcel, flags) }
    }

    /**
     * Zero declares that no file descriptors are flattened into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ParkingSpot> {
        override fun createFromParcel(parcel: Parcel): ParkingSpot {
            // Arguments are evaluated left to right, so this positional list must match the write
            // order; swapping two reads would misalign every later value.
            return ParkingSpot(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt().let { if (it == 0) null else OneWidgetParkingOpeningHours.CREATOR.createFromParcel(parcel) },
                parcel.createStringArrayList()!!,
                parcel.readInt().let { if (it == 0) null else OneWidgetParkingOccupancyInfo.CREATOR.createFromParcel(parcel) },
                parcel.readInt().let { if (it == 0) null else OneWidgetParkingAddress.CREATOR.createFromParcel(parcel) },
                List(parcel.readInt()) { OneWidgetParkingGeneral.CREATOR.createFromParcel(parcel) },
                List(parcel.readInt()) { OneWidgetParkingGeneral.CREATOR.createFromParcel(parcel) },
                List(parcel.readInt()) { OneWidgetParkingGeneral.CREATOR.createFromParcel(parcel) },
                parcel.readString()!!,
                parcel.readString(),
                List(parcel.readInt()) { OneWidgetParkingDeclaration.CREATOR.createFromParcel(parcel) },
                List(parcel.readInt()) { OneWidgetParkingTariff.CREATOR.createFromParcel(parcel) }
            )
        }

        override fun newArray(size: Int): Array<ParkingSpot?> {
            return arrayOfNulls(size)
        }
    }
}
