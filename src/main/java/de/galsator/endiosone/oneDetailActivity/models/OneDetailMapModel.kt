/*
 * Carries a place's coordinates and address parts for a map; coordinates count as valid only when
 * both are non-null and nonzero, so 0.0 on either axis fails.
 */
package de.galsator.endiosone.oneDetailActivity.models

data class OneDetailMapModel(
        val latitude: Double? = null,
        val longitude: Double? = null,
        val street: String? = null,
        val zip: String? = null,
        val city: String? = null
) {

    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore title.
     */
    var title: String? = null

    fun isCoordinatesValid(): Boolean {
        return isLatitudeValid() && isLongitudeValid()
    }

    private fun isLatitudeValid(): Boolean {
        return latitude != null && latitude != 0.0
    }

    private fun isLongitudeValid(): Boolean {
        return longitude != null && longitude != 0.0
    }
}
