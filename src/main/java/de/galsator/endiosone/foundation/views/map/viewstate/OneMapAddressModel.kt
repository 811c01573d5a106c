/*
 * Holds a postal address for a map marker together with mutable coordinates that start at 0.0 and
 * are filled in later, for example by shiftCoordinates. Because latitude and longitude are
 * declared in the class body, the generated equals, hashCode and copy ignore them, so toString is
 * overridden to show them.
 */
package de.galsator.endiosone.foundation.views.map.viewstate

import com.google.android.gms.maps.model.LatLng

/**
 * Address model for map markers. The coordinates are set after creation.
 */
public data class OneMapAddressModel(
    val number: String?,
    val plz: String,
    val street: String,
    val city: String?,
) {
    /**
     * The address joined into one string: street, number, plz and city.
     */
    public val query: String

    /**
     * The latitude of the marker position.
     */
    public var latitude: Double = 0.0

    /**
     * The longitude of the marker position.
     */
    public var longitude: Double = 0.0

    init {
        // joinToString separates the parts with ", "; a null number or city is left out.
        query = listOfNotNull(street, number, plz, city).joinToString()
    }

    /**
     * Returns the current coordinates as [LatLng].
     */
    public fun getLatLng(): LatLng = LatLng(latitude, longitude)

    override fun toString(): String {
        return mapOf(
            "number" to number,
            "plz" to plz,
            "street" to street,
            "city" to city,
            "latitude" to latitude,
            "longitude" to longitude
        ).toString()
    }
}
