/*
 * Gson model for a list of favorite cinemas, empty by default and mutable in place.
 */
package de.galsator.endiosone.oneWidgetCinema.models

import com.google.gson.annotations.SerializedName

data class CinemaSettingsModel(
    @SerializedName("favorites")
    var favorites: MutableList<CinemaModel> = mutableListOf()
)
