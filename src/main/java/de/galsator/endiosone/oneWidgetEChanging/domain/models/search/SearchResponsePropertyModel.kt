/*
 * Gson maps the address fields of one search hit, and they are combined into a single address
 * line.
 */
package de.galsator.endiosone.oneWidgetEChanging.domain.models.search

import android.text.TextUtils

import com.google.gson.annotations.SerializedName

data class SearchResponsePropertyModel(
    @SerializedName("osm_id")
    val id: Long,
    val country: String?,
    val city: String?,
    val postcode: String?,
    @SerializedName("housenumber")
    val houseNumber: String?,
    @SerializedName("street")
    private val _street: String?,
    @SerializedName("name")
    private val _name: String?
) {

    val name: String?
        get() {

            // Names made only of digits, such as 12, count as missing.
            return if (_name != null && !TextUtils.isDigitsOnly(_name)) {
                _name
            } else {
                null
            }
        }

    /**
     * Without a street, the filtered name stands in.
     */
    val street: String? get() = _street ?: name

    private val postcodeAddress get(): String {
        return listOfNotNull(postcode, street).joinToString(" ")
    }

    /**
     * postcodeAddress is never null, so it always leads, even when empty; e.g. postcode 10115,
     * street Main St and house number 5 give 10115 Main St, 5.
     */
    val address get(): String {
        return listOfNotNull(postcodeAddress, houseNumber).joinToString(", ")

    }

}
