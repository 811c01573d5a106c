/*
 * Top of the directions tree: a status string plus routes, each route holding bounds and legs,
 * each leg holding steps, each step holding a polyline. writeToParcel walks this tree depth-first,
 * and createFromParcel must read it in exactly the same sequence, since no nested object carries a
 * type tag or length of its own.
 */
package de.galsator.endiosone.oneWidgetCityGuide.domain.model.directions

import android.os.Parcel
import android.os.Parcelable

data class DirectionModel(
    val status: String,
    val routes: List<DirectionRoute>,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status)
        parcel.writeInt(routes.size)
        routes.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DirectionModel> {
        override fun createFromParcel(parcel: Parcel): DirectionModel {
            // Expects a non-null status; the !! throws if null was written.
            val status = parcel.readString()!!
            val size = parcel.readInt()
            val routes = ArrayList<DirectionRoute>(size)
            for (i in 0 until size) {
                routes.add(DirectionRoute.createFromParcel(parcel))
            }
            return DirectionModel(status, routes)
        }

        override fun newArray(size: Int): Array<DirectionModel?> {
            return arrayOfNulls(size)
        }
    }
}
