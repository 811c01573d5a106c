/*
 * Parcelable error payload whose message defaults to an empty string when not set.
 */
package de.galsator.endiosone.oneWidgetEvents.domain.models

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class ErrorModel(
    @SerializedName("message")
    var message: String = ""
) : Parcelable
