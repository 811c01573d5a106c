/*
 * Names the time unit a rate applies to; each SerializedName simply repeats the constant's own
 * name.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.data.network.response

import com.google.gson.annotations.SerializedName

enum class RateUnitTypeResponse{
    @SerializedName("PER_MINUTE")
    PER_MINUTE,
    @SerializedName("PER_HOUR")
    PER_HOUR,
    @SerializedName("PER_DAY")
    PER_DAY
}
