/*
 * Parcelable category read from JSON. The selected field has no serialized name, so Gson matches
 * it by its field name. It defaults to true when built without a value.
 */
package de.galsator.endiosone.oneWidgetOffers.models.overview

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class OneWidgetOffersCategory(

    @SerializedName("id")
    var id: String = "",

    @SerializedName("name")
    var name: String? = null,

    @SerializedName("icon")
    var icon: String? = null,

    @SerializedName("image")
    var image: String? = null,

    var selected: Boolean = true

) : Parcelable
