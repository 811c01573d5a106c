/*
 * Parcelable error payload; Gson fills message from the JSON key "message", and it defaults to
 * empty.
 */
package de.galsator.onewidgetcontent.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class OneWidgetContentErrorModel(
    @SerializedName("message") var message: String = ""
) : Parcelable
