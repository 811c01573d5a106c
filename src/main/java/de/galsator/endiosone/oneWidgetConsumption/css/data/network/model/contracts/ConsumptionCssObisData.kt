/*
 * Models one OBIS entry with previous- and current-year readings that Gson fills into the private
 * nullable lists. The public list getters label each reading with this entry's labels.
 * previousYear and currentYear take the first element of those lists. Parcelling writes only the
 * raw fields, and Creator must read them in the same order.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.data.network.model.contracts

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ConsumptionCssObisData (
    @SerializedName("obisNumber")  val obisNumber: String? = null,
    @SerializedName("obisLabel") val obisLabel: String? = null,
    @SerializedName("previousYear") private val _previousYearList: List<ConsumptionCssObisDataReading> ?,
    @SerializedName("currentYear") private val _currentYearList: List<ConsumptionCssObisDataReading>?
): Parcelable {
    /**
     * Rebuilt on every access, but apply changes and returns the same reading objects, so the
     * labels stay set on the instances held in the private list; a null list gives an empty one.
     */
    val previousYearList: List<ConsumptionCssObisDataReading>  get() = _previousYearList?.map { reading ->
        reading.apply {
            obisLabelShort  = this@ConsumptionCssObisData.obisLabelShort
            // For the label "Bezug Strom", obisLabelShort becomes "Strom" and obisLabel becomes "
            // Strom", keeping the leading space.
            obisLabel       = this@ConsumptionCssObisData.obisLabel?.replace("Bezug","")
        }
    }?.toList() ?: emptyList()

    val currentYearList: List<ConsumptionCssObisDataReading>  get() = _currentYearList?.map { reading ->
        reading.apply {
            obisLabelShort  = this@ConsumptionCssObisData.obisLabelShort
            obisLabel       = this@ConsumptionCssObisData.obisLabel?.replace("Bezug","")
        }
    }?.toList() ?: emptyList()

    // First word of the label, with "Bezug" replaced by the label's second word
    val obisLabelShort: String  get() = obisLabel?.split(" ")?.let { it.firstOrNull()?.replace("Bezug", "${it.getOrNull(1) ?: ""}") } ?: ""

    /**
     * Null when the list is absent or empty.
     */
    val previousYear: ConsumptionCssObisDataReading?  get() = previousYearList.firstOrNull()
    val currentYear: ConsumptionCssObisDataReading?   get() = currentYearList.firstOrNull()

    override fun describeContents(): Int = 0
    /**
     * Each list is written as a flag (0 for null, else 1), then its size, then its items. The
     * labels set on readings are not written; they are set again by the getters after
     * unparcelling.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(obisNumber)
        writeString(obisLabel)

        _previousYearList?.let {
            writeInt(1)
            writeInt(it.size)
            it.forEach { item -> item.writeToParcel(dest, flags) }
        } ?: writeInt(0)

        _currentYearList?.let {
            writeInt(1)
            writeInt(it.size)
            it.forEach { item -> item.writeToParcel(dest, flags) }
        } ?: writeInt(0)
    }

    class Creator : Parcelable.Creator<ConsumptionCssObisData> {
        override fun createFromParcel(parcel: Parcel): ConsumptionCssObisData = parcel.run {
            // Reads the flag and then the count. A count of 0 gives the empty range 1..0 and so an
            // empty list, not null.
            ConsumptionCssObisData(
                obisNumber            = readString(),
                obisLabel             = readString(),

                _previousYearList     = if (readInt() == 0) null else (1..readInt()).map {
                    ConsumptionCssObisDataReading.CREATOR.createFromParcel(parcel)
                },

                _currentYearList      = if (readInt() == 0) null else (1..readInt()).map {
                    ConsumptionCssObisDataReading.CREATOR.createFromParcel(parcel)
                }
            )
        }

        override fun newArray(size: Int): Array<ConsumptionCssObisData?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * Android finds the creator through this static field.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ConsumptionCssObisData> = Creator()
    }
}
